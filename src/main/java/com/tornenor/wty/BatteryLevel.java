package com.tornenor.wty;

/**
 * Battery charge from the battery broadcast: total is the scale, used is what is missing to it.
 */
public class BatteryLevel {

    private final double total;
    private final double used;

    public BatteryLevel(double total, double used) {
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
