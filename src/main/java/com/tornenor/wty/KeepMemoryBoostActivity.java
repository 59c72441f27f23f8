/*
 * Plays a Lottie header animation while a BoostPresenter loads data, then reveals the
 * released-size panel and file shortcuts when the animation ends. If an interstitial ad arrived
 * before that moment, it is shown there, and onResultShown runs. handleMessage receives ad
 * results: R.id.hp appends the completed-ad view and R.id.hw stores the interstitial. Clicks open
 * the large-file, audio or picture pages, hide the smart-clean card, or open the battery saver. A
 * stored flag picks the battery saver's target. As a ReleasedView, it fills the released line
 * through setReleasedSize and setReleasedText.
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

public class KeepMemoryBoostActivity extends BaseActivity implements Animator.AnimatorListener,
        View.OnClickListener, ReleasedView {

    @BindView(R.id.at)
    LinearLayout advertContainer;
    @BindView(R.id.n6)
    TitleBarView tilteBar;
    @BindView(R.id.oi) //已经释放
            TextView tvReleased;
    @BindView(R.id.gw) //顶部头部动画
            LottieAnimationView lottieAnimationView;
    @BindView(R.id.gi)
    LinearLayout llMemoryBoosterTop;
    @BindView(R.id.go)
    LinearLayout llResultFiles;
    @BindView(R.id.gn)
    LinearLayout llReleased;
    @BindView(R.id.fb)
    ImageView ivBoosterTop;
    @BindView(R.id.l6)
    NestedScrollView mScrollView;
    @BindView(R.id.ou)
    TextView tvVideoSize;
    @BindView(R.id.nr)
    TextView tvAudioSize;
    @BindView(R.id.od)
    TextView tvPictureSize;
    @BindView(R.id.gt)
    LinearLayout llSmartClean;

    @Override
    protected int getLayoutId() {
        return R.layout.ai;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createBoostPresenter();
    }

    /**
     * Subclasses may override this, but initViews casts presenter to BoostPresenter, so an
     * override must still return one.
     */
    protected BoostPresenter createBoostPresenter() {
        return new BoostPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.de), R.drawable.fz);
        tilteBar.setmBackImageOnClickListener(this);
        // The title text, icon and back listener are set before init.
        tilteBar.init();
        //顶部动画
        lottieAnimationView.setAnimation("mm/data.json");
        lottieAnimationView.setImageAssetsFolder("mm/images/");
        //动画结束监听
        lottieAnimationView.addAnimatorListener(this);
        // The listener is attached before playAnimation, so onAnimationStart, which hides the
        // result panels, is not missed.
        lottieAnimationView.playAnimation();
        ((BoostPresenter) presenter).loadData();
        // Preloads the two ad events whose results handleMessage later reads.
        MessageCenter.getAdModule().getAdManager().preload(AppEvent.HOME_BOOST_INTERSTITIAL);
        MessageCenter.getAdModule().getAdManager().preload(AppEvent.HOME_BOOST_COMPLETED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These texts are read from preferences on every resume. The picture size comes from the
        // "imageFolders" key.
        tvVideoSize.setText(PrefsHelper.getInstance().getString("videoSize"));
        tvPictureSize.setText(PrefsHelper.getInstance().getString("imageFolders"));
        tvAudioSize.setText(PrefsHelper.getInstance().getString("audioSize"));
    }

    /**
     * 顶部动画加载中
     */
    @Override
    public void onAnimationStart(Animator animation) {
        //禁止手动返回
        tilteBar.setmBackImageClickable(false);
        //隐藏已释放
        llMemoryBoosterTop.setVisibility(View.GONE);
        llResultFiles.setVisibility(View.GONE);
    }

    /**
     * 顶部动画加载完成执行
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // After unbind these fields are null, so an animation end that arrives then does nothing.
        if (llMemoryBoosterTop != null) {
            tilteBar.setmBackImageClickable(true);
            //结束动画
            lottieAnimationView.setVisibility(View.GONE);
            //显示已释放
            llMemoryBoosterTop.setVisibility(View.VISIBLE);
            llMemoryBoosterTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a3));
            llResultFiles.setVisibility(View.VISIBLE);
            llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            //隐藏智能清理
            llSmartClean.setVisibility(View.GONE);
            // The interstitial is shown only if R.id.hw was handled before the animation ended.
            // interstitialAd is read nowhere else, so one arriving later is not shown.
            if (interstitialAd != null) {
                interstitialAd.show();
            }
            onResultShown();
        }
    }

    /**
     * Written by handleMessage and read only in onAnimationEnd.
     */
    private InterstitialAdWrapper interstitialAd;

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.hp) {
            View view = MessageCenter.getAdModule().getAdManager().getView(AppEvent.HOME_BOOST_COMPLETED);
            if (view != null) {
                // The ad view is appended to advertContainer without removing earlier children.
                advertContainer.addView(view);
            }
        } else if (msg.what == R.id.hw) {
            // The cast assumes the ad stored for this event is an InterstitialAdWrapper.
            interstitialAd = (InterstitialAdWrapper) MessageCenter.getAdModule().getAdManager()
                    .getAd(AppEvent.HOME_BOOST_INTERSTITIAL);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The header animation is cancelled if it is still playing, then the page finishes and
        // afterBackPressed runs.
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        finish();
        afterBackPressed();
    }

    @Override
    public void onClick(View v) {
        // This receives the title bar's back listener set in initViews; only R.id.b_ closes the
        // page.
        if (v.getId() == R.id.b_) {
            finish();
        }
    }

    //ReleasedView
    @Override
    public void setReleasedSize(double releasedSize) {
        // Values within plus or minus 0.000001 count as zero and hide the panel. For example, 0.0
        // hides it, and 12.5 shows "12.5MB".
        if (releasedSize < 0.000001 && releasedSize > -0.000001) {
            llReleased.setVisibility(View.GONE);
        } else {
            llReleased.setVisibility(View.VISIBLE);
            tvReleased.setText(releasedSize + "MB");
        }
    }

    @Override
    public void setReleasedText(String text) {
        // Unlike setReleasedSize, any text, including an empty one, makes the panel visible.
        llReleased.setVisibility(View.VISIBLE);
        tvReleased.setText(text);
    }

    /**
     * The click listeners for these ids are attached in KeepMemoryBoostActivity_ViewBinding, which
     * calls this method.
     */
    @OnClick({R.id.ot, R.id.nq, R.id.oc, R.id.on, R.id.ns})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ot:
                openLargeFiles();
                break;
            case R.id.nq:
                openAudioFiles();
                break;
            case R.id.oc:
                openPictureFiles();
                break;
            case R.id.on:
                // The smart-clean card stays visible while R.anim.a4 plays and is hidden only when
                // the animation ends.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.a4);
                //动画结束后隐藏
                animation.setAnimationListener(new Animation.AnimationListener() {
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
                llSmartClean.startAnimation(animation);
                break;
            case R.id.ns:
                openBatterySaver();
                break;
        }
    }

    private void openBatterySaver() {
        // With the flag unset (false by default), this records interval 4 and opens
        // KeepScanActivity, passing the stored isAppInfoList flag. Otherwise it opens
        // KeepBatteryActivity. Both branches finish this page.
        if (!PrefsHelper.getInstance().getBoolean("batterySaverIntercal", false)) {
            presenter.recordInterval(4);
            Intent intent = new Intent(this, KeepScanActivity.class);
            intent.putExtra("isAppInfoList", PrefsHelper.getInstance().getBoolean("SPisAppInfoList", false));
            openPage(intent);
            finish();
        } else {
            openPage(new Intent(this, KeepBatteryActivity.class));
            finish();
        }
    }

    private void openLargeFiles() {
        // These three pages open without finishing this one, so Back returns here.
        openPage(new Intent(this, KeepFileCleanActivity.class));
    }

    private void openAudioFiles() {
        openPage(new Intent(this, AudioListActivity.class));
    }

    private void openPictureFiles() {
        openPage(new Intent(this, PictureCleanActivity.class));
    }

    @Override
    public Activity getActivity() {
        // Exposes this activity through the ReleasedView interface.
        return this;
    }

}
