package com.tornenor.wty;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Schedules the keeper's daemon alarm, which the system receiver hands to the ad module.
 */
public final class Scheduler {

    static final String ACTION_DAEMON_ALARM = "com.as.aiosdk.DeamonAlarm";

    private Scheduler() {
    }

    public static void init() {
        Context context = AppContext.getCurrent();
        Intent intent = new Intent(ACTION_DAEMON_ALARM).setClass(context, KeepSystemReceiver.class);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR,
                AlarmManager.INTERVAL_HALF_HOUR, pending);
    }
}
