package com.tornenor.wty;

/**
 * What the opener of the game page hands to it and gets back in each GameWebCallback call.
 */
public class GameWebPayload {

    /**
     * Told when a link opened another app.
     */
    public interface Callback {
        void onIntentStarted();
    }
}
