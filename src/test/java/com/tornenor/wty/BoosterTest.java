/*
 * Drives memory boosting across four screens with helpers inherited from RunningApps. The first
 * test starts the booster with a memory ratio of 40 and ends on the result screen. Along the way
 * it checks the listed apps, the released size, the package sent to the background, the interval
 * flags and the result screen's shortcuts. The second test covers a kept app, a boost with nothing
 * selected, and the size label.
 */
package com.tornenor.wty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.screw.fancy.clean.R;

import org.junit.Test;

import java.util.Arrays;

public class BoosterTest extends RunningApps {

    @Test
    public void listsRunningAppsBoostsTheSelectedOneAndShowsReleasedSize() throws Exception {
        KeepBoosterActivity booster = start(KeepBoosterActivity.class,
                new Intent().putExtra("isAppInfoList", true).putExtra("memoryRatio", 40));
        // The ratio extra of 40 shows unchanged in R.id.o7. The three listed rows add up to 70.0MB
        // in R.id.ok.
        assertEquals("40", text(booster, R.id.o7));
        assertEquals("70.0", text(booster, R.id.o8));
        assertEquals(3, rows(booster));
        assertEquals("70.0MB", text(booster, R.id.ok));

        // After checkRow on row 2 the label reads 50.0MB, and the boosting intent carries only
        // com.demo.alpha.
        checkRow(booster, 2);
        assertEquals("50.0MB", text(booster, R.id.ok));
        Intent boosting = opened(KeepBoostingActivity.class, click(booster, R.id.bi));
        assertEquals(Arrays.asList("com.demo.alpha"), boosting.getStringArrayListExtra("selectPackages"));

        Intent result = opened(KeepMemoryBoostActivity.class, progress(KeepBoostingActivity.class, boosting));
        // activityManager records the package last sent to the background, which must be the one
        // selected.
        assertEquals("com.demo.alpha", activityManager.getBackgroundPackage());
        assertTrue(PrefsHelper.getInstance().getBoolean("memoryBoosterInterval", false));

        KeepMemoryBoostActivity done = start(KeepMemoryBoostActivity.class, result);
        playUntil(done, R.id.gi);
        assertEquals("50.0MB", text(done, R.id.oi));
        // row and screen are parallel arrays: each shortcut id must open the activity at the same
        // index.
        int[] row = {R.id.ot, R.id.nq, R.id.oc, R.id.ns};
        Class<?>[] screen = {KeepFileCleanActivity.class, AudioListActivity.class, PictureCleanActivity.class, KeepScanActivity.class};
        for (int i = 0; i < row.length; i++) {
            opened(screen[i], click(done, row[i]));
        }
        assertTrue(PrefsHelper.getInstance().getLong("intervalTime4", 0) > 0);
    }

    @Test
    public void keptAppIsNotListedBoostWithNothingSelectedDoesNothingAndSizeLabelOpensCooler() {
        // A package named in the stored keepList drops out of the list, so three rows become two.
        PrefsHelper.getInstance().putString("keepList", "com.demo.beta");
        KeepBoosterActivity booster = start(KeepBoosterActivity.class, new Intent());
        assertEquals(2, rows(booster));
        checkRow(booster, 1);
        assertEquals("0.0MB", text(booster, R.id.ok));
        // With 0.0MB selected the boost button is hidden and a click starts nothing.
        assertEquals(View.GONE, booster.findViewById(R.id.bi).getVisibility());
        assertNull(click(booster, R.id.bi));
        opened(KeepCoolerActivity.class, click(booster, R.id.nx));
    }
}
