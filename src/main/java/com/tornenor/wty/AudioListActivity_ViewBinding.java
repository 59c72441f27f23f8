/*
 * Binds the activity's title bar, list, delete button and spinner by id, and wires the delete
 * button's clicks to onViewClicked; unbind clears those fields and the click listener.
 */
package com.tornenor.wty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.screw.fancy.clean.R;

public class AudioListActivity_ViewBinding implements Unbinder {
    private AudioListActivity target;
    private View deleteView;

    @UiThread
    public AudioListActivity_ViewBinding(final AudioListActivity target, View source) {
        this.target = target;

        target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n6, "field 'tilteBar'", TitleBarView.class);
        target.mRecycView = Utils.findRequiredViewAsType(source, R.id.h2, "field 'mRecycView'", RecyclerView.class);

        View view;
        // One lookup serves both the mDelete field and the click handler. The view is kept in
        // deleteView so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.cs, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = Utils.castView(view, R.id.cs, "field 'mDelete'", TextView.class);
        deleteView = view;
        // The delete view's taps go through DebouncingOnClickListener before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressSpinWheel.class);
    }

    /**
     * Clearing target first makes a repeated unbind throw. Detaching the listener drops the
     * anonymous class's reference to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        AudioListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tilteBar = null;
        target.mRecycView = null;
        target.mDelete = null;
        target.pbJunk = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
