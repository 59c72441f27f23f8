/*
 * Gives the milliseconds since the first-start time stored under ProcessTracker's key.
 */
package com.tornenor.wty;

/**
 * The time since the app first started.
 */
public class TimeTracker {

    private static final TimeTracker INSTANCE = new TimeTracker();

    public static TimeTracker getInstance() {
        return INSTANCE;
    }

    public long getElapsed() {
        long first = PrefsHelper.getInstance().getLong(ProcessTracker.KEY_FIRST_START, 0);
        // A stored 0 means no first start is recorded, and returns 0 rather than the whole epoch
        // time.
        return first == 0 ? 0 : System.currentTimeMillis() - first;
    }
}
