package com.tornenor.wty;

/**
 * Handed to {@link BatteryAnimationListener} when the battery scan animation ends.
 */
public class ScanProgress {
}
