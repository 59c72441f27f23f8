package com.tornenor.wty;

import android.content.Context;

/**
 * Records the app's first start, from which its time of use counts.
 */
public final class ProcessTracker {

    static final String KEY_FIRST_START = "first_start_time";

    private ProcessTracker() {
    }

    public static void init(Context context) {
        if (PrefsHelper.getInstance().getLong(KEY_FIRST_START, 0) == 0) {
            PrefsHelper.getInstance().putLong(KEY_FIRST_START, System.currentTimeMillis());
        }
    }

    /** Nothing to record: a process is not told reliably that it ends. */
    public static void onTerminate(Context context) {
    }
}
