package com.tornenor.wty;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.screw.fancy.clean.R;

/**
 * The app's "optimizing" screen: plays its animation, then stops the background apps named in
 * "selectPackages", sets its tool's flag and opens its tool's result with the extras it was given.
 * As it is, the tool is the memory booster; the cooler and battery screens pass their own.
 */
public class ScanBaseActivity extends BaseActivity implements Animator.AnimatorListener {

    private final int title;
    private final String flag;
    private final Class<?> result;

    public ScanBaseActivity() {
        this(R.string.de, "memoryBoosterInterval", KeepMemoryBoostActivity.class);
    }

    protected ScanBaseActivity(int title, String flag, Class<?> result) {
        this.title = title;
        this.flag = flag;
        this.result = result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.booster_progress;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        TitleBarView titleBar = findViewById(R.id.n6);
        titleBar.setmTitleDrawer(getResources().getString(title), R.drawable.fz);
        titleBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.init();
        LottieAnimationView animationView = findViewById(R.id.gw);
        animationView.setAnimation("mm/data.json");
        animationView.addAnimatorListener(this);
        animationView.playAnimation();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (String packageName : getIntent().getStringArrayListExtra("selectPackages")) {
            manager.killBackgroundProcesses(packageName);
        }
        PrefsHelper.getInstance().putBoolean(flag, true);
        openPage(new Intent(this, result).putExtras(getIntent()));
        finish();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
