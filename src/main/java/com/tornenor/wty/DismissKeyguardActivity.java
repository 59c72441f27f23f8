/*
 * Gets the keyguard out of the way and closes itself within onCreate, so it never stays on screen.
 */
package com.tornenor.wty;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

/**
 * Asks the system to dismiss the keyguard, then finishes.
 */
public class DismissKeyguardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 26 the system is asked directly to dismiss the keyguard, and older versions set
        // the window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        // The activity finishes right after the request, without waiting for any result.
        finish();
    }
}
