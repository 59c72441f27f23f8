package com.tornenor.wty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Feedback goes to the app's page in the store, where users rate and review it.
 */
public class FeedbackHelper {

    private static final FeedbackHelper INSTANCE = new FeedbackHelper();

    public static FeedbackHelper getInstance() {
        return INSTANCE;
    }

    /** Without a store app the exception is logged and the screen stays. */
    public void open(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }
}
