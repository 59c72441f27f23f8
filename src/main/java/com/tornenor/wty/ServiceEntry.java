/*
 * Starts a service of the wrapped instance's class by an explicit intent; the instance itself is
 * used only for its class.
 */
package com.tornenor.wty;

import android.content.Context;
import android.content.Intent;

/**
 * A service the app starts when it is created.
 */
public class ServiceEntry {

    private final BaseService service;

    public ServiceEntry(String name, BaseService service) {
        this.service = service;
    }

    void start(Context context) {
        // A failure to start is logged and swallowed, so the caller goes on.
        try {
            context.startService(new Intent(context, service.getClass()));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
