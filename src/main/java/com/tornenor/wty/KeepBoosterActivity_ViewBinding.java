/*
 * Binds the booster screen's views by id into a KeepBoosterActivity's fields and routes two
 * clickable views to its onViewClicked; unbind undoes all of it. Every lookup is required, so a
 * layout without one of these ids makes the constructor throw. The two clickable views are kept in
 * fields so that unbind can detach their listeners. unbind may run only once per binding.
 */
package com.tornenor.wty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.screw.fancy.clean.R;

public class KeepBoosterActivity_ViewBinding implements Unbinder {
  private KeepBoosterActivity target;

  private View boosterView;

  private View coolDownView;

  @UiThread
  public KeepBoosterActivity_ViewBinding(final KeepBoosterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the description string names the field in that error.
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n6, "field 'tilteBar'", TitleBarView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.h2, "field 'mRecycView'", RecyclerView.class);
    target.tvMemoryRotia = Utils.findRequiredViewAsType(source, R.id.o7, "field 'tvMemoryRotia'", TextView.class);
    target.tvMemorySize = Utils.findRequiredViewAsType(source, R.id.o8, "field 'tvMemorySize'", TextView.class);
    target.tvSelectMemorySize = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvSelectMemorySize'", TextView.class);
    target.llMemorySizeLayout = Utils.findRequiredViewAsType(source, R.id.gk, "field 'llMemorySizeLayout'", LinearLayout.class);
    target.llMemoryRotiaLayout = Utils.findRequiredViewAsType(source, R.id.gj, "field 'llMemoryRotiaLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bi, "field 'tvBooster' and method 'onViewClicked'");
    target.tvBooster = Utils.castView(view, R.id.bi, "field 'tvBooster'", TextView.class);
    boosterView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nx, "field 'tvCoolDown' and method 'onViewClicked'");
    target.tvCoolDown = Utils.castView(view, R.id.nx, "field 'tvCoolDown'", TextView.class);
    coolDownView = view;
    // Both click listeners call the same onViewClicked, which has to tell the two views apart by
    // the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressSpinWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepBoosterActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding counts as released from this point
    // on.
    this.target = null;

    target.tilteBar = null;
    target.mRecycView = null;
    target.tvMemoryRotia = null;
    target.tvMemorySize = null;
    target.tvSelectMemorySize = null;
    target.llMemorySizeLayout = null;
    target.llMemoryRotiaLayout = null;
    target.tvBooster = null;
    target.tvCoolDown = null;
    target.pbJunk = null;

    // Detaching the listeners drops their references to the target activity.
    boosterView.setOnClickListener(null);
    boosterView = null;
    coolDownView.setOnClickListener(null);
    coolDownView = null;
  }
}
