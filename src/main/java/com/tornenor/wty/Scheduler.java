package com.tornenor.wty;

/**
 * Schedules the keeper's half-hourly daemon alarm, which the system receiver hands to the ad module.
 */
public final class Scheduler {

    private Scheduler() {
    }

    public static void init() {
        ServiceScheduler.schedule(AppContext.getCurrent(), 30);
    }
}
