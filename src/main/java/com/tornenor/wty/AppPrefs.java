package com.tornenor.wty;

/**
 * The app's stored state, reached without the component.
 */
public class AppPrefs extends PrefStore {

    private static final AppPrefs INSTANCE = new AppPrefs();

    public static AppPrefs getInstance() {
        return INSTANCE;
    }
}
