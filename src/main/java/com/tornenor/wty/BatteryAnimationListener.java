package com.tornenor.wty;

/**
 * Hears the end of BatteryScanView.animateToLevel.
 */
public class BatteryAnimationListener {

    public void onFinished(ScanProgress scanProgress) {
    }
}
