/*
 * Connects a JunkCleanActivity to its layout: it looks up each annotated field's view in the
 * source view, casts it and stores it on the target. It also routes six clickable ids to
 * onViewClicked through debouncing listeners. Every lookup is required, so a missing or wrongly
 * typed view fails in the constructor instead of leaving a null field. unbind reverses this: it
 * nulls every field and removes every listener, and may be called only once.
 */
package com.tornenor.wty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.screw.fancy.clean.R;

public class JunkCleanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private JunkCleanActivity target;

  /**
   * The six clickable views are kept only so that unbind can detach their listeners.
   */
  private View optimizeView;

  private View detailView;

  private View audioView;

  private View pictureView;

  private View smartCleanView;

  private View memoryBoosterView;

  @UiThread
  public JunkCleanActivity_ViewBinding(final JunkCleanActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n6, "field 'tilteBar'", TitleBarView.class);
    target.mScanFilesSize = Utils.findRequiredViewAsType(source, R.id.l1, "field 'mScanFilesSize'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.du, "field 'mListView'", ExpandableListView.class);
    // tvOptimize is both a field and a click target, so it is looked up once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.oa, "field 'tvOptimize' and method 'onViewClicked'");
    target.tvOptimize = Utils.castView(view, R.id.oa, "field 'tvOptimize'", TextView.class);
    optimizeView = view;
    // Each listener forwards to onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.oj, "field 'tvScan'", TextView.class);
    target.tvSelectedSize = Utils.findRequiredViewAsType(source, R.id.ol, "field 'tvSelectedSize'", TextView.class);
    target.llSelected = Utils.findRequiredViewAsType(source, R.id.gs, "field 'llSelected'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gw, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.kj, "field 'rlContent'", RelativeLayout.class);
    target.llJunkCleanTop = Utils.findRequiredViewAsType(source, R.id.gd, "field 'llJunkCleanTop'", LinearLayout.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.go, "field 'llResultFiles'", LinearLayout.class);
    target.tvCleaned = Utils.findRequiredViewAsType(source, R.id.nw, "field 'tvCleaned'", TextView.class);
    target.llScaning = Utils.findRequiredViewAsType(source, R.id.gq, "field 'llScaning'", LinearLayout.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.ou, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.nr, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.od, "field 'tvPictureSize'", TextView.class);
    target.llSelectSize = Utils.findRequiredViewAsType(source, R.id.gr, "field 'llSelectSize'", LinearLayout.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.gt, "field 'llSmartClean'", LinearLayout.class);
    // The remaining five ids are click targets only and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.ot, "method 'onViewClicked'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nq, "method 'onViewClicked'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oc, "method 'onViewClicked'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.on, "method 'onViewClicked'");
    smartCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv, "method 'onViewClicked'");
    memoryBoosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on the main thread like the constructor; subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    JunkCleanActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity callbacks that touch views must check for null, as onStateChanged and
    // onAnimationEnd do.
    target.tilteBar = null;
    target.mScanFilesSize = null;
    target.mListView = null;
    target.tvOptimize = null;
    target.tvScan = null;
    target.tvSelectedSize = null;
    target.llSelected = null;
    target.lottieAnimationView = null;
    target.rlContent = null;
    target.llJunkCleanTop = null;
    target.llResultFiles = null;
    target.tvCleaned = null;
    target.llScaning = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.llSelectSize = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Listeners are removed so the views no longer call onViewClicked on the released activity.
    optimizeView.setOnClickListener(null);
    optimizeView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    smartCleanView.setOnClickListener(null);
    smartCleanView = null;
    memoryBoosterView.setOnClickListener(null);
    memoryBoosterView = null;
  }
}
