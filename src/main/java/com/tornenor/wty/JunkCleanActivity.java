/*
 * Drives a junk-clean screen through a JunkCleanPresenter: it scans, lists grouped junk in an
 * expandable list, lets the user pick items and cleans them behind a Lottie animation. If the
 * intent carries a true "junkFilesResult", initViews skips the scan and plays the animation
 * straight away. Otherwise the JunkCleanView callbacks (showList, onScanStarted, onScanProgress,
 * onItemUpdated, updateSelectedSize, onStateChanged, onCleanResult) update the status rows and a
 * JunkAdapter. That adapter exists only after showList, and several callbacks and the optimize
 * click dereference it. When the animation ends, the screen switches to the result layout and
 * shows an interstitial if one has been cached by then.
 */
package com.tornenor.wty;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.screw.fancy.clean.R;

import java.util.ArrayList;

public class JunkCleanActivity extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener, JunkCleanView {

    @BindView(R.id.n6)
    TitleBarView tilteBar;
    @BindView(R.id.l1)
    TextView mScanFilesSize;
    @BindView(R.id.du)
    ExpandableListView mListView;
    @BindView(R.id.oa)
    TextView tvOptimize;
    @BindView(R.id.oj)
    TextView tvScan;
    @BindView(R.id.ol)
    TextView tvSelectedSize;
    @BindView(R.id.gs)
    LinearLayout llSelected;
    @BindView(R.id.gw)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.kj)
    RelativeLayout rlContent;
    @BindView(R.id.gd)
    LinearLayout llJunkCleanTop;
    @BindView(R.id.go)
    LinearLayout llResultFiles;
    @BindView(R.id.nw)
    TextView tvCleaned;
    @BindView(R.id.gq)
    LinearLayout llScaning;
    @BindView(R.id.ou)
    TextView tvVideoSize;
    @BindView(R.id.nr)
    TextView tvAudioSize;
    @BindView(R.id.od)
    TextView tvPictureSize;
    @BindView(R.id.gr)
    LinearLayout llSelectSize;
    @BindView(R.id.at)
    LinearLayout advertContainer;
    @BindView(R.id.gt)
    LinearLayout llSmartClean;


    /**
     * Stays null until handleMessage receives R.id.hw, so onAnimationEnd shows it only if that
     * message arrived before the animation finished.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in showList; refreshList, onStateChanged, onItemUpdated, onCleanResult and the
     * optimize click all assume showList ran first.
     */
    private JunkAdapter junkAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.af;
    }


    /**
     * Delegates to the protected newPresenter, so a subclass can supply a different
     * JunkCleanPresenter without overriding this method.
     */
    @Override protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected JunkCleanPresenter newPresenter() {
        return new JunkCleanPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getString(R.string.da), R.drawable.fz);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();

        // The result extra means there is nothing to scan: the clean animation plays at once and
        // its listener later swaps in the result layout.
        if (getIntent() != null && getIntent().getBooleanExtra("junkFilesResult", false)) {
            lottieAnimationView.setAnimation("jc/data.json");
            lottieAnimationView.setImageAssetsFolder("jc/images/");
            lottieAnimationView.addAnimatorListener(this);
            lottieAnimationView.playAnimation();
        } else {
            ((JunkCleanPresenter) presenter).prepare();
            ((JunkCleanPresenter) presenter).startScan();
        }
        // Both events are read back from the MessageCenter cache in handleMessage when the
        // matching message ids arrive.
        MessageCenter.requests().load(AppEvent.HOME_TRASH_INTERSTITIAL);
        MessageCenter.requests().load(AppEvent.HOME_TRASH_COMPLETED);
    }

    @Override
    public void handleMessage(Message msg) {
        // R.id.hp attaches the view cached under HOME_TRASH_COMPLETED to advertContainer; a null
        // view is skipped.
        if (msg.what == R.id.hp) {
            View adView = MessageCenter.instance().cache().getView(AppEvent.HOME_TRASH_COMPLETED);
            if (adView != null) {
                advertContainer.addView(adView);
            }
        } else if (msg.what == R.id.hw) {
            interstitialAd = (InterstitialAd) MessageCenter.instance().cache().getAd(AppEvent.HOME_TRASH_INTERSTITIAL);
        }
    }

    /**
     * Re-read on every resume, so sizes stored by other pages are shown when the user comes back;
     * the picture row reads the "imageFolders" key, not an image-size key.
     */
    @Override protected void onResume() {
        super.onResume();
        tvVideoSize.setText(PrefsHelper.getInstance().getString("videoSize"));
        tvPictureSize.setText(PrefsHelper.getInstance().getString("imageFolders"));
        tvAudioSize.setText(PrefsHelper.getInstance().getString("audioSize"));
    }

    /**
     * Only the title bar's back image is registered with this listener, in initViews; any other id
     * is ignored.
     */
    @Override public void onClick(View view) {
        if (view.getId() == R.id.b_) {
            finish();
        }
    }

    @Override
    public void showList(ArrayList<JunkGroup> groups) {
        junkAdapter = new JunkAdapter(this, groups);
        mListView.setGroupIndicator(null);
        mListView.setChildIndicator(null);
        mListView.setAdapter(junkAdapter);
        animateListIn();
    }

    /**
     * expanded is the group's current state, so the call flips it: false expands group 2, true
     * collapses it.
     */
    @Override
    public void toggleGroup(boolean expanded, int groupPosition) {
        if (!expanded) {
            mListView.expandGroup(groupPosition);
        } else {
            mListView.collapseGroup(groupPosition);
        }
    }

    @Override
    public void refreshList() {
        junkAdapter.refresh();
    }

    /**
     * State 0 shows the selection row and may reveal the optimize button; every state, including
     * 0, is then passed to the adapter.
     */
    @Override public void onStateChanged(int junkState) {
        if (llSelected == null) {
            return;
        }

        if (junkState == 0) {
            // Posted 50 ms later, so it checks llSelected for null again in case the bindings were
            // cleared in between.
            Runnable runnable = new Runnable() {
                @Override public void run() {
                    if (llSelected == null) {
                        return;
                    }
                    llSelected.setVisibility(View.VISIBLE);
                    llScaning.setVisibility(View.INVISIBLE);
                }
            };
            MainThreadExecutor.postDelayed(runnable, 50);
            // The button appears only when the selected-size text is non-empty, is neither "OB"
            // nor "0B" after trimming, and the button is currently GONE; "0B" keeps it hidden,
            // "12.3MB" shows it with the a3 animation.
            if (!TextUtils.isEmpty(tvSelectedSize.getText().toString()) && !tvSelectedSize.getText().toString().trim().equals("OB") && !tvSelectedSize.getText().toString().trim().equals("0B") && tvOptimize.getVisibility() == View.GONE) {
                tvOptimize.setVisibility(View.VISIBLE);
                tvOptimize.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a3));
            }
        }
        junkAdapter.setState(junkState);
    }

    @Override public void showScanSize(String scanSize) {
        llSelectSize.setVisibility(View.VISIBLE);
        mScanFilesSize.setText(scanSize);
    }

    /**
     * Hides the selection row while scanning and shows the item's label; progress updates then
     * replace it with the item's detail.
     */
    @Override
    public void onScanStarted(CleanItem item) {
        llSelected.setVisibility(View.GONE);
        llScaning.setVisibility(View.VISIBLE);
        tvScan.setText(item.getLabel());
    }

    @Override
    public void onScanProgress(CleanItem item) {
        llScaning.setVisibility(View.VISIBLE);
        tvScan.setText(item.getDetail());
    }

    @Override
    public void onItemUpdated(int groupPosition, String childSize) {
        junkAdapter.setGroupSize(groupPosition, childSize);
    }

    @Override
    public void onCleanResult(CleanResult result) {
        junkAdapter.update(result);
    }

    /**
     * A delay of 0.5 staggers each child's start by half the animation's duration;
     * scheduleLayoutAnimation runs it on the list's next layout.
     */
    private void animateListIn() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(JunkCleanActivity.this, R.anim.z);
        controller.setDelay(0.5f);
        mListView.setLayoutAnimation(controller);
        mListView.scheduleLayoutAnimation();
    }

    @Override public void updateSelectedSize(String selectedSize, long selectedBytes) {
        // The text is always updated, even when the button's visibility stays as it is.
        tvSelectedSize.setText(selectedSize);
        // Zero hides the button, a positive value shows it, and a negative value changes nothing.
        if (selectedBytes == 0 && tvOptimize.getVisibility() == View.VISIBLE) {
            tvOptimize.setVisibility(View.GONE);
            tvOptimize.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a4));
        } else if (selectedBytes > 0 && tvOptimize.getVisibility() == View.GONE) {
            tvOptimize.setVisibility(View.VISIBLE);
            tvOptimize.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a3));
        }
    }

    /**
     * Locks the back image and hides the content while the animation plays; tvCleaned is hidden
     * only in the result-extra case.
     */
    @Override public void onAnimationStart(Animator animation) {
        tilteBar.setmBackImageClickable(false);
        lottieAnimationView.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
        if (getIntent() != null && getIntent().getBooleanExtra("junkFilesResult", false)) {
            tvCleaned.setVisibility(View.GONE);
        }
    }

    @Override public void onAnimationEnd(Animator animation) {
        // Returns early once the bindings have been cleared, since the animation may end after
        // unbind.
        if (llJunkCleanTop == null) {
            return;
        }
        tilteBar.setmBackImageClickable(true);
        lottieAnimationView.setVisibility(View.GONE);

        // Any exception while building the text is ignored, so the result layout below is still
        // shown.
        try {
            tvCleaned.setText("Cleaned " + tvSelectedSize.getText().toString());
        } catch (Exception ex) {
        }
        llJunkCleanTop.setVisibility(View.VISIBLE);
        llJunkCleanTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a3));
        llResultFiles.setVisibility(View.VISIBLE);
        llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
        llSmartClean.setVisibility(View.GONE);
        if (interstitialAd != null) {
            interstitialAd.show();
        }
        onResultShown();
    }

    @Override public void onAnimationCancel(Animator animation) {

    }

    @Override public void onAnimationRepeat(Animator animation) {

    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        afterBackPressed();
    }

    /**
     * Handles the six ids that JunkCleanActivity_ViewBinding wires to this method.
     */
    @OnClick({ R.id.ot, R.id.nq, R.id.oc, R.id.on, R.id.nv, R.id.oa }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ot:
                openDetailPage();
                break;
            case R.id.nq:
                openAudioPage();
                break;
            case R.id.oc:
                openPicturePage();
                break;
            case R.id.on:
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.a4);
                // llSmartClean is set to GONE only when its exit animation ends, so it stays
                // visible while it animates out.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {

                    }

                    @Override public void onAnimationEnd(Animation animation) {
                        llSmartClean.setVisibility(View.GONE);
                    }

                    @Override public void onAnimationRepeat(Animation animation) {

                    }
                });
                llSmartClean.startAnimation(animation);
                break;
            case R.id.nv:
                openMemoryBooster();
                break;
            // Hands the adapter's selected items to the presenter, stores "junkFilesIntercal" as
            // true, then plays the same animation as the result-extra path.
            case R.id.oa:
                ((JunkCleanPresenter) presenter).clean(junkAdapter.getSelectedItems());
                PrefsHelper.getInstance().putBoolean("junkFilesIntercal", true);

                lottieAnimationView.setAnimation("jc/data.json");
                lottieAnimationView.setImageAssetsFolder("jc/images/");
                lottieAnimationView.addAnimatorListener(this);
                lottieAnimationView.playAnimation();
                break;
        }
    }

    /**
     * When "memoryBoosterInterval" is false, records interval 2 and opens KeepBoosterActivity with
     * the stored app-list flag and memory ratio (0 if absent); otherwise opens
     * KeepMemoryBoostActivity. Both paths finish this screen.
     */
    private void openMemoryBooster() {
        if (!PrefsHelper.getInstance().getBoolean("memoryBoosterInterval", false)) {
            presenter.recordInterval(2);
            Intent intent = new Intent(this, KeepBoosterActivity.class);
            intent.putExtra("isAppInfoList", PrefsHelper.getInstance().getBoolean("SPisAppInfoList", false));
            intent.putExtra("memoryRatio", PrefsHelper.getInstance().getInt("SPmemoryRatio", 0));
            openPage(intent);
            finish();
        } else {
            openPage(new Intent(this, KeepMemoryBoostActivity.class));
            finish();
        }
    }

    private void openDetailPage() {
        openPage(new Intent(this, KeepFileCleanActivity.class));
    }

    private void openAudioPage() {
        openPage(new Intent(this, AudioListActivity.class));
    }

    private void openPicturePage() {
        openPage(new Intent(this, PictureCleanActivity.class));
    }

    @Override public Activity getActivity() {
        return this;
    }

    /**
     * Intentionally does nothing for this screen.
     */
    @Override public void onFinished() {

    }
}
