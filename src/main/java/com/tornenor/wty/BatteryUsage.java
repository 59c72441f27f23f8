package com.tornenor.wty;

/**
 * Battery capacity from BatteryManager: total is 100 percent, used is the spent share.
 */
public class BatteryUsage extends BatteryLevel {

    public BatteryUsage(double total, double used) {
        super(total, used);
    }
}
