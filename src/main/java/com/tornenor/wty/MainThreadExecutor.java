/*
 * Static helpers that post Runnables to one shared Handler. init must run first, on the thread
 * whose Looper should run them, since new Handler() binds to the caller's Looper.
 */
package com.tornenor.wty;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainThreadExecutor {
    private static Handler mainHandler;
    private static ExecutorService executor;

    public static void init() {
        mainHandler = new Handler();
        executor = Executors.newFixedThreadPool(5);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable,long delay) {
        mainHandler.postDelayed(runnable,delay);
    }
}
