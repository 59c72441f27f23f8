package com.tornenor.wty;

/**
 * Battery capacity from BatteryManager: total is 100 percent, used is the spent share.
 */
public class BatteryUsage {

    private final double total;
    private final double used;

    public BatteryUsage(double total, double used) {
        this.total = total;
        this.used = used;
    }

    public double getTotal() {
        return total;
    }

    public double getUsed() {
        return used;
    }
}
