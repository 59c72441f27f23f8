/*
 * Tracks the currently resumed activity through lifecycle callbacks, and offers package-manager
 * look-ups that return a fallback instead of throwing. getTopActivity returns null until init has
 * been called and an activity has resumed.
 */
package com.tornenor.wty;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Package look-ups and the activity on top.
 */
public final class AppUtils {

    /**
     * Weak so that a tracked activity can still be garbage-collected; get may then return null.
     */
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private AppUtils() {
    }

    /** Follows the resumed activity from now on. */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) {
                // Every resume replaces the reference, so the most recently resumed activity wins.
                topActivity = new WeakReference<>(a);
            }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                // Cleared only when the destroyed activity is the one held, since another activity
                // may have resumed after it.
                if (topActivity.get() == a) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (Exception e) {
            // Any failure, such as the package not being installed, falls back to the package name
            // itself.
            return packageName;
        }
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            // Null when the icon cannot be loaded.
            return null;
        }
    }

    public static long getInstallTime(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (Exception e) {
            // Zero, meaning the epoch, when the package cannot be looked up.
            return 0;
        }
    }
}
