/*
 * Shows a battery-saver screen: a Lottie animation plays while the presenter loads data and two ad
 * slots start loading. When the animation ends, the result header and file-size list replace it,
 * any interstitial already delivered is shown, and onResultShown runs. Ads arrive through
 * handleMessage. The native view is added to the container at once, but the interstitial is only
 * stored, so it shows only if its message came before the animation ended. Clicks open the audio,
 * picture, file or cooler screens, or animate the smart-clean panel away.
 */
package com.tornenor.wty;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.screw.fancy.clean.R;

public class KeepBatteryActivity extends BaseActivity implements Animator.AnimatorListener, MessageCallback {

    @BindView(R.id.n6)
    TitleBarView tilteBar;
    @BindView(R.id.g3)
    LinearLayout llBatterySaverTop;
    @BindView(R.id.fc)
    ImageView ivCooler;
    @BindView(R.id.l6)
    NestedScrollView mScrollView;
    @BindView(R.id.ou)
    TextView tvVideoSize;
    @BindView(R.id.nr)
    TextView tvAudioSize;
    @BindView(R.id.od)
    TextView tvPictureSize;
    @BindView(R.id.gw)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.at)
    LinearLayout advertContainer;
    @BindView(R.id.gt)
    LinearLayout llSmartClean;
    @BindView(R.id.go)
    LinearLayout llResultFiles;

    /**
     * Set only in handleMessage. It stays null until the interstitial message arrives, and if it
     * is still null when the animation ends, no interstitial is shown.
     */
    private InterstitialAdHolder interstitialAd;


    /**
     * Returns whatever createPresenter builds, so a subclass changes the presenter by overriding
     * only createPresenter.
     */
    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    /**
     * initViews casts presenter to CleanerPresenter, so an override must still return that type.
     */
    protected CleanerPresenter createPresenter() {
        return new CleanerPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.ap), R.drawable.fz);
        // The back icon finishes the activity. onAnimationStart disables it while the animation
        // plays, and onAnimationEnd enables it again.
        tilteBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tilteBar.init();

        // Both ad loads start before the animation, so their results can reach handleMessage while
        // it plays.
        MessageCenter.getAdManager().getAdLoader().loadAd(AppEvent.HOME_POWER_INTERSTITIAL);
        MessageCenter.getAdManager().getAdLoader().loadAd(AppEvent.HOME_POWER_COMPLETED);

        ((CleanerPresenter) presenter).loadData();
        lottieAnimationView.setAnimation("bt/data.json");
        lottieAnimationView.setImageAssetsFolder("bt/images/");
        // The listener is added before playAnimation so this run reports its start and end to the
        // callbacks below.
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // afterBackPressed runs only after the base back handling has returned.
        afterBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The labels are read again on every resume rather than once in initViews, so values saved
        // while another screen was on top show when the user returns.
        tvVideoSize.setText(PrefsHelper.getInstance().getString("videoSize"));
        tvPictureSize.setText(PrefsHelper.getInstance().getString("imageFolders"));
        tvAudioSize.setText(PrefsHelper.getInstance().getString("audioSize"));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what carries a resource id used as a tag: hp for the native completion ad, hw for
        // the interstitial. Any other value is ignored.
        if (msg.what == R.id.hp) {
            View nativeAdView = MessageCenter.getAdManager().getAdLoader().getAdView(AppEvent.HOME_POWER_COMPLETED);
            // If getAdView returns null, the advert container stays empty.
            if (nativeAdView != null) {
                advertContainer.addView(nativeAdView);
            }
        } else if (msg.what == R.id.hw) {
            // Only stored here. onAnimationEnd shows it.
            interstitialAd = (InterstitialAdHolder) MessageCenter.getAdManager().getAdLoader().getAd(AppEvent.HOME_POWER_INTERSTITIAL);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a9;
    }

    /**
     * One handler serves five views, and it switches on the id of the view that was clicked.
     */
    @OnClick({R.id.ot, R.id.nq, R.id.oc, R.id.nx, R.id.on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nq:
                //打开音频
                openAudioCleaner();
                break;
            case R.id.nx:
                //打开Cpu
                openCpuCooler();
                break;
            case R.id.oc:
                //打开照片
                openPictureCleaner();
                break;
            // The panel is hidden only in the listener's onAnimationEnd, so it disappears after
            // the out animation has finished rather than before.
            case R.id.on:
                Animation out = AnimationUtils.loadAnimation(this, R.anim.a4);
                out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llSmartClean.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                llSmartClean.startAnimation(out);
                break;
            case R.id.ot:
                openFileCleaner();
                break;

        }

    }

    private void openCpuCooler() {
        // When the flag is false, recordInterval(3) is called and the cooler screen opens with the
        // stored app-info flag. When the flag is true, the cooled screen opens instead.
        if (!PrefsHelper.getInstance().getBoolean("cpuCoolerIntercal", false)) {
            presenter.recordInterval(3);
            Intent intent = new Intent(this, KeepCoolerActivity.class);
            intent.putExtra("isAppInfoList", PrefsHelper.getInstance().getBoolean("SPisAppInfoList", false));
            openPage(intent);
            // Both cooler branches finish this screen. The audio, picture and file cleaners do not,
            // so back returns here.
            finish();
        } else {
            Intent intent = new Intent(this, KeepCooledActivity.class);
            openPage(intent);
            finish();
        }
    }

    private void openFileCleaner() {
        Intent intent = new Intent(this, KeepFileCleanActivity.class);
        openPage(intent);

    }

    private void openAudioCleaner() {
        Intent intent = new Intent(this, AudioListActivity.class);
        openPage(intent);
    }

    private void openPictureCleaner() {
        Intent intent = new Intent(this, PictureCleanActivity.class);
        openPage(intent);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Back is disabled from the start of the animation until onAnimationEnd re-enables it.
        tilteBar.setmBackImageClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // unbind sets llBatterySaverTop to null, so an animation that ends after the views are
        // cleared returns here without touching them.
        if (llBatterySaverTop == null) {
            return;
        }
        tilteBar.setmBackImageClickable(true);
        lottieAnimationView.setVisibility(View.GONE);
        llBatterySaverTop.setVisibility(View.VISIBLE);
        llResultFiles.setVisibility(View.VISIBLE);

        // The header and the file list each get their own entry animation, started right after
        // they become visible.
        Animation in = AnimationUtils.loadAnimation(this, R.anim.a3);
        llBatterySaverTop.startAnimation(in);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.a5);
        llResultFiles.startAnimation(out);
        llSmartClean.setVisibility(View.GONE);

        // This shows only an interstitial whose message arrived before this point; one arriving
        // later is stored but not shown here.
        if (interstitialAd != null) {
            interstitialAd.show();
        }

        // onResultShown runs after the result views are visible and after the interstitial show
        // call.
        onResultShown();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
