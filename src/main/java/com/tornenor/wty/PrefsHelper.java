/*
 * Wraps the private "clean_prefs" SharedPreferences file behind one shared instance. Its typed
 * getters take defaults, and each setter writes a single value.
 */
package com.tornenor.wty;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences.
 */
public class PrefsHelper {

    private static PrefsHelper instance;

    private final Context context;

    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("clean_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance() {
        // The instance is rebuilt when AppContext returns a different application object than the
        // one it was made with, so it does not keep reading through an older context.
        if (instance == null || instance.context != AppContext.getApplication()) {
            instance = new PrefsHelper(AppContext.getApplication());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following get sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
