/*
 * Lists memory that can be freed and lets the user pick items to boost. initViews builds the list
 * in one of two modes, then calls loadData. The presenter answers through MemoryView callbacks:
 * showAppMemory or showMemoryList fills the list, updateBoosterState shows or hides the boost
 * button, and startRotiaAnimation plays the ratio text. When that animation ends, onAnimationEnd
 * swaps in the size layout. The boost button opens KeepBoostingActivity with the selection, and
 * the cool-down view opens KeepCoolerActivity; both close this screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.screw.fancy.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either per-app memory (ScanAppAdapter) or junk items (ScanResultAdapter), chosen by isAppInfoList().
 * Only one list and adapter exists per instance.
 */
public class KeepBoosterActivity extends BaseActivity implements View.OnClickListener, Animation.AnimationListener, MemoryView {

    @BindView(R.id.n6)
    TitleBarView tilteBar;
    @BindView(R.id.h2)
    RecyclerView mRecycView;
    @BindView(R.id.bi)
    TextView tvBooster;
    @BindView(R.id.gj)
    LinearLayout llMemoryRotiaLayout;
    @BindView(R.id.o7)
    TextView tvMemoryRotia;
    @BindView(R.id.gk)
    LinearLayout llMemorySizeLayout;
    @BindView(R.id.o8)
    TextView tvMemorySize;
    @BindView(R.id.nx)
    TextView tvCoolDown;
    @BindView(R.id.ok)
    TextView tvSelectMemorySize;
    @BindView(R.id.jv)
    ProgressSpinWheel pbJunk;

    /**
     * Loaded once in initViews. updateBoosterState uses a null boosterInAnim to tell that
     * initViews has not run yet.
     */
    private Animation boosterInAnim, boosterOutAnim;
    /**
     * rotiaAnim is kept so onAnimationEnd can tell it apart from other animations reported to this
     * listener.
     */
    private Animation rotiaAnim, sizeAnim;
    private ScanAppAdapter memoryAdapter;
    private ScanResultAdapter cacheAdapter;
    /**
     * These are the lists the adapters hold. They are cleared and refilled in place, so the
     * adapter keeps the same list object.
     */
    private List<AppJunkItem> smallMemoryList;
    private ArrayList<JunkItem> memoryList;

    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    protected BoosterPresenter createPresenter() {
        return new BoosterPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.de), R.drawable.fz);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();

        boosterInAnim = AnimationUtils.loadAnimation(this, R.anim.a3);
        boosterOutAnim = AnimationUtils.loadAnimation(this, R.anim.a4);
        mRecycView.setLayoutManager(new LinearLayoutManager(this));

        // Only the chosen mode's list and adapter are created; the other pair stays null. So
        // showAppMemory works only in app mode, and showMemoryList only in the other mode.
        if (((BoosterPresenter) presenter).isAppInfoList()) {
            smallMemoryList = new ArrayList<>();
            memoryAdapter = new ScanAppAdapter(this, smallMemoryList, getResources().getString(R.string.booster_apps));
            memoryAdapter.setSelectionListener((BoosterPresenter) presenter);
            mRecycView.setAdapter(memoryAdapter);
        } else {
            memoryList = new ArrayList<JunkItem>();
            cacheAdapter = new ScanResultAdapter(this, memoryList, getResources().getString(R.string.booster_apps));
            cacheAdapter.setSelectionListener((BoosterPresenter) presenter);
            mRecycView.setAdapter(cacheAdapter);
        }

        ((BoosterPresenter) this.presenter).loadData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the b_ view finishes the screen; clicks from any other view are ignored.
        if (id == R.id.b_) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ah;
    }

    private void playListAnimation() {
        // Scheduled after the list is refilled, so the items animate in on the next layout pass.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.z);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showAppMemory(List<AppJunkItem> memories, double totalMemory) {
        pbJunk.setVisibility(View.GONE);
        // clear then addAll keeps the list the adapter holds; setLoaded(true) is called after the
        // items are in place.
        smallMemoryList.clear();
        smallMemoryList.addAll(memories);
        memoryAdapter.setLoaded(true);
        playListAnimation();
        // The double is shown as Java formats it, so 512.0 appears as "512.0".
        tvMemorySize.setText("" + totalMemory);
    }

    @Override
    public void setMemoryRotiaText(String memoryRotia) {
        tvMemoryRotia.setText(memoryRotia);
    }

    @Override
    public void startRotiaAnimation() {
        rotiaAnim = AnimationUtils.loadAnimation(this, R.anim.ae);
        rotiaAnim.setAnimationListener(this);
        tvMemoryRotia.startAnimation(rotiaAnim);
    }

    @Override
    public void setSelectedMemoryText(String selectAllMemory) {
        tvSelectMemorySize.setText(selectAllMemory);
    }

    @Override
    public void updateBoosterState(BoosterState state) {
        // State can arrive before initViews loads the animations. Skip until then.
        if (boosterInAnim == null) return;

        // Because && binds tighter than ||, this means: something is selected or all is selected,
        // and the button is hidden. The visibility test keeps the in-animation from replaying on
        // every update.
        if (state.hasSelection() && (tvBooster.getVisibility() == View.GONE)
                || state.isAllSelected() && (tvBooster.getVisibility() == View.GONE)) {
            tvBooster.setVisibility(View.VISIBLE);
            tvBooster.startAnimation(boosterInAnim);
        } else if (!state.hasSelection() && !state.isAllSelected() && (tvBooster.getVisibility() == View.VISIBLE)) {
            tvBooster.startAnimation(boosterOutAnim);
            tvBooster.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMemoryList(ArrayList<JunkItem> junkItems, double totalMemory) {
        pbJunk.setVisibility(View.GONE);
        memoryList.clear();
        memoryList.addAll(junkItems);
        cacheAdapter.setLoaded(true);
        playListAnimation();
        tvMemorySize.setText("" + totalMemory);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the ratio animation triggers the swap. sizeAnim has no listener, so its end does
        // nothing here.
        if (animation == rotiaAnim) {
            llMemoryRotiaLayout.setVisibility(View.GONE);
            llMemorySizeLayout.setVisibility(View.VISIBLE);
            sizeAnim = AnimationUtils.loadAnimation(this, R.anim.af);
            llMemorySizeLayout.startAnimation(sizeAnim);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @OnClick({R.id.bi, R.id.nx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bi:
                //打开选择内存界面
                openSelectedMemory();
                break;
            // R.id.nx is tvCoolDown. A click on it opens KeepCoolerActivity.
            case R.id.nx:
                openCooler();
                break;
        }

    }

    private void openSelectedMemory() {

        // Returns early unless the boost button is showing, that is, unless updateBoosterState
        // last saw a selection.
        if (tvBooster.getVisibility() == View.GONE) {
            return;
        }

        Intent intent = new Intent(this, KeepBoostingActivity.class);
        // The two modes send the size under different keys. App mode sends the adapter's value as
        // selectMemorySize; the other mode sends the label text as selectInstallMemorySize.
        if (((BoosterPresenter) presenter).isAppInfoList()) {
            intent.putExtra("selectMemorySize", memoryAdapter.getSelectedMemorySize());
            intent.putStringArrayListExtra("selectPackages", memoryAdapter.getSelectedPackages());
        } else {
            intent.putExtra("selectInstallMemorySize", tvSelectMemorySize.getText().toString());
            intent.putStringArrayListExtra("selectPackages", cacheAdapter.getSelectedPackages());
        }
        // The mode flag is sent as well, so the next screen gets the same mode as this one.
        intent.putExtra("isAppInfoList", ((BoosterPresenter) presenter).isAppInfoList());
        openPage(intent);
        // finish comes right after openPage, so going back from the next screen skips this one.
        finish();
    }

    private void openCooler() {
        Intent intent = new Intent(this, KeepCoolerActivity.class);
        openPage(intent);
        finish();
    }
}
