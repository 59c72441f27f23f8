/*
 * Writes throwables to the Android log as warnings under one fixed tag.
 */
package com.tornenor.wty;

import android.util.Log;

/**
 * The app's error log.
 */
public final class Logger {

    private static final String TAG = "KeepCleaner";

    private Logger() {
    }

    public static void logException(Throwable e) {
        Log.w(TAG, e);
    }
}
