package com.tornenor.wty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Debug;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.screw.fancy.clean.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanTest.ProcessMemoryShadow.class)
public class ScanTest {

    /** The host has no per-process memory: each process uses 1 MB. */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            info.dalvikPss = 1024;
            return new Debug.MemoryInfo[]{info};
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runningApps() {
        ArrayList<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String name : new String[]{"com.demo.hot", "com.demo.warm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
            processes.add(new ActivityManager.RunningAppProcessInfo(name, processes.size() + 10, null));
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(processes);
    }

    @After
    public void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void battery(int level, int temperature) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the screen's animations (Lottie loads on a background task) until it closes or shows viewId. */
    private static void playUntil(Activity activity, int viewId) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing()
                && (viewId == 0 || activity.findViewById(viewId).getVisibility() != View.VISIBLE); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void clickRow(Activity activity, int position, int checkId) {
        RecyclerView list = activity.findViewById(R.id.h2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(checkId).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    @Test
    public void coolerShowsTemperatureAndAppsThenCoolsTheSelectedOnes() throws Exception {
        battery(50, 385);
        KeepYjbb6Activity cooler = start(KeepYjbb6Activity.class, new Intent().putExtra("isAppInfoList", true));
        playUntil(cooler, R.id.ce);
        assertEquals("38.5", text(cooler, R.id.nz));
        assertEquals(3, ((RecyclerView) cooler.findViewById(R.id.h2)).getAdapter().getItemCount());

        clickRow(cooler, 2, R.id.booster_check);
        cooler.findViewById(R.id.ce).performClick();
        Intent cooling = shadowOf(cooler).getNextStartedActivity();
        assertEquals(KeepCmy10Activity.class.getName(), cooling.getComponent().getClassName());
        assertEquals(Arrays.asList("com.demo.hot"), cooling.getStringArrayListExtra("selectPackages"));

        battery(50, 312);
        Activity progress = start(KeepCmy10Activity.class, cooling);
        playUntil(progress, 0);
        assertEquals("com.demo.hot", shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage());
        assertTrue(PrefsHelper.getInstance().getBoolean("cpuCoolerIntercal", false));
        Intent result = shadowOf(progress).getNextStartedActivity();
        assertEquals(KeepCooledActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Temperature now: 31.2 °C", text(start(KeepCooledActivity.class, result), R.id.nz));
    }

    @Test
    public void coolDownPressedWhileHiddenDoesNothing() throws Exception {
        KeepYjbb6Activity cooler = start(KeepYjbb6Activity.class, new Intent());
        playUntil(cooler, R.id.ce);
        clickRow(cooler, 1, R.id.booster_check);
        clickRow(cooler, 2, R.id.booster_check);
        assertEquals(View.GONE, cooler.findViewById(R.id.ce).getVisibility());
        cooler.findViewById(R.id.ce).performClick();
        assertNull(shadowOf(cooler).getNextStartedActivity());
    }

    @Test
    public void batteryScanShowsLevelMessageAndAppsThenOptimizes() throws Exception {
        battery(15, 300);
        KeepScanActivity low = start(KeepScanActivity.class, new Intent());
        playUntil(low, R.id.oa);
        assertEquals("15", text(low, R.id.nu));
        assertEquals(low.getString(R.string.e0), text(low, R.id.ns));
        assertEquals(3, ((RecyclerView) low.findViewById(R.id.h2)).getAdapter().getItemCount());

        battery(80, 300);
        KeepScanActivity fine = start(KeepScanActivity.class, new Intent().putExtra("isAppInfoList", true));
        playUntil(fine, R.id.oa);
        assertEquals(fine.getString(R.string.e1), text(fine, R.id.ns));
        fine.findViewById(R.id.oa).performClick();
        Intent optimize = shadowOf(fine).getNextStartedActivity();
        assertEquals(KeepOptimizeActivity.class.getName(), optimize.getComponent().getClassName());
        assertEquals(2, optimize.getStringArrayListExtra("selectPackages").size());

        Activity progress = start(KeepOptimizeActivity.class, optimize);
        playUntil(progress, 0);
        assertTrue(PrefsHelper.getInstance().getBoolean("batterySaverIntercal", false));
        assertEquals(KeepBatteryActivity.class.getName(),
                shadowOf(progress).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void batteryResultShowsPanelAndOpensCoolerOrCooledResult() throws Exception {
        PrefsHelper.getInstance().putString("audioSize", "12.0MB");
        KeepBatteryActivity result = start(KeepBatteryActivity.class, new Intent());
        playUntil(result, R.id.g3);
        assertEquals(View.VISIBLE, result.findViewById(R.id.go).getVisibility());
        assertEquals("12.0MB", text(result, R.id.nr));

        result.findViewById(R.id.nx).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(KeepYjbb6Activity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrefsHelper.getInstance().getLong("intervalTime3", 0) > 0);

        PrefsHelper.getInstance().putBoolean("cpuCoolerIntercal", true);
        KeepBatteryActivity again = start(KeepBatteryActivity.class, new Intent());
        playUntil(again, R.id.g3);
        again.findViewById(R.id.nx).performClick();
        assertEquals(KeepCooledActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
