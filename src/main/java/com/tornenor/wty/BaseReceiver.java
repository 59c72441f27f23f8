/*
 * Turns each received broadcast into a start command for this app's own service.
 */
package com.tornenor.wty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A keeper receiver: any broadcast it gets starts the keeper service.
 */
public class BaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent("com.as.aiosdk.KEEPER_ACTION_START_SERVICE");
        // Limits the action to this package, since Android 5 and later reject implicit service
        // intents.
        service.setPackage(context.getPackageName());
        try {
            context.startService(service);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
