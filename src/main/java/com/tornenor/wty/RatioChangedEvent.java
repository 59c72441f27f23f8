package com.tornenor.wty;

/**
 * Memory use in GB, posted by the home screen for the memory gauge.
 */
public class RatioChangedEvent {
    private final double used;
    private final double total;

    public RatioChangedEvent(double used, double total) {
        this.used = used;
        this.total = total;
    }

    public double getUsed() {
        return used;
    }

    public double getTotal() {
        return total;
    }
}
