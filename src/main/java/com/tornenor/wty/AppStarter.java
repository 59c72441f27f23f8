package com.tornenor.wty;

import android.content.Context;

public class AppStarter {

    /**
     * Hands the given context straight to SdkInit, the start-up init KeepMainApplication runs.
     */
    public static void init(Context context) {
        SdkInit.init(context);
    }
}
