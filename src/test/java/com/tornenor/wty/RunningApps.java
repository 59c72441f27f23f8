package com.tornenor.wty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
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
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.Arrays;

/**
 * Base of the booster and scan tests: running apps on the host and the steps that drive the screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RunningApps.ProcessMemory.class)
public abstract class RunningApps {

    /** The host has no per-process memory: each process uses as many MB as its pid. */
    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            info.dalvikPss = pids[0] * 1024;
            return new Debug.MemoryInfo[]{info};
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    final ShadowActivityManager activityManager = shadowOf(app.getSystemService(ActivityManager.class));

    /** alpha uses 50 MB, beta 20 MB; a process without an installed package is not listed. */
    @Before
    public void runningApps() {
        for (String name : new String[]{"com.demo.alpha", "com.demo.beta"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        activityManager.setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.demo.alpha:remote", 50, null),
                new ActivityManager.RunningAppProcessInfo("com.demo.beta", 20, null),
                new ActivityManager.RunningAppProcessInfo("system_daemon", 7, null)));
    }

    @After
    public void idle() {
        shadowOf(getMainLooper()).idle();
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    /** Plays the screen's animations (Lottie loads on a background task) until it closes or shows viewId. */
    static void playUntil(Activity activity, int viewId) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing()
                && (viewId == 0 || activity.findViewById(viewId).getVisibility() != View.VISIBLE); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs an in-progress screen to its end and gives the screen it opened. */
    Intent progress(Class<? extends Activity> screen, Intent intent) throws InterruptedException {
        Activity activity = start(screen, intent);
        playUntil(activity, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.h2)).getAdapter().getItemCount();
    }

    static void checkRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.h2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        click(list.findViewHolderForAdapterPosition(position).itemView, R.id.booster_check);
    }

    /** Clicks the view and gives the screen it opened, if any. */
    static Intent click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static Intent opened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
