package com.tornenor.wty;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A keeper service: stays started so the process keeps running.
 */
public class BaseService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
