package com.tornenor.wty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by the home-screen shortcut: opens its target, or the app when the target is not
 * there, and closes.
 */
public class ShortcutActivity extends Activity {

    static final String EXTRA_TARGET = "target";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        try {
            intent = new Intent(this, Class.forName(getIntent().getStringExtra(EXTRA_TARGET)));
        } catch (Exception e) {
            intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        }
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }
}
