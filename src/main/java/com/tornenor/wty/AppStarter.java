package com.tornenor.wty;

import android.content.Context;

public class AppStarter {

    /**
     * Hands the given context straight to AppInitializer.
     */
    public static void init(Context context) {
        AppInitializer.init(context);
    }
}
