package com.tornenor.wty;

import android.content.Intent;
import android.content.IntentFilter;

/**
 * Follows the screen state. Screen on/off reach only a receiver registered at run time, so
 * start() registers the system receiver for them.
 */
public class ScreenMonitor {

    private static final ScreenMonitor INSTANCE = new ScreenMonitor();

    private boolean screenOn = true;

    public static ScreenMonitor getInstance() {
        return INSTANCE;
    }

    public void start() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        AppContext.getCurrent().registerReceiver(new KeepSystemReceiver(), filter);
    }

    public void onScreenOn() {
        screenOn = true;
    }

    public void onScreenOff() {
        screenOn = false;
    }

    public boolean isScreenOn() {
        return screenOn;
    }
}
