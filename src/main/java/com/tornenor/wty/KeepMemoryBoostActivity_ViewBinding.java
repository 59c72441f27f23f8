/*
 * Wires the views of KeepMemoryBoostActivity. The constructor, which runs on the UI thread, finds
 * each required view in source, casts it and stores it in the target's field. It also attaches
 * debounced click listeners to five views and keeps them, so unbind can detach them. unbind clears
 * every field and listener. It may run only once; a second call throws IllegalStateException.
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

public class KeepMemoryBoostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private KeepMemoryBoostActivity target;

  /**
   * This view and the four below are kept only so unbind can remove their click listeners.
   */
  private View fileCleanView;

  private View audioFilesView;

  private View pictureFilesView;

  private View smartCleanView;

  private View batterySaverView;

  @UiThread
  public KeepMemoryBoostActivity_ViewBinding(final KeepMemoryBoostActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails with an exception whose message names the
    // field.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gw, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n6, "field 'tilteBar'", TitleBarView.class);
    target.tvReleased = Utils.findRequiredViewAsType(source, R.id.oi, "field 'tvReleased'", TextView.class);
    target.llMemoryBoosterTop = Utils.findRequiredViewAsType(source, R.id.gi, "field 'llMemoryBoosterTop'", LinearLayout.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.go, "field 'llResultFiles'", LinearLayout.class);
    target.llReleased = Utils.findRequiredViewAsType(source, R.id.gn, "field 'llReleased'", LinearLayout.class);
    target.ivBoosterTop = Utils.findRequiredViewAsType(source, R.id.fb, "field 'ivBoosterTop'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.l6, "field 'mScrollView'", NestedScrollView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.ou, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.nr, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.od, "field 'tvPictureSize'", TextView.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.gt, "field 'llSmartClean'", LinearLayout.class);
    // findRequiredView is used for click targets, which are never cast.
    view = Utils.findRequiredView(source, R.id.ot, "method 'onViewClicked'");
    fileCleanView = view;
    // All five listeners call the same onViewClicked, which switches on the view id. Clicks pass
    // through DebouncingOnClickListener first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nq, "method 'onViewClicked'");
    audioFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oc, "method 'onViewClicked'");
    pictureFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.on, "method 'onViewClicked'");
    smartCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ns, "method 'onViewClicked'");
    batterySaverView = view;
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
    KeepMemoryBoostActivity target = this.target;
    // The target is copied and the field cleared before any other work, so a second call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
    target.tilteBar = null;
    target.tvReleased = null;
    target.llMemoryBoosterTop = null;
    target.llResultFiles = null;
    target.llReleased = null;
    target.ivBoosterTop = null;
    target.mScrollView = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Removing the listeners keeps the views from holding references to the cleared target.
    fileCleanView.setOnClickListener(null);
    fileCleanView = null;
    audioFilesView.setOnClickListener(null);
    audioFilesView = null;
    pictureFilesView.setOnClickListener(null);
    pictureFilesView = null;
    smartCleanView.setOnClickListener(null);
    smartCleanView = null;
    batterySaverView.setOnClickListener(null);
    batterySaverView = null;
  }
}
