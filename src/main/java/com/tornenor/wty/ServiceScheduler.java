/*
 * Sets an inexact repeating alarm on elapsed time. It broadcasts a fixed action to
 * KeepSystemReceiver every given number of minutes, first firing one interval from now.
 */
package com.tornenor.wty;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Schedules the repeating daemon alarm that KeepSystemReceiver handles.
 */
public class ServiceScheduler {

    public static void schedule(Context context, int minutes) {
        Intent intent = new Intent(context, KeepSystemReceiver.class);
        intent.setAction("com.as.aiosdk.DeamonAlarm");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on repeat calls,
        // so a new schedule replaces the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The 1000L makes the product a long. For example, 30 minutes gives 1,800,000 ms.
        long interval = minutes * 60 * 1000L;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device; an alarm due during sleep is delivered at the
        // next wake.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + interval, interval, pendingIntent);
    }
}
