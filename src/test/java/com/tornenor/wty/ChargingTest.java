/*
 * Tests the screens the application opens by itself. Each is triggered by sending a message id to
 * KeepMainApplication and taking the activity it starts. Battery state is faked through a sticky
 * ACTION_BATTERY_CHANGED broadcast together with the BatteryManager capacity property. The tests
 * cover the charging screen's live readings, its slide-to-close, its menu switch-off, and the
 * auto-clean popup's result and close. Only the charging tests store their controller, so tearDown
 * destroys a charging screen left open. Draining the looper there keeps one test's posted work
 * from running in the next.
 */
package com.tornenor.wty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.screw.fancy.clean.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stays null in the auto-clean test, which keeps no controller, so tearDown skips the destroy
     * there.
     */
    private ActivityController<KeepChargingActivity> controller;

    @After
    public void tearDown() {
        // The app follows the top activity in a static field: close the charging screen.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.destroy();
        }
        // Runs work posted during destruction so it cannot land in the next test.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The level is sent with a scale of 100, so it is already a percent. As the first test shows,
     * level 80 appears in R.id.mf and capacity 60 in R.id.h_.
     */
    private void setBattery(int level, int capacity) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(app.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, capacity);
    }

    /**
     * Returns the started intent so the caller can build the activity from it exactly as started.
     * getNextStartedActivity consumes that intent from the queue.
     */
    private Intent startFromApp(int what, Class<?> expected) {
        KeepMainApplication.getInstance().sendEmptyMessage(what);
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void chargingScreenShowsBatteryAndRefreshesWhileResumed() {
        setBattery(80, 60);
        controller = Robolectric.buildActivity(
                KeepChargingActivity.class, startFromApp(R.id.ia, KeepChargingActivity.class)).setup();
        KeepChargingActivity activity = controller.get();
        Drawable background = activity.findViewById(R.id.kv).getBackground();
        // The charging screen's background is a bitmap 10 pixels wide.
        assertEquals(10, ((BitmapDrawable) background).getBitmap().getWidth());
        // The clock must read as two digits, a colon and two digits. The date text must contain ",
        // ".
        assertTrue(text(activity, R.id.lw).matches("\\d\\d:\\d\\d"));
        assertTrue(text(activity, R.id.ls).contains(", "));
        assertEquals("80%", text(activity, R.id.mf));
        assertEquals("60%", text(activity, R.id.h_));

        setBattery(100, 100);
        // After 5 s of looper time the refresh picks up the new battery state, and both readings
        // become 100%.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("100%", text(activity, R.id.mf));
        assertEquals("100%", text(activity, R.id.h_));

        // Already on top: a second ia opens nothing. Paused: the loop stops.
        KeepMainApplication.getInstance().sendEmptyMessage(R.id.ia);
        shadowOf(getMainLooper()).idle();
        // The screen is already on top, so a second R.id.ia message starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        controller.pause();
        setBattery(30, 30);
        // Ten seconds after pause with the battery at 30, the level still reads 100%, so updates
        // stopped at pause.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("100%", text(activity, R.id.mf));

        // Closing over a secure keyguard asks for its dismissal.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // stop then destroy while the keyguard is secure must start DismissKeyguardActivity.
        controller.stop().destroy();
        assertEquals(DismissKeyguardActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sends one horizontal drag at y = 10, from x = 0 to toX, as a down, a move and an up. All
     * three events share event time 0.
     */
    private static void slide(View view, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void slidePastAThirdClosesChargingScreen() {
        controller = Robolectric.buildActivity(KeepChargingActivity.class,
                startFromApp(R.id.ia, KeepChargingActivity.class)).setup();
        View layout = controller.get().findViewById(R.id.lr);
        // A drag over a quarter of the width neither finishes the screen nor leaves it scrolled. A
        // drag over half of it finishes the screen.
        slide(layout, layout.getWidth() / 4f);
        assertFalse(controller.get().isFinishing());
        assertEquals(0, layout.getScrollX());
        slide(layout, layout.getWidth() / 2f);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void menuDialogTurnsChargingScreenOff() {
        controller = Robolectric.buildActivity(KeepChargingActivity.class,
                startFromApp(R.id.ia, KeepChargingActivity.class)).setup();
        KeepChargingActivity activity = controller.get();
        // R.id.nc opens a popup window. R.id.hb in that popup opens an AlertDialog, whose negative
        // button turns the charging screen off in the settings and finishes the activity.
        activity.findViewById(R.id.nc).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.hb).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(KeepMainApplication.getInstance().getSettings().isChargingEnabled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void autoCleanPopupShowsResultAndBackSendsClose() throws Exception {
        final List<Integer> received = new ArrayList<>();
        // Registers a screen that records each message's what, so the test can see what the popup
        // sends to open screens.
        AppContext.getCurrent().addScreen(new AppContext.Screen() {
            @Override
            public void handleMessage(Message msg) {
                received.add(msg.what);
            }
        });
        KeepCleanActivity activity = Robolectric.buildActivity(KeepCleanActivity.class,
                startFromApp(R.id.i0, KeepCleanActivity.class)).setup().get();
        View result = activity.findViewById(R.id.g8);
        // Polls at most 100 rounds. Each round advances the looper 100 ms and sleeps 10 ms of real
        // time, so results produced off the main thread have time to arrive. The result view must
        // be visible by the end.
        for (int i = 0; i < 100 && result.getVisibility() != View.VISIBLE; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, result.getVisibility());
        String title = text(activity, R.id.b6);
        boolean hasValue = activity.findViewById(R.id.b7).getVisibility() == View.VISIBLE;
        // The title depends on the result: R.string.al when R.id.b7 is visible, otherwise
        // R.string.am.
        assertEquals(activity.getString(hasValue ? R.string.al : R.string.am), title);

        // Closing must finish the popup, send R.id.hj to registered screens and leave
        // AUTO_CLEAN_CLOSE as the ad controller's last event.
        activity.findViewById(R.id.bx).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(received.contains(R.id.hj));
        assertEquals(AppEvent.AUTO_CLEAN_CLOSE,
                KeepMainApplication.getInstance().getAdModule().getController().getLastEvent());
    }
}
