/*
 * Binds KeepCoolerActivity's views from a root view into the activity's fields by resource id, and
 * routes clicks on the coolerDown view to onViewClicked through a debounced listener. The
 * constructor fills every field. unbind nulls those fields and detaches the listener, and it may
 * run only once per binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.screw.fancy.clean.R;

public class KeepCoolerActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private KeepCoolerActivity target;

  /**
   * Kept so unbind can still reach the view and remove its click listener after target's fields
   * are cleared.
   */
  private View coolerDownView;

  @UiThread
  public KeepCoolerActivity_ViewBinding(final KeepCoolerActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n6, "field 'tilteBar'", TitleBarView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.nz, "field 'tvTemperature'", TextView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.h2, "field 'mRecycView'", RecyclerView.class);
    // A single lookup serves both the field and the click handler, so the description names both
    // in the error reported when the id is missing.
    view = Utils.findRequiredView(source, R.id.ce, "field 'coolerDown' and method 'onViewClicked'");
    target.coolerDown = Utils.castView(view, R.id.ce, "field 'coolerDown'", TextView.class);
    coolerDownView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gw, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.cpucoolScanNotification = Utils.findRequiredViewAsType(source, R.id.cg, "field 'cpucoolScanNotification'", TextView.class);
    target.llCoolerTop = Utils.findRequiredViewAsType(source, R.id.g9, "field 'llCoolerTop'", LinearLayout.class);
    target.stickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mc, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressSpinWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepCoolerActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.tvTemperature = null;
    target.mRecycView = null;
    target.coolerDown = null;
    target.lottieAnimationView = null;
    target.cpucoolScanNotification = null;
    target.llCoolerTop = null;
    target.stickyHeaderLayout = null;
    target.pbJunk = null;

    // Removing the listener drops the view's last reference to the captured activity.
    coolerDownView.setOnClickListener(null);
    coolerDownView = null;
  }
}
