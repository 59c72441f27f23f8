/*
 * Registers as a screen in onCreate and unregisters in onDestroy, so dispatched messages arrive
 * only while it is alive; handleMessage ignores them unless overridden.
 */
package com.tornenor.wty;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the result popups: receives the app's messages while alive.
 */
public class BaseResultActivity extends AppCompatActivity implements AppContext.Screen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs AppContext.onCreate to have run, since getCurrent is null before it.
        AppContext.getCurrent().addScreen(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContext.getCurrent().removeScreen(this);
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
