package com.tornenor.wty;

import android.app.Activity;
import android.os.Build;

/**
 * Colours the status bar where the system allows it (Android 5.0 and later).
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
