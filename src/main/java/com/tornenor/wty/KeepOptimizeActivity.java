package com.tornenor.wty;

import com.screw.fancy.clean.R;

/**
 * The battery saver's in-progress screen: stops the selected apps, sets batterySaverIntercal and
 * opens the battery result.
 */
public class KeepOptimizeActivity extends ScanBaseActivity {

    public KeepOptimizeActivity() {
        super(R.string.ap, "batterySaverIntercal", KeepBatteryActivity.class);
    }
}
