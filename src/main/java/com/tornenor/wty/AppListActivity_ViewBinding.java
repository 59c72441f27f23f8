/*
 * Binds the activity's RecyclerView and title bar fields by id from the given source view, and
 * clears them again on unbind.
 */
package com.tornenor.wty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.screw.fancy.clean.R;

public class AppListActivity_ViewBinding implements Unbinder {
    private AppListActivity target;

    @UiThread
    public AppListActivity_ViewBinding(AppListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.k9, "field 'mRecyclerView'", RecyclerView.class);
        target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n6, "field 'tilteBar'", TitleBarView.class);
    }

    /**
     * Nulls target first so a second call throws IllegalStateException instead of clearing twice;
     * the local copy still reaches the activity's fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        AppListActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
            target.tilteBar = null;
        }
    }
}
