/*
 * A clean result screen. It plays a Lottie scan animation from the at/ assets, and when the
 * animation ends it swaps the scan layout for the result layout, whose texts were set at creation
 * from random numbers. It also shows the ad view that the application's ad module provides for
 * AUTO_CLEAN and releases that view on destroy. Every finish posts a message to the application.
 */
package com.tornenor.wty;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.screw.fancy.clean.R;

import java.util.Random;

public class KeepCleanActivity extends BaseResultActivity
        implements Animator.AnimatorListener, View.OnClickListener {

    private ViewGroup adContainer;
    private ViewGroup adPaddingLayout;
    private View adView;
    private ImageView backImageView;
    private LinearLayout resultLayout;
    private LinearLayout scanLayout;
    private LottieAnimationView scanAnimation;
    private TextView resultTitleText;
    private TextView resultValueText;
    protected KeepMainApplication application;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (KeepMainApplication) AppContext.getApplication();
        // The layout must be set before initViews, since bindViews looks up its views.
        setContentView(R.layout.a7);
        overridePendingTransition(R.anim.w, 0);
        initViews();
    }

    private void initViews() {
        // Views are bound first because the listener, text and ad steps all use these fields.
        bindViews();
        setListeners();
        showRandomResult();
        loadAd();
    }

    private void bindViews() {
        adContainer = findViewById(R.id.a4);
        adPaddingLayout = findViewById(R.id.a5);
        backImageView = findViewById(R.id.bx);
        resultLayout = findViewById(R.id.g8);
        scanLayout = findViewById(R.id.g7);
        scanAnimation = findViewById(R.id.b8);
        resultTitleText = findViewById(R.id.b6);
        resultValueText = findViewById(R.id.b7);

        scanAnimation.setAnimation("at/data.json");
        scanAnimation.setImageAssetsFolder("at/images/");
        // This listener's onAnimationEnd is what reveals the result layout.
        scanAnimation.addAnimatorListener(this);
        scanAnimation.playAnimation();
    }

    private void showRandomResult(){
        resultTitleText.setText(getString(R.string.al));
        Random random = new Random();
        // x is 0 to 299 and y is 0 to 99. For example, x 12 with y 5 shows "12.5", and x 12 with y
        // 50 shows "12.50". When x is 0, the value is hidden and the title switches to the other
        // string.
        int x = random.nextInt(300);
        int y = random.nextInt(100);
        if (x>0){
            resultValueText.setVisibility(View.VISIBLE);
            resultValueText.setText(x + "." + y);
            resultTitleText.setText(getResources().getString(R.string.al));
        }else {
            resultValueText.setVisibility(View.GONE);
            resultTitleText.setText(getResources().getString(R.string.am));
        }
    }

    private void loadAd() {
        // With no ad module, adView stays null and the container keeps its layout content.
        if (application.getAdModule() != null) {
            adView = application.getAdModule().getAdViewProvider().getAdView(AppEvent.AUTO_CLEAN);
        }

        // The 9 dp of extra top and bottom padding is added only when the view is a Google Mobile
        // Ads AdView.
        if (adView instanceof AdView) {
            adPaddingLayout.setPadding(0, DensityUtils.dp2px(this, 9.0F), 0, DensityUtils.dp2px(this, 9.0F));
        }

        if (adView != null) {
            // The container is emptied first so that it holds only this ad view.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    private void setListeners() {
        backImageView.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the ad view from this screen before asking the provider to release the
        // AUTO_CLEAN view.
        adContainer.removeAllViews();
        adView = null;
        if (application.getAdModule() != null){
            application.getAdModule().getAdViewProvider().releaseAdView(AppEvent.AUTO_CLEAN);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 as the enter animation and R.anim.x as the exit animation plays only the
        // closing animation.
        overridePendingTransition(0, R.anim.x);
        Message message = Message.obtain();
        message.what = R.id.hq;
        // Whichever way finish is reached, the application receives a message whose what is
        // R.id.hq.
        application.sendMessage(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bx:
                // isFinishing keeps a second tap from finishing again and posting R.id.hj a second
                // time.
                if (!isFinishing()) {
                    finish();
                    application.sendEmptyMessage(R.id.hj);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.hj) {
            finish();
            msg.arg1 = R.id.ij;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Once the scan animation has played, the scan layout goes away and the result layout
        // fades in.
        scanLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        resultLayout.setAnimation(
                AnimationUtils.loadAnimation(this, R.anim.a3));

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
