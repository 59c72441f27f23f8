/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

/**
 * The ad engine's controller: takes app events, preloads and releases placements. It remembers
 * the last event it was handed.
 */
public class AdController {

    private AppEvent lastEvent;

    public void handleEvent(AppEvent event) {
        lastEvent = event;
    }

    public AppEvent getLastEvent() {
        return lastEvent;
    }

    public void preload(AppEvent event) {
    }

    public void release(AppEvent event) {
    }

    /** The placement's ad slot; nothing is loaded, so its view is null. */
    public AdHandle getAd(AppEvent event) {
        return new AdHandle();
    }
}
