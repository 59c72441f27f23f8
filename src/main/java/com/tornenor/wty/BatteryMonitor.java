/*
 * Wraps two battery reads in cold Observables that run only when subscribed, on the subscribing
 * thread. Both results carry a total and the part missing from it.
 */
package com.tornenor.wty;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Reads the battery figures of the device: the level from the sticky battery broadcast and the
 * remaining capacity from BatteryManager.
 */
public class BatteryMonitor {

    private final Context context;

    private BatteryMonitor(Context context) {
        this.context = context;
    }

    public static BatteryMonitor create() {
        // Uses the application rather than an activity, so a monitor that outlives a screen holds
        // no reference to it.
        return new BatteryMonitor(AppContext.getCurrent());
    }

    public Observable<BatteryLevel> observeLevel() {
        return Observable.fromCallable(new Callable<BatteryLevel>() {
            @Override
            public BatteryLevel call() {
                // A null receiver registers nothing and just returns the last sticky battery
                // intent, or null when there is none.
                Intent intent = context.registerReceiver(null,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                // Level 80 and scale 100 yield total 100 and used 20; with no intent, both are 0.
                return new BatteryLevel(scale, scale - level);
            }
        });
    }

    public Observable<BatteryUsage> observeUsage() {
        return Observable.fromCallable(new Callable<BatteryUsage>() {
            @Override
            public BatteryUsage call() {
                BatteryManager batteryManager = (BatteryManager)
                        context.getSystemService(Context.BATTERY_SERVICE);
                int capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                // Capacity is a percentage, so 73 gives total 100 and used 27.
                return new BatteryUsage(100, 100 - capacity);
            }
        });
    }
}
