package com.tornenor.wty;

/**
 * Told what the game page does, with the payload it was started with.
 */
public interface GameWebCallback {
    void onOpened(GameWebPayload payload);

    void onExternalLaunch(GameWebPayload payload);

    void onClosed(GameWebPayload payload);
}
