/*
 * Drives the cooler, battery-scan and battery-result screens and checks what each shows, which
 * screen each button opens with which extras, and the preference flags left behind. Each test
 * sends the battery state before starting a screen, so the state is already there when the screen
 * starts.
 */
package com.tornenor.wty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import com.screw.fancy.clean.R;

import org.junit.Test;

import java.util.Arrays;

public class ScanTest extends RunningApps {

    /**
     * Scale is fixed at 100, so level reads as a percent. Temperature is in tenths of a degree
     * Celsius, as BatteryManager reports it.
     */
    private void battery(int level, int temperature) {
        // A sticky broadcast stays available to receivers registered later, and each call replaces
        // the previous battery intent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
    }

    @Test
    public void coolerShowsTemperatureAndAppsThenCoolsTheSelectedOnes() throws Exception {
        // 385 tenths is 38.5 °C, the text asserted below.
        battery(50, 385);
        KeepCoolerActivity cooler = start(KeepCoolerActivity.class, new Intent().putExtra("isAppInfoList", true));
        playUntil(cooler, R.id.ce);
        assertEquals("38.5", text(cooler, R.id.nz));
        assertEquals(3, rows(cooler));

        checkRow(cooler, 2);
        // With row 2 toggled, the cooling intent carries exactly one package.
        Intent cooling = opened(KeepCoolingActivity.class, click(cooler, R.id.ce));
        assertEquals(Arrays.asList("com.demo.alpha"), cooling.getStringArrayListExtra("selectPackages"));

        // The temperature drops to 312 before the cooling screen runs, so the result screen reads
        // 31.2 °C instead of 38.5.
        battery(50, 312);
        Intent result = opened(KeepCooledActivity.class, progress(KeepCoolingActivity.class, cooling));
        assertEquals("com.demo.alpha", activityManager.getBackgroundPackage());
        assertTrue(PrefsHelper.getInstance().getBoolean("cpuCoolerIntercal", false));
        // The result intent is started as a screen so its text can be read.
        assertEquals("Temperature now: 31.2 °C", text(start(KeepCooledActivity.class, result), R.id.nz));
    }

    @Test
    public void coolDownPressedWhileHiddenDoesNothingAndBackCloses() throws Exception {
        battery(50, 300);
        // No "isAppInfoList" extra this time.
        KeepCoolerActivity cooler = start(KeepCoolerActivity.class, new Intent());
        playUntil(cooler, R.id.ce);
        checkRow(cooler, 1);
        checkRow(cooler, 2);
        // With rows 1 and 2 toggled the button is GONE, and clicking it yields no intent.
        assertEquals(View.GONE, cooler.findViewById(R.id.ce).getVisibility());
        assertNull(click(cooler, R.id.ce));
        click(cooler, R.id.b_);
        assertTrue(cooler.isFinishing());
    }

    @Test
    public void batteryScanShowsLevelMessageAndAppsThenOptimizes() throws Exception {
        // Level 15 of scale 100 is 15 percent. It gets the e0 message, while level 80 below gets
        // e1.
        battery(15, 300);
        KeepScanActivity low = start(KeepScanActivity.class, new Intent());
        playUntil(low, R.id.oa);
        assertEquals("15", text(low, R.id.nu));
        assertEquals(low.getString(R.string.e0), text(low, R.id.ns));
        assertEquals(3, rows(low));

        battery(80, 300);
        KeepScanActivity fine = start(KeepScanActivity.class, new Intent().putExtra("isAppInfoList", true));
        playUntil(fine, R.id.oa);
        assertEquals(fine.getString(R.string.e1), text(fine, R.id.ns));
        Intent optimize = opened(KeepOptimizeActivity.class, click(fine, R.id.oa));
        // Two packages go to the optimize screen here, against one in the cooler test.
        assertEquals(2, optimize.getStringArrayListExtra("selectPackages").size());
        opened(KeepBatteryActivity.class, progress(KeepOptimizeActivity.class, optimize));
        assertTrue(PrefsHelper.getInstance().getBoolean("batterySaverIntercal", false));
    }

    @Test
    public void batteryResultShowsPanelAndOpensCoolerOrCooledResult() throws Exception {
        // Stored size text is shown verbatim in the panel.
        PrefsHelper.getInstance().putString("audioSize", "12.0MB");
        KeepBatteryActivity result = start(KeepBatteryActivity.class, new Intent());
        playUntil(result, R.id.g3);
        assertEquals(View.VISIBLE, result.findViewById(R.id.go).getVisibility());
        assertEquals("12.0MB", text(result, R.id.nr));
        opened(KeepCoolerActivity.class, click(result, R.id.nx));
        // Opening the cooler from this screen stores a positive "intervalTime3".
        assertTrue(PrefsHelper.getInstance().getLong("intervalTime3", 0) > 0);

        // With this flag set, the same click opens the cooled result instead of the cooler.
        PrefsHelper.getInstance().putBoolean("cpuCoolerIntercal", true);
        KeepBatteryActivity again = start(KeepBatteryActivity.class, new Intent());
        playUntil(again, R.id.g3);
        opened(KeepCooledActivity.class, click(again, R.id.nx));
    }
}
