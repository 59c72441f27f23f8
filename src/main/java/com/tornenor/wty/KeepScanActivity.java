/*
 * Drives the scan screen in two stages. First, onScanProgress animates a battery gauge to a level
 * and fades in a message. When that animation ends, a delayed task swaps the layout and asks
 * ScanPresenter to start scanning. Results arrive through onAppsLoaded or onJunkLoaded and fill
 * one of two adapters, chosen at setup by isAppList. tvOptimize appears once something is found,
 * and clicking it opens KeepOptimizeActivity with the selection and closes this screen.
 */
package com.tornenor.wty;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.screw.fancy.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The animation listener is attached only to the battery message animation, which is how
 * onAnimationEnd detects that the first stage is over.
 */
public class KeepScanActivity extends BaseActivity implements Animation.AnimationListener, ScanView {

    @BindView( R.id.bc)
    BatteryScanView batteryStateScan;
    @BindView( R.id.n6)
    TitleBarView tilteBar;
    @BindView( R.id.nt)
    TextView tvBatteryMessage;
    @BindView( R.id.e3)
    FrameLayout flBatteryView;
    @BindView( R.id.nu)
    TextView tvBatteryLevel;
    @BindView( R.id.ns)
    TextView tvBattery;
    @BindView( R.id.g4)
    LinearLayout llBatteryTop;
    @BindView( R.id.h2)
    RecyclerView mRecycView;

    @BindView( R.id.mc)
    StickyHeaderLayout stickyHeaderLayout;
    @BindView( R.id.oa)
    TextView tvOptimize;
    @BindView( R.id.jv)
    ProgressSpinWheel pbJunk;

    private Animation optimizeShowAnim;
    private Animation optimizeHideAnim;
    private Animation batteryMessageAnim;

    /**
     * Only one list and adapter pair is created, depending on isAppList; the other pair stays
     * null.
     */
    private ArrayList<JunkItem> junkItems;
    private ArrayList<AppJunkItem> appItems;
    private ScanAppAdapter appAdapter;
    private ScanResultAdapter junkAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a8;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass can return a ScanPresenter subtype while createPresenter stays the
     * same.
     */
    protected ScanPresenter newPresenter() {
        return new ScanPresenter(this);
    }

    @Override
    protected void initViews() {

        tilteBar.setmTitleDrawer(getResources().getString(R.string.ap), R.drawable.fz);
        tilteBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tilteBar.init();

        optimizeShowAnim = AnimationUtils.loadAnimation(this, R.anim.a3);
        optimizeHideAnim = AnimationUtils.loadAnimation(this, R.anim.a4);

        mRecycView.setLayoutManager(new LinearLayoutManager(this));

        // The cast relies on presenter holding the ScanPresenter from newPresenter; both adapters
        // report selection changes back to it.
        if (((ScanPresenter) presenter).isAppList()) {
            appItems = new ArrayList<AppJunkItem>();
            appAdapter = new ScanAppAdapter(this, appItems,
                    getResources().getString(R.string.ao));
            appAdapter.setSelectionListener((ScanPresenter) presenter);
            mRecycView.setAdapter(appAdapter);
        } else {
            junkItems = new ArrayList<JunkItem>();
            junkAdapter = new ScanResultAdapter(this, junkItems,
                    getResources().getString(R.string.ao));
            junkAdapter.setSelectionListener((ScanPresenter) presenter);
            mRecycView.setAdapter(junkAdapter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Guarded because the binding's unbind sets this field to null.
        if (batteryStateScan != null) {
            batteryStateScan.reset();
        }
    }

    @Override
    public void onScanProgress(final int progress) {
        batteryStateScan.animateToLevel(progress, false, new BatteryAnimationListener() {
            @Override
            public void onFinished(ScanProgress scanProgress) {
                super.onFinished(scanProgress);
                // Levels below 21 pick string e0, and all others pick e1; for example 20 gives e0
                // and 21 gives e1. The same text goes to both labels.
                if (progress < 21) {
                    tvBatteryMessage.setText(getResources().getString(R.string.e0));
                    tvBattery.setText(getResources().getString(R.string.e0));
                } else {
                    tvBatteryMessage.setText(getResources().getString(R.string.e1));
                    tvBattery.setText(getResources().getString(R.string.e1));
                }
                // A fresh animation is made on each call and kept in the field, so onAnimationEnd
                // can match it by reference.
                batteryMessageAnim = AnimationUtils.loadAnimation(KeepScanActivity.this, R.anim.a3);
                batteryMessageAnim.setAnimationListener(KeepScanActivity.this);
                tvBatteryMessage.startAnimation(batteryMessageAnim);
            }
        });

        // The numeric level is set at once, before the gauge animation finishes.
        tvBatteryLevel.setText(progress + "");
    }

    private void runLayoutAnimation() {
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, R.anim.z);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public void onAppsLoaded(List<AppJunkItem> appList) {
        pbJunk.setVisibility(View.GONE);
        // Refills the list the adapter received in initViews instead of replacing it, so the
        // adapter keeps seeing the same instance.
        appItems.clear();
        appItems.addAll(appList);
        appAdapter.setLoaded(true);
        runLayoutAnimation();

        tvOptimize.setVisibility(View.VISIBLE);
        tvOptimize.startAnimation(optimizeShowAnim);
    }

    @Override
    public void onJunkLoaded(ArrayList<JunkItem> junkList) {
        pbJunk.setVisibility(View.GONE);
        junkItems.clear();
        junkItems.addAll(junkList);
        junkAdapter.setLoaded(true);
        runLayoutAnimation();

        tvOptimize.setVisibility(View.VISIBLE);
        tvOptimize.startAnimation(optimizeShowAnim);
    }

    @Override
    public void onStateChanged(ScanState state) {
        // Because && binds tighter than ||, this reads as (junk found and hidden) or (app found
        // and hidden). It hides the view only when nothing is found and it is visible, so repeated
        // states never restart an animation.
        if (state.isJunkFound() && tvOptimize.getVisibility() == View.GONE
                || state.isAppFound() && tvOptimize.getVisibility() == View.GONE) {
            tvOptimize.setVisibility(View.VISIBLE);
            tvOptimize.startAnimation(optimizeShowAnim);
        } else if (!state.isJunkFound() && !state.isAppFound() && tvOptimize.getVisibility() == View.VISIBLE) {
            tvOptimize.startAnimation(optimizeHideAnim);
            tvOptimize.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // Waits 600 ms after the message animation ends before switching views. The null check
        // covers bindings cleared during that delay.
        MainThreadExecutor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvBatteryMessage != null && animation == batteryMessageAnim) {
                    pbJunk.setVisibility(View.VISIBLE);

                    tvBatteryMessage.setVisibility(View.GONE);
                    flBatteryView.setVisibility(View.GONE);
                    llBatteryTop.setVisibility(View.VISIBLE);
                    stickyHeaderLayout.setVisibility(View.VISIBLE);

                    ((ScanPresenter) presenter).startScan();
                }
            }
        }, 600L);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @OnClick({
            R.id.oa})
    public void onViewClicked() {
        // Ignores clicks while the button is hidden.
        if (tvOptimize.getVisibility() == View.GONE) {
            return;
        }

        Intent intent = new Intent(KeepScanActivity.this, KeepOptimizeActivity.class);
        if (((ScanPresenter) presenter).isAppList()) {
            intent.putExtra("selectMemorySize", appAdapter.getSelectedMemorySize());
        }
        // In app mode appAdapter is set, and otherwise the junk adapter supplies the selected
        // packages.
        intent.putStringArrayListExtra("selectPackages", (appAdapter != null ? appAdapter : junkAdapter).getSelectedPackages());
        intent.putExtra("isAppInfoList", ((ScanPresenter) presenter).isAppList());
        openPage(intent);
        // Closes this screen so that going back from the optimize page does not return here.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
