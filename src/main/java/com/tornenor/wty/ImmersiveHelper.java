/*
 * Turns the translucent status bar and translucent navigation bar flags on or off together on the
 * given activity's window. Passing false clears both flags, which undoes an earlier call with
 * true.
 */
package com.tornenor.wty;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Makes the status and navigation bars translucent, or opaque again.
 */
public class ImmersiveHelper {

    public static void setTranslucent(Activity activity, boolean translucent) {
        int flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        if (translucent) {
            activity.getWindow().addFlags(flags);
        } else {
            activity.getWindow().clearFlags(flags);
        }
    }
}
