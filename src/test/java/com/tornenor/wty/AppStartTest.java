/*
 * Checks under Robolectric that the application object the manifest declares does its startup
 * work, and that the launcher intent opens the home screen. The single test moves in order through
 * the app's static accessors, the main-thread executor, stored preferences, the crash handler,
 * registered receivers, alarms, modules and the started service. It then builds MainActivity from
 * the package's launch intent. A recursive helper gathers every visible text on the home screen so
 * the test can print it and check it.
 */
package com.tornenor.wty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The app starts as its host starts it: the manifest's Application, then the launcher screen.
 * Run alone (mvn test -Dtest=AppStartTest) it prints the texts the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsThroughManifestAndOpensHome() {
        KeepMainApplication app = (KeepMainApplication) RuntimeEnvironment.getApplication();
        // Robolectric's Application must be the very object both static accessors return, so
        // startup ran on the manifest's class and stored itself.
        assertSame(app, KeepMainApplication.getInstance());
        assertSame(app, AppContext.getCurrent());

        // A one-element array lets the lambda set a flag, since a captured local must be
        // effectively final.
        final boolean[] ran = new boolean[1];
        MainThreadExecutor.post(() -> ran[0] = true);
        // Posted work sits on the paused main looper until idle() runs it; without this call
        // ran[0] stays false.
        shadowOf(getMainLooper()).idle();
        assertTrue(ran[0]);
        // The default of 0 makes a missing first-start key fail the check, because only a stored
        // positive time passes.
        assertTrue(PrefsHelper.getInstance().getLong(ProcessTracker.KEY_FIRST_START, 0) > 0);
        assertNotNull(Thread.getDefaultUncaughtExceptionHandler());
        boolean screenWatched = false;
        // Passes if any registered receiver's filter lists ACTION_SCREEN_OFF.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            screenWatched |= w.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF);
        }
        assertTrue(screenWatched);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        assertNotNull(app.getAdModule());
        assertNotNull(app.getLoggerModule());
        // getNextStartedService takes the oldest started service off the queue, so KeepLiveService
        // must be the first one started.
        assertEquals(KeepLiveService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs whatever the home screen posted during setup before the pager and its texts are
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, home.mViewPager.getAdapter().getCount());
        StringBuilder texts = new StringBuilder();
        collectTexts(home.getWindow().getDecorView(), texts);
        System.out.println("Home screen shows:\n" + texts);
        assertTrue(texts.toString().contains("GB"));
    }

    /**
     * Walks the tree depth-first. An invisible view returns before its children are reached, so a
     * hidden subtree adds nothing. Empty texts are skipped, and each other text goes on its own
     * line behind two spaces.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
