/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

import android.view.View;

/**
 * The ad engine's loads and cached ads, under each name the app calls them by. Loads load
 * nothing, so every view and ad is null.
 */
public class AdCache {

    public void load(AppEvent event) {
    }

    public void loadAd(AppEvent event) {
    }

    public void preload(AppEvent event) {
    }

    public void register(AppEvent event) {
    }

    public View getView(AppEvent event) {
        return null;
    }

    public View getAdView(AppEvent event) {
        return null;
    }

    public Object getAd(AppEvent event) {
        return null;
    }

    public void releaseAdView(AppEvent event) {
    }
}
