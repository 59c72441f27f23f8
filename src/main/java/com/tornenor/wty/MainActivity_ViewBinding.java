/*
 * Binds MainActivity's views by id: the constructor fills nine fields on the target and gives
 * sixteen views a click listener that forwards to onViewClicked, keeping each of those views in
 * its own field here. unbind must follow the constructor exactly once; it clears the target fields
 * and every listener, and a second call throws IllegalStateException.
 */
package com.tornenor.wty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.screw.fancy.clean.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private MainActivity target;

  /**
   * These view fields exist so unbind can remove the listeners; each anonymous listener captures
   * target, so a listener left in place would keep the activity reachable from its view.
   */
  private View viewSwipe;

  private View viewAboutUs;

  private View viewSmartClean;

  private View viewEmail;

  private View viewOpenDrawer;

  private View viewFeedback;

  private View viewTrigger;

  private View viewMemoryBooster;

  private View viewJunkFiles;

  private View viewAdvanced;

  private View viewPicture;

  private View viewAppManager;

  private View viewKeepList;

  private View viewAudio;

  private View viewCpuCooler;

  private View viewBatterySaver;

  /**
   * Each lookup throws if the id is missing from source, with the quoted text naming the field or
   * method in the message, so a layout that drops one of these ids fails here at bind time rather
   * than on a later click.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.jc, "field 'mNavigationView'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.d3, "field 'mDrawerLayout'", DrawerLayout.class);
    // For a view that is both a field and a click target, one findRequiredView serves both, and
    // castView throws if the view is not of the stated class.
    view = Utils.findRequiredView(source, R.id.fp, "field 'ivSwipe' and method 'onViewClicked'");
    target.ivSwipe = Utils.castView(view, R.id.fp, "field 'ivSwipe'", ImageView.class);
    viewSwipe = view;
    // Every listener goes through DebouncingOnClickListener into the single onViewClicked switch,
    // which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.kf, "field 'rlAboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, and that gate is shared by all these listeners, so a fast
    // double tap on two buttons reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fn, "field 'ivSmartClean' and method 'onViewClicked'");
    target.ivSmartClean = Utils.castView(view, R.id.fn, "field 'ivSmartClean'", ImageView.class);
    viewSmartClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are fields only and get no click handling.
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.oh, "field 'tvRed'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.h1, "field 'mViewPager'", ViewPager.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.gf, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.gp, "field 'llRight'", LinearLayout.class);
    // From here on each view is a click target only; it is kept in this class and never assigned
    // on the activity.
    view = Utils.findRequiredView(source, R.id.kk, "method 'onViewClicked'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_, "method 'onViewClicked'");
    viewOpenDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ko, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_, "method 'onViewClicked'");
    viewTrigger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gh, "method 'onViewClicked'");
    viewMemoryBooster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gc, "method 'onViewClicked'");
    viewJunkFiles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.g1, "method 'onViewClicked'");
    viewAdvanced = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ja, "method 'onViewClicked'");
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ow, "method 'onViewClicked'");
    viewAppManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jb, "method 'onViewClicked'");
    viewKeepList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.j_, "method 'onViewClicked'");
    viewAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.g_, "method 'onViewClicked'");
    viewCpuCooler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.g2, "method 'onViewClicked'");
    viewBatterySaver = view;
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
    MainActivity target = this.target;
    // The target is read and nulled before any other work, so any later unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.ivSwipe = null;
    target.rlAboutUs = null;
    target.ivSmartClean = null;
    target.tvRed = null;
    target.mViewPager = null;
    target.llLeft = null;
    target.llRight = null;

    // Every view kept by the constructor is non-null here, because construction throws rather than
    // leave one unset.
    viewSwipe.setOnClickListener(null);
    viewSwipe = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewSmartClean.setOnClickListener(null);
    viewSmartClean = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewOpenDrawer.setOnClickListener(null);
    viewOpenDrawer = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewTrigger.setOnClickListener(null);
    viewTrigger = null;
    viewMemoryBooster.setOnClickListener(null);
    viewMemoryBooster = null;
    viewJunkFiles.setOnClickListener(null);
    viewJunkFiles = null;
    viewAdvanced.setOnClickListener(null);
    viewAdvanced = null;
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewAppManager.setOnClickListener(null);
    viewAppManager = null;
    viewKeepList.setOnClickListener(null);
    viewKeepList = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewCpuCooler.setOnClickListener(null);
    viewCpuCooler = null;
    viewBatterySaver.setOnClickListener(null);
    viewBatterySaver = null;
  }
}
