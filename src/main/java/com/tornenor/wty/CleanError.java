package com.tornenor.wty;

/**
 * A failure of a scan or a clean, with a message.
 */
public class CleanError extends Exception {

    public CleanError(String message) {
        super(message);
    }
}
