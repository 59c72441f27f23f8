package com.tornenor.wty;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened by the home-screen shortcut: opens the app and closes.
 */
public class ShortcutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }
}
