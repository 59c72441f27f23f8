package com.tornenor.wty;

/**
 * Storage use in GB, posted by the home screen for the storage gauge.
 */
public class StorageChangedEvent {
    private final double used;
    private final double total;

    public StorageChangedEvent(double used, double total) {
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
