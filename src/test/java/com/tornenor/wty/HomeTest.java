/*
 * Tests the home screen and the simple screens it opens. The memory and storage gauges read a
 * faked ActivityManager and StatFs. The touch panels and buttons must open their screens, and the
 * interval flags in PrefsHelper pick between a tool's full screen and its result. The second pager
 * page shows only views posted through UiEventBus. The drawer scales its views as it slides, and
 * back closes the drawer or needs a second press to exit. start() builds MainActivity and advances
 * the looper 500 ms, so work the screen delayed has run before checks.
 */
package com.tornenor.wty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.screw.fancy.clean.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Binary gigabyte, 2^30 bytes.
     */
    private static final long GB = 1024L * 1024 * 1024;

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().get();
        for (int i = 0; i < 5; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the activity the click started, or null if it started none.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void gaugesShowDeviceMemoryAndStorage() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4 * GB;
        // 4 GB total with 1.5 GB available gives 2.5 GB used. The ratio is 62.5%, shown and stored
        // as 62.
        info.availMem = 3 * GB / 2;
        shadowOf(am).setMemoryInfo(info);
        ActivityManager.RunningAppProcessInfo p1 = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.RunningAppProcessInfo p2 = new ActivityManager.RunningAppProcessInfo();
        shadowOf(am).setProcesses(Arrays.asList(p1, p2));
        // 16 GB of 4 KB blocks, 4 GB of them available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4194304, 1048576, 1048576);

        MainActivity a = start();
        assertEquals("2.5GB /4.0GB", text(a, R.id.o8));
        assertEquals("62%", a.findViewById(R.id.ha).getContentDescription());
        // Storage: 16 GB total and 4 GB available leave 12 GB used, which is 75%.
        assertEquals("12.0GB /16.0GB", text(a, R.id.oo));
        assertEquals("75%", a.findViewById(R.id.mg).getContentDescription());
        assertEquals(62, PrefsHelper.getInstance().getInt("SPmemoryRatio", 0));
        assertTrue(PrefsHelper.getInstance().getBoolean("SPisAppInfoList", false));

        // Boosted within the interval: the memory gauge shows two less.
        PrefsHelper.getInstance().putBoolean("memoryBoosterInterval", true);
        // A boost inside the interval lowers the memory gauge by two, from 62% to 60%.
        PrefsHelper.getInstance().putLong("intervalTime2", System.currentTimeMillis());
        a = start();
        assertEquals("60%", a.findViewById(R.id.ha).getContentDescription());
    }

    @Test
    public void gaugePanelsOpenBoosterAndJunkOnRelease() {
        MainActivity a = start();
        View memory = a.findViewById(R.id.gg);
        // A touch down alone starts nothing; the booster opens on the up. The storage panel opens
        // JunkCleanActivity on an up.
        memory.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNull(shadowOf(a).getNextStartedActivity());
        memory.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(KeepBoosterActivity.class.getName(), target(shadowOf(a).getNextStartedActivity()));
        View storage = a.findViewById(R.id.gu);
        storage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(JunkCleanActivity.class.getName(), target(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void secondPageShowsForwardedViewOnly() {
        MainActivity a = start();
        // The pager's child at index 1 is the second page.
        ViewGroup page = (ViewGroup) ((ViewPager) a.findViewById(R.id.h1)).getChildAt(1);
        Message msg = Message.obtain();
        msg.what = R.id.hp;
        // An R.id.hp message by itself adds nothing to the page.
        a.handleMessage(msg);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, page.getChildCount());

        TextView card = new TextView(a);
        // A ViewEvent posted on UiEventBus puts its view on the second page as the first child.
        UiEventBus.getInstance().post(new ViewEvent(card));
        shadowOf(getMainLooper()).idle();
        assertEquals(card, page.getChildAt(0));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity a = start();
        Intent boost = click(a, R.id.gh);
        assertEquals(KeepBoosterActivity.class.getName(), target(boost));
        // The booster intent must carry both memoryRatio and isAppInfoList.
        assertTrue(boost.hasExtra("memoryRatio") && boost.hasExtra("isAppInfoList"));
        assertEquals(KeepCoolerActivity.class.getName(), target(click(a, R.id.g_)));
        assertEquals(KeepBatteryActivity.class.getName(), target(click(a, R.id.g2)));
        assertEquals(JunkCleanActivity.class.getName(), target(click(a, R.id.gc)));
        assertEquals(AudioListActivity.class.getName(), target(click(a, R.id.j_)));
        assertEquals(PictureCleanActivity.class.getName(), target(click(a, R.id.ja)));
        assertEquals(AppListActivity.class.getName(), target(click(a, R.id.ow)));
        assertEquals(KeepListActivity.class.getName(), target(click(a, R.id.jb)));
        assertEquals(AdvancedToolsActivity.class.getName(), target(click(a, R.id.g1)));
        assertEquals(AboutUsActivity.class.getName(), target(click(a, R.id.kf)));
        assertEquals("market://details?id=" + a.getPackageName(), click(a, R.id.ko).getDataString());
        assertEquals(a.getString(R.string.cy), click(a, R.id.kk).getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(TriggerSettingsActivity.class.getName(), target(click(a, R.id.n_)));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.oh).getVisibility());
        // R.id.oh stays invisible both on this screen and on a freshly started one.
        assertEquals(View.INVISIBLE, start().findViewById(R.id.oh).getVisibility());

        // The tools opened above finish: within the interval their results open; the cooler's
        // interval has passed, so its full screen opens again.
        for (String flag : new String[]{"memoryBoosterInterval", "cpuCoolerIntercal", "batterySaverIntercal", "junkFilesIntercal"}) {
            PrefsHelper.getInstance().putBoolean(flag, true);
        }
        // Stored INTERVAL + 1 ms ago, so the cooler's interval has just passed.
        PrefsHelper.getInstance().putLong("intervalTime3", System.currentTimeMillis() - MainPresenter.INTERVAL - 1);
        a = start();
        assertEquals(KeepMemoryBoostActivity.class.getName(), target(click(a, R.id.gh)));
        assertEquals(KeepCoolerActivity.class.getName(), target(click(a, R.id.g_)));
        assertEquals(KeepBatteryActivity.class.getName(), target(click(a, R.id.g2)));
        // Inside the interval, the junk button asks JunkCleanActivity for its result through
        // junkFilesResult.
        assertTrue(click(a, R.id.gc).getBooleanExtra("junkFilesResult", false));

        // No mail app: the e-mail button logs and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), an intent no activity resolves is not started, so the e-mail
        // click returns null.
        assertNull(click(a, R.id.kk));
        assertFalse(ShadowLog.getLogsForTag("KeepCleaner").isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void plainScreensShowTitleAndGoBack() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // About screen shows its version. Its R.id.b_ button finishes the screen.
        assertEquals("Version 1.0", text(about, R.id.home_version));
        about.findViewById(R.id.b_).performClick();
        assertTrue(about.isFinishing());

        AdvancedToolsActivity tools = Robolectric.buildActivity(AdvancedToolsActivity.class).setup().get();
        assertEquals(KeepFileCleanActivity.class.getName(), target(click(tools, R.id.home_large_files)));

        TriggerSettingsActivity trigger = Robolectric.buildActivity(TriggerSettingsActivity.class).setup().get();
        Switch charging = trigger.findViewById(R.id.home_charging);
        boolean before = charging.isChecked();
        // The switch on the trigger settings screen flips the charging setting stored in the
        // application's settings.
        charging.performClick();
        KeepMainApplication application = (KeepMainApplication) trigger.getApplication();
        assertEquals(!before, application.getSettings().isChargingEnabled());

        // Adds one launcher app, which the keep list shows as its only row. Clicking that row
        // stores its package name under keepList.
        ResolveInfo notes = new ResolveInfo();
        notes.activityInfo = new ActivityInfo();
        notes.activityInfo.packageName = "com.example.notes";
        notes.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), notes);
        KeepListActivity keep = Robolectric.buildActivity(KeepListActivity.class).setup().get();
        ListView list = keep.findViewById(R.id.home_keep_list);
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("com.example.notes", PrefsHelper.getInstance().getString("keepList"));
    }

    @Test
    public void drawerAndBack() throws Exception {
        MainActivity a = start();
        DrawerLayout drawer = a.findViewById(R.id.d3);
        View nav = a.findViewById(R.id.jc);
        // At half slide the drawer view is scaled to 0.85 and the content, child 0 of the
        // DrawerLayout, to 0.9.
        a.onDrawerSlide(nav, 0.5f);
        assertEquals(0.85f, nav.getScaleX(), 0.001f);
        assertEquals(0.9f, drawer.getChildAt(0).getScaleX(), 0.001f);

        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, back shows no toast and does not finish the screen.
        a.onBackPressed();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(a.isFinishing());
        drawer.closeDrawer(Gravity.START, false);

        // The first back press only shows the R.string.an hint.
        a.onBackPressed();
        assertEquals(a.getString(R.string.an), ShadowToast.getTextOfLatestToast());
        // A second press after more than 2 s shows the hint again instead of exiting.
        ShadowToast.reset();
        // Advances both the looper clock and the wall clock by 2.1 s, so the gap is over 2 s
        // whichever clock the screen reads.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        Thread.sleep(2100);
        a.onBackPressed();
        assertEquals(a.getString(R.string.an), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // A press right after the hint finishes the screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
