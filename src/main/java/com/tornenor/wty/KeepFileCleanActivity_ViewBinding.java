/*
 * Binds KeepFileCleanActivity's title bar, list, delete button and spinner from source through
 * ButterKnife, and passes debounced clicks on the delete button to onViewClicked. unbind clears
 * those fields and the listener, and it throws if called twice.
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

public class KeepFileCleanActivity_ViewBinding implements Unbinder {
  private KeepFileCleanActivity target;

  private View deleteView;

  @UiThread
  public KeepFileCleanActivity_ViewBinding(final KeepFileCleanActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n6, "field 'tilteBar'", TitleBarView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.h2, "field 'mRecycView'", RecyclerView.class);
    // The delete button is both a field and a click target, so it is found once, cast for the
    // field, and kept in deleteView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.cs, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.cs, "field 'mDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressSpinWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepFileCleanActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.mRecycView = null;
    target.mDelete = null;
    target.pbJunk = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
