package com.tornenor.wty;

import android.content.Context;

/**
 * Asks the ad module to preload the swipe placement.
 */
public class Preloader {

    private final Context context;

    public Preloader(Context context) {
        this.context = context;
    }

    public void load() {
        ((KeepMainApplication) context.getApplicationContext()).getAdControllerOrCreate().preload(AppEvent.SWIPE);
    }
}
