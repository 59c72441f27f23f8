/*
 * Installs a process-wide handler that logs any uncaught exception and then passes it on to the
 * handler that was there before.
 */
package com.tornenor.wty;

import android.content.Context;

/**
 * Logs an uncaught exception before the default handler takes it.
 */
public final class CrashInit {

    private CrashInit() {
    }

    public static void init(Context context) {
        // The old handler is captured before the new one is set, so it still receives each
        // exception after logging.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                Logger.logException(e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }
}
