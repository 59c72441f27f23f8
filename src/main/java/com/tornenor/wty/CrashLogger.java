package com.tornenor.wty;

import android.util.Log;

/**
 * Logs exceptions that a screen catches and carries on after.
 */
public class CrashLogger {

    public static void log(Throwable throwable) {
        Log.e("CrashLogger", "caught", throwable);
    }
}
