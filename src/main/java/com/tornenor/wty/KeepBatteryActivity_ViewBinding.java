/*
 * Binds KeepBatteryActivity's views and click handlers through ButterKnife, using the root view
 * source. The constructor writes each required view into the activity's fields. For five clickable
 * ids it keeps the view in a field of its own and sets a debouncing listener that passes the
 * clicked view to onViewClicked. unbind nulls the activity fields and removes those listeners, and
 * it may run only once.
 */
package com.tornenor.wty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.screw.fancy.clean.R;

public class KeepBatteryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private KeepBatteryActivity target;

  /**
   * This view and the four below are kept only so unbind can remove their click listeners; the
   * activity has no fields for them.
   */
  private View fileCleanView;

  private View audioView;

  private View pictureView;

  private View coolerView;

  private View smartCleanCloseView;

  @UiThread
  public KeepBatteryActivity_ViewBinding(final KeepBatteryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The string names the field in that error.
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n6, "field 'tilteBar'", TitleBarView.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.go, "field 'llResultFiles'", LinearLayout.class);
    target.llBatterySaverTop = Utils.findRequiredViewAsType(source, R.id.g3, "field 'llBatterySaverTop'", LinearLayout.class);
    target.ivCooler = Utils.findRequiredViewAsType(source, R.id.fc, "field 'ivCooler'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.l6, "field 'mScrollView'", NestedScrollView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.ou, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.nr, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.od, "field 'tvPictureSize'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gw, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.gt, "field 'llSmartClean'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ot, "method 'onViewClicked'");
    fileCleanView = view;
    // DebouncingOnClickListener filters repeated clicks, so a fast double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nq, "method 'onViewClicked'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oc, "method 'onViewClicked'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nx, "method 'onViewClicked'");
    coolerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.on, "method 'onViewClicked'");
    smartCleanCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepBatteryActivity target = this.target;
    // A second call fails here with a clear message instead of failing on the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the teardown, so any later call is caught by the
    // check above.
    this.target = null;

    // After unbind these fields are null, which is what onAnimationEnd in the activity checks
    // through llBatterySaverTop.
    target.tilteBar = null;
    target.llResultFiles = null;
    target.llBatterySaverTop = null;
    target.ivCooler = null;
    target.mScrollView = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.lottieAnimationView = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Removing each listener drops the anonymous listener that still refers to the activity.
    fileCleanView.setOnClickListener(null);
    fileCleanView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    coolerView.setOnClickListener(null);
    coolerView = null;
    smartCleanCloseView.setOnClickListener(null);
    smartCleanCloseView = null;
  }
}
