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
@Config(shadows = BoosterTest.ProcessMemoryShadow.class)
public class BoosterTest {

    /** The host has no per-process memory: each process uses as many MB as its pid. */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            info.dalvikPss = pids[0] * 1024;
            return new Debug.MemoryInfo[]{info};
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runningApps() {
        ArrayList<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String[] p : new String[][]{{"com.demo.alpha", "Alpha", "50"}, {"com.demo.beta", "Beta", "20"}}) {
            PackageInfo info = new PackageInfo();
            info.packageName = p[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = p[0];
            info.applicationInfo.nonLocalizedLabel = p[1];
            shadowOf(app.getPackageManager()).installPackage(info);
            processes.add(new ActivityManager.RunningAppProcessInfo(p[0] + ":remote", Integer.parseInt(p[2]), null));
        }
        // A process without an installed package is not listed.
        processes.add(new ActivityManager.RunningAppProcessInfo("system_daemon", 7, null));
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(processes);
    }

    @After
    public void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void uncheckRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.h2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.booster_check).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Plays the screen's Lottie animation (loaded on a background task) until it closes or shows viewId. */
    private static void playUntil(Activity activity, int viewId) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing()
                && (viewId == 0 || activity.findViewById(viewId).getVisibility() != View.VISIBLE); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void listsRunningAppsBoostsTheSelectedOneAndShowsReleasedSize() throws Exception {
        Intent start = new Intent(app, KeepBoosterActivity.class)
                .putExtra("isAppInfoList", true).putExtra("memoryRatio", 40);
        KeepBoosterActivity booster = Robolectric.buildActivity(KeepBoosterActivity.class, start).setup().get();
        assertEquals("40", text(booster, R.id.o7));
        assertEquals("70.0", text(booster, R.id.o8));
        assertEquals(3, ((RecyclerView) booster.findViewById(R.id.h2)).getAdapter().getItemCount());
        assertEquals("70.0MB", text(booster, R.id.ok));

        uncheckRow(booster, 2);
        assertEquals("50.0MB", text(booster, R.id.ok));
        booster.findViewById(R.id.bi).performClick();
        Intent boosting = shadowOf(booster).getNextStartedActivity();
        assertEquals(KeepBoostingActivity.class.getName(), boosting.getComponent().getClassName());
        assertEquals(Arrays.asList("com.demo.alpha"), boosting.getStringArrayListExtra("selectPackages"));

        Activity progress = Robolectric.buildActivity(KeepBoostingActivity.class, boosting).setup().get();
        playUntil(progress, 0);
        assertEquals("com.demo.alpha", shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage());
        assertTrue(PrefsHelper.getInstance().getBoolean("memoryBoosterInterval", false));
        Intent result = shadowOf(progress).getNextStartedActivity();
        assertEquals(KeepMemoryBoostActivity.class.getName(), result.getComponent().getClassName());

        Activity done = Robolectric.buildActivity(KeepMemoryBoostActivity.class, result).setup().get();
        playUntil(done, R.id.gi);
        assertEquals(View.VISIBLE, done.findViewById(R.id.gn).getVisibility());
        assertEquals("50.0MB", text(done, R.id.oi));
    }

    @Test
    public void boostWithNothingSelectedDoesNothing() {
        Intent start = new Intent(app, KeepBoosterActivity.class).putExtra("isAppInfoList", false);
        KeepBoosterActivity booster = Robolectric.buildActivity(KeepBoosterActivity.class, start).setup().get();
        uncheckRow(booster, 1);
        uncheckRow(booster, 2);
        assertEquals("0.0MB", text(booster, R.id.ok));
        assertEquals(View.GONE, booster.findViewById(R.id.bi).getVisibility());
        booster.findViewById(R.id.bi).performClick();
        assertNull(shadowOf(booster).getNextStartedActivity());
    }
}
