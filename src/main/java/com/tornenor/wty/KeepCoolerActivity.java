/*
 * Drives the CPU cooler scan. A Lottie animation plays first, and when it ends the spinner, header
 * and list appear and the CoolerPresenter's scan starts. The presenter decides whether rows are
 * app entries or process entries, and only the matching list and adapter are created, so results
 * must come through the matching show method. Check box changes come back through updateCoolState,
 * which shows or hides the cool-down button. Tapping that button opens KeepCoolingActivity with
 * the selection and closes this screen.
 */
package com.tornenor.wty;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.screw.fancy.clean.R;

import java.util.ArrayList;
import java.util.List;

public class KeepCoolerActivity
    extends BaseActivity
    implements Animator.AnimatorListener, View.OnClickListener, ScanView {

  @BindView(R.id.n6)
  TitleBarView tilteBar;
  @BindView(R.id.nz)
  TextView tvTemperature;
  @BindView(R.id.h2)
  RecyclerView mRecycView;
  @BindView(R.id.ce)
  TextView coolerDown;
  @BindView(R.id.gw)
  LottieAnimationView lottieAnimationView;
  @BindView(R.id.cg)
  TextView cpucoolScanNotification;
  @BindView(R.id.g9)
  LinearLayout llCoolerTop;
  @BindView(R.id.mc)
  StickyHeaderLayout stickyHeaderLayout;

  /**
   * These fade animations are shared by every show and hide of the cool-down button.
   */
  private Animation fadeInAnimation;
  private Animation fadeOutAnimation;
  /**
   * initViews creates only one of the two adapter and list pairs; the other stays null.
   */
  private ScanResultAdapter processAdapter;
  private ScanAppAdapter appInfoAdapter;
  private List<AppJunkItem> appInfoList;
  private ArrayList<JunkItem> processList;
  @BindView(R.id.jv)
  ProgressSpinWheel pbJunk;

  protected BasePresenter createPresenterBase() {
    return createPresenter();
  }

  @Override
  protected void initViews() {
    tilteBar.setmTitleDrawer(getResources().getString(R.string.cc), R.drawable.fz);
    tilteBar.setmBackImageOnClickListener(this);
    tilteBar.init();

    fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.a3);
    fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.a4);

    lottieAnimationView.setAnimation("cs/data.json");
    lottieAnimationView.setImageAssetsFolder("cs/images/");
    lottieAnimationView.addAnimatorListener(this);
    lottieAnimationView.playAnimation();

    mRecycView.setLayoutManager(new LinearLayoutManager(this));
    // The mode is read here to build one list and adapter; later code assumes the same answer,
    // since only that pair exists.
    if (((CoolerPresenter) presenter).isAppInfoList()){
      appInfoList = new ArrayList<>();
      appInfoAdapter = new ScanAppAdapter(this, appInfoList, getResources().getString(R.string.ce));
      // The presenter listens to selection changes and answers through updateCoolState.
      appInfoAdapter.setSelectionListener((CoolerPresenter) presenter);
      mRecycView.setAdapter(appInfoAdapter);
    }else {
      processList = new ArrayList<>();
      processAdapter = new ScanResultAdapter(this, processList, getResources().getString(R.string.ce));
      processAdapter.setSelectionListener((CoolerPresenter) presenter);
      mRecycView.setAdapter(processAdapter);
    }

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.b_:
        if (lottieAnimationView.isAnimating()) {
          lottieAnimationView.cancelAnimation();
        }
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    if (lottieAnimationView.isAnimating()) {
      lottieAnimationView.cancelAnimation();
    }
  }

  protected CoolerPresenter createPresenter() {
    return new CoolerPresenter(this);
  }

  @Override
  public void showAppInfo(List<AppJunkItem> appList) {
    pbJunk.setVisibility(View.GONE);
    // Clears and refills the list handed to the adapter in initViews rather than replacing it;
    // appInfoList exists only in app mode.
    appInfoList.clear();
    appInfoList.addAll(appList);
    appInfoAdapter.setLoaded(true);
    runLayoutAnimation();

    // The cool-down button is shown as soon as results arrive, before any selection change.
    coolerDown.setVisibility(View.VISIBLE);
    coolerDown.startAnimation(fadeInAnimation);

  }

  @Override
  public void showProcesses(ArrayList<JunkItem> junkItemList) {
    pbJunk.setVisibility(View.GONE);
    processList.clear();
    processList.addAll(junkItemList);
    processAdapter.setLoaded(true);
    runLayoutAnimation();

    coolerDown.setVisibility(View.VISIBLE);
    coolerDown.startAnimation(fadeInAnimation);
  }

  private void runLayoutAnimation() {
    // The layout animation is reloaded and rescheduled each time, so the rows animate in on every
    // new result.
    final LayoutAnimationController controller =
        AnimationUtils.loadLayoutAnimation(this, R.anim.z);
    mRecycView.setLayoutAnimation(controller);
    mRecycView.scheduleLayoutAnimation();
  }

  @Override
  public void updateCoolState(ScanState scanState) {
    // && binds tighter than ||, so each check is paired with its own hidden test. The button fades
    // in when any row is checked and it is hidden.
    if (scanState.isAllChecked() && coolerDown.getVisibility() == View.GONE
        || scanState.isSomeChecked() && coolerDown.getVisibility() == View.GONE) {
      coolerDown.setVisibility(View.VISIBLE);
      coolerDown.startAnimation(fadeInAnimation);
    } else if (!scanState.isAllChecked() && !scanState.isSomeChecked()
        && coolerDown.getVisibility() == View.VISIBLE) {
      coolerDown.startAnimation(fadeOutAnimation);
      coolerDown.setVisibility(View.GONE);
    }
  }

  @Override
  public void showTemperature(double temperature) {
    // Concatenating with "" prints the double as Java does, e.g. 45.0.
    tvTemperature.setText(temperature + "");
  }

  @OnClick(R.id.ce)
  public void onViewClicked() {
    // Does nothing while the button is hidden, so there is no selection to send.
    if (coolerDown.getVisibility() == View.GONE){
      return;
    }

    Intent intent = new Intent(this, KeepCoolingActivity.class);
    if (((CoolerPresenter) presenter).isAppInfoList()){
      // The memory size is sent only in app mode, the only mode with an app adapter.
      intent.putExtra("selectMemorySize", appInfoAdapter.getSelectedMemorySize());
    }
    // appInfoAdapter is non-null only in app mode, so this picks whichever adapter initViews
    // created.
    intent.putStringArrayListExtra("selectPackages", (appInfoAdapter != null ? appInfoAdapter : processAdapter).getSelectedPackages());
    intent.putExtra("isAppInfoList", ((CoolerPresenter) presenter).isAppInfoList());
    openPage(intent);
    // This screen closes after opening the next one, so back does not return to the scan.
    finish();
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // The scan set-up runs only while this bound view is still set; otherwise the animation's end
    // does nothing.
    if (cpucoolScanNotification != null) {
      pbJunk.setVisibility(View.VISIBLE);
      ((CoolerPresenter) presenter).startScan();
      cpucoolScanNotification.setVisibility(View.GONE);
      lottieAnimationView.setVisibility(View.GONE);
      llCoolerTop.setVisibility(View.VISIBLE);
      llCoolerTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a3));
      stickyHeaderLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onAnimationCancel(Animator animator) {
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.a_;
  }
}
