/*
 * Reads the battery percentage from the sticky battery broadcast. It keeps the charging-screen
 * flag in PrefsHelper under one key, which defaults to true when never set.
 */
package com.tornenor.wty;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Device settings the screens read, and the charging screen switch.
 */
public class SettingsStore {

    private final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    /** The battery level in percent, from the last battery broadcast. */
    public int getBatteryLevel() {
        // A null receiver registers nothing and only returns the sticky broadcast, which is null
        // when none exists.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales to percent: level 45 of scale 50 gives 90. A scale of 0 or less returns the raw
        // level instead of dividing by it.
        return scale > 0 ? level * 100 / scale : level;
    }

    public boolean isChargingEnabled() {
        return PrefsHelper.getInstance().getBoolean("charging_enabled", true);
    }

    public void setChargingEnabled(boolean enabled) {
        PrefsHelper.getInstance().putBoolean("charging_enabled", enabled);
    }
}
