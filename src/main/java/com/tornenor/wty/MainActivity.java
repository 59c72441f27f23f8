/*
 * Runs the home screen: a drawer whose slide scales both the drawer and the main content, a
 * two-page ViewPager with left and right hint views, and one click handler that opens the tool
 * screens. MainView callbacks keep the memory ratio and the app-info flag in fields and in
 * PrefsHelper, and post ratio and storage changes on UiEventBus. Those fields later go as extras
 * into the booster, cooler and battery screens, while PrefsHelper flags pick the target activity
 * or extras for several tools. The presenter is made through createPresenter, set up in initViews
 * and called again on every onStart.
 */
package com.tornenor.wty;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.screw.fancy.clean.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements DrawerLayout
        .DrawerListener, MainView {

    @BindView(R.id.jc) FrameLayout mNavigationView;
    @BindView(R.id.d3) DrawerLayout mDrawerLayout;
    @BindView(R.id.fp) ImageView ivSwipe;
    @BindView(R.id.kf) RelativeLayout rlAboutUs;
    @BindView(R.id.fn) ImageView ivSmartClean;
    @BindView(R.id.oh) TextView tvRed;
    @BindView(R.id.h1) ViewPager mViewPager;
    @BindView(R.id.gf) LinearLayout llLeft;
    @BindView(R.id.gp) LinearLayout llRight;

    /**
     * Filled once by setupViewPager; the adapter reads its pages straight from this list by
     * position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Time of the last back press that showed the exit toast; 0 until then, so the first press is
     * always far more than two seconds after it.
     */
    private long lastBackPressTime = 0;

    /**
     * Percentage written by onRatioChanged and passed to KeepBoosterActivity as the memoryRatio
     * extra; stays 0 until the first callback.
     */
    private int memoryRatio = 0;

    /**
     * Latest value from onAppInfoListChanged, sent as the isAppInfoList extra by the booster,
     * cooler and battery openers.
     */
    private boolean isAppInfoList;

    private FragmentPagerAdapter pagerAdapter;

    /**
     * Last selected pager page, compared in onPageSelected to tell a move right from a move left.
     */
    private int currentPage = 0;


    /**
     * initViews and onStart cast presenter to MainPresenter, so createPresenter must keep
     * returning this type or those casts throw ClassCastException.
     */
    protected MainPresenter newHomePresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ag;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newHomePresenter();
    }

    @Override
    protected void initViews() {
        // openTrigger writes this flag as true, so once the trigger screen has been opened the
        // tvRed marker starts hidden.
        if (PrefsHelper.getInstance().getBoolean("isFirstClickTrigger", false)) {
            tvRed.setVisibility(View.INVISIBLE);
        }

        setupViewPager();
        // Adding this activity as the drawer listener is what routes slide events to onDrawerSlide
        // below.
        mDrawerLayout.addDrawerListener(this);
        ((MainPresenter) presenter).init();
        // Registers the event whose view handleMessage later fetches from the same store.
        MessageCenter.getInstance().getStore().register(AppEvent.HOME_SLIDE_CARD_COMPLETED);
    }

    @Override protected void onStart() {
        // start, resume and refresh run in that order on every onStart, so each return to this
        // screen repeats all three.
        super.onStart();
        ((MainPresenter) presenter).start();
        ((MainPresenter) presenter).resume();
        ((MainPresenter) presenter).refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void handleMessage(Message inMsg) {
        // Only the hp message is handled; if the store holds no view for the slide-card event,
        // nothing is posted.
        if (inMsg.what == R.id.hp) {
            View view = MessageCenter.getInstance().getStore().getView(AppEvent.HOME_SLIDE_CARD_COMPLETED);
            if (null != view) {
                UiEventBus.getInstance().post(new ViewEvent(view));
            }
        }
    }

    @OnClick({R.id.ow, R.id.kf, R.id.ko, R.id.kk, R.id.b_, R.id.fp, R.id.gh, R.id.gc, R.id.g_, R.id.g2, R.id.ja, R.id.j_, R.id.n_, R.id.fn, R.id.g1, R.id.jb})
    public void onViewClicked(View view) {
        // fp and fn are bound to this handler but have no case, so their clicks reach default and
        // do nothing.
        switch (view.getId()) {
            case R.id.jb:
                openKeepPage();
                break;
            case R.id.n_:
                openTrigger();
                break;
            case R.id.gc:
                openJunkCleaner();
                break;
            case R.id.gh:
                openMemoryBooster();
                break;
            case R.id.j_:
                openAudio();
                break;
            case R.id.ja:
                openPicture();
                break;
            case R.id.g_:
                openCpuCooler();
                break;
            case R.id.g2:
                openBatterySaver();
                break;
            case R.id.g1:
                openAdvanced();
                break;
            case R.id.ko:
                FeedbackHelper.getInstance().open(this);
                break;
            case R.id.b_:
                mDrawerLayout.openDrawer(mNavigationView);
                break;
            case R.id.kf:
                openAbout();
                break;
            case R.id.ow:
                openAppPage();
                break;
            case R.id.kk:
                // ACTION_SENDTO with a mailto URI targets mail apps only; when none is installed
                // startActivity throws ActivityNotFoundException, which is logged here instead of
                // ending the screen.
                Intent data = new Intent(Intent.ACTION_SENDTO);
                data.setData(Uri.parse("mailto:feedback@mail.example"));
                data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.cy));
                try {
                    startActivity(data);
                } catch (Exception ex) {
                    Logger.logException(ex);
                }

                break;
            default:
                break;
        }
    }

    private void openBatterySaver() {
        // Both branches open KeepBatteryActivity; only a false flag calls recordInterval(4) and
        // adds the isAppInfoList extra.
        if (!PrefsHelper.getInstance().getBoolean("batterySaverIntercal", false)) {
            presenter.recordInterval(4);
            Intent intent = new Intent(this, KeepBatteryActivity.class);
            intent.putExtra("isAppInfoList", isAppInfoList);
            openPage(intent);
        } else {
            openPage(new Intent(this, KeepBatteryActivity.class));
        }
    }

    private void openAppPage() {
        openPage(new Intent(this, AppListActivity.class));
    }

    private void openAbout() {
        openPage(new Intent(this, AboutUsActivity.class));
    }

    private void openKeepPage() {
        openPage(new Intent(this, KeepListActivity.class));
    }

    private void openAudio() {
        openPage(new Intent(this, AudioListActivity.class));
    }

    private void openPicture() {
        openPage(new Intent(this, PictureCleanActivity.class));
    }

    private void openCpuCooler() {
        // A false flag calls recordInterval(3) and opens KeepCoolerActivity with the app-info
        // extra; a true flag opens KeepCooledActivity with no extras.
        if (!PrefsHelper.getInstance().getBoolean("cpuCoolerIntercal", false)) {
            presenter.recordInterval(3);
            Intent intent = new Intent(this, KeepCoolerActivity.class);
            intent.putExtra("isAppInfoList", isAppInfoList);
            openPage(intent);
        } else {
            openPage(new Intent(this, KeepCooledActivity.class));
        }
    }

    public void openMemoryBooster() {
        // A false flag calls recordInterval(2) and opens KeepBoosterActivity with both stored
        // fields as extras; a true flag opens KeepMemoryBoostActivity with none.
        if (!PrefsHelper.getInstance().getBoolean("memoryBoosterInterval", false)) {
            presenter.recordInterval(2);
            Intent intent = new Intent(this, KeepBoosterActivity.class);
            intent.putExtra("isAppInfoList", isAppInfoList);
            intent.putExtra("memoryRatio", memoryRatio);
            openPage(intent);
        } else {
            openPage(new Intent(this, KeepMemoryBoostActivity.class));
        }
    }

    private void openTrigger() {
        // Hides the marker at once and saves the flag that initViews checks, so the marker starts
        // hidden the next time the activity is created.
        tvRed.setVisibility(View.INVISIBLE);
        PrefsHelper.getInstance().putBoolean("isFirstClickTrigger", true);
        openPage(new Intent(this, TriggerSettingsActivity.class));
    }


    /**
     * Both branches open JunkCleanActivity. When "junkFilesIntercal" is set, the visit is not
     * recorded and the "junkFilesResult" extra is added instead.
     */
    public void openJunkCleaner() {
        if (!PrefsHelper.getInstance().getBoolean("junkFilesIntercal", false)) {
            presenter.recordInterval(5);
            openPage(new Intent(this, JunkCleanActivity.class));
        } else {
            Intent intent = new Intent(this, JunkCleanActivity.class);
            intent.putExtra("junkFilesResult", true);
            openPage(intent);
        }
    }

    private void openAdvanced() {
        openPage(new Intent(this, AdvancedToolsActivity.class));
    }


    @Override
    public void onRatioChanged(double used, double total) {
        // Example: used 3.0 and total 4.0 give 0.75 * 100 = 75; the int cast truncates, so 2.999
        // over 4 gives 74. With total 0 the double division yields Infinity or NaN, which the cast
        // turns into Integer.MAX_VALUE or 0.
        memoryRatio = (int) (used / total * 100);
        PrefsHelper.getInstance().putInt("SPmemoryRatio", memoryRatio);
        UiEventBus.getInstance().post(new RatioChangedEvent(used, total));
    }


    @Override
    public void onStorageChanged(double used, double total) {
        UiEventBus.getInstance().post(new StorageChangedEvent(used, total));
    }

    @Override
    public void onAppInfoListChanged(boolean appInfoList) {
        isAppInfoList = appInfoList;
        PrefsHelper.getInstance().putBoolean("SPisAppInfoList", isAppInfoList);
    }


    private void setupViewPager() {
        // Two pages, so getCount returns 2; initViews calls this method once, so the list is not
        // filled twice.
        fragments.add(new RoundFirstFragment());
        fragments.add(new RoundSecondFragment());


        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };


        // Shows the arrow hint that points back toward the page the user came from
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: from page 0, selecting 1 shows llRight, hides llLeft and sets
                // currentPage to 1; going back to 0 flips them. Until the first change both hints
                // keep the visibility the layout gave them.
                if (position == currentPage) {
                    return;
                }
                if (position > currentPage) {
                    llRight.setVisibility(View.VISIBLE);
                    llLeft.setVisibility(View.GONE);
                    currentPage = position;
                } else if (position < currentPage) {
                    llLeft.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.GONE);
                    currentPage = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 2 covers both pages, so neither fragment's view is torn down while paging
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
    }


    // Scales and fades the drawer in while shrinking and shifting the main content aside
    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

        // DrawerLayout expects its main content as the first child, which is why child 0 is taken
        // as the content.
        View content = mDrawerLayout.getChildAt(0);
        // slideOffset runs from 0 when closed to 1 when open, and scale is its inverse. At 0:
        // content scale 1.0, drawer 0.7, alpha 0.6, shift 0. At 0.5: content 0.9, drawer 0.85,
        // alpha 0.8, shift half the drawer width. At 1: content 0.8, drawer 1.0, alpha 1.0, full
        // width.
        float scale = 1 - slideOffset;
        float rightScale = 0.8f + scale * 0.2f;
        float leftScale = 1 - 0.3f * scale;

        drawerView.setScaleX(leftScale);
        drawerView.setScaleY(leftScale);
        drawerView.setAlpha(0.6f + 0.4f * (1 - scale));
        drawerView.setBackgroundColor(getResources().getColor(R.color.bg));

        content.setTranslationX(drawerView.getMeasuredWidth() * (1 - scale));
        content.invalidate();

        content.setScaleX(rightScale);
        content.setScaleY(rightScale);
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    protected void onReady() {
        super.onReady();
    }

    @Override
    public void showFeedback() {
        FeedbackHelper.getInstance().open(this);
    }

    // Closes the drawer first; otherwise exits only on a second press within two seconds
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            // Example: a press at time T shows the toast and stores T; a press at T+1500 has a gap
            // of 1500, not above 2000, so the default back handling runs; a press at T+2500 shows
            // the toast again and restarts the window.
            long currentTime = System.currentTimeMillis();
            long gap = currentTime - lastBackPressTime;
            if (gap > 2000) {
                ToastUtil.show(getString(R.string.an));
                lastBackPressTime = currentTime;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDataLoaded(int requestType, List response) {
        super.onDataLoaded(requestType, response);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 and only the first result count; if it was granted but
        // PermissionUtil.isGranted still reports false, requestPermission runs again, while a
        // denied or empty result does nothing.
        if (requestCode == 1) {
            if (null == grantResults || grantResults.length == 0)
                return;
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//获得了权限
                if (!PermissionUtil.isGranted(this)) {
                    requestPermission();
                }
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
