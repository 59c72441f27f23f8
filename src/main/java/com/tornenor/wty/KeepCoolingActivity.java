package com.tornenor.wty;

import com.screw.fancy.clean.R;

/**
 * The cooler's in-progress screen: stops the selected apps, sets cpuCoolerIntercal and opens the
 * cooled result.
 */
public class KeepCoolingActivity extends ScanBaseActivity {

    public KeepCoolingActivity() {
        super(R.string.cc, "cpuCoolerIntercal", KeepCooledActivity.class);
    }
}
