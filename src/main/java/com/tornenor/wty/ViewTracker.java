package com.tornenor.wty;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Keeps the ad view shown last, without holding on to it.
 */
public class ViewTracker {

    private static final ViewTracker INSTANCE = new ViewTracker();

    private WeakReference<View> tracked = new WeakReference<>(null);

    public static ViewTracker getInstance() {
        return INSTANCE;
    }

    public void track(View view) {
        tracked = new WeakReference<>(view);
    }

}
