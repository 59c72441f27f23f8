/*
 * The constructor looks up each required view in source by id and writes it into the activity's
 * fields, wiring the delete view's click to onViewClicked. unbind then nulls those fields,
 * detaches the click listener and may run only once.
 */
package com.tornenor.wty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.screw.fancy.clean.R;

/**
 * Binds the four views of PictureCleanActivity and routes delete clicks through a debounced
 * listener.
 */
public class PictureCleanActivity_ViewBinding implements Unbinder {
  private PictureCleanActivity target;

  /**
   * Kept apart from target's field so unbind can still reach the view and drop its listener after
   * the fields are nulled.
   */
  private View viewTvDelete;

  @UiThread
  public PictureCleanActivity_ViewBinding(final PictureCleanActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n6, "field 'tilteBar'", TitleBarView.class);
    // Looked up untyped first because the same view gets both the field and a click listener; the
    // cast follows.
    view = Utils.findRequiredView(source, R.id.o2, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.o2, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.e8, "field 'mGridView'", GridView.class);
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressSpinWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureCleanActivity target = this.target;
    // A second call fails here because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.tvDelete = null;
    target.mGridView = null;
    target.pbJunk = null;

    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
