package com.tornenor.wty;

/**
 * Thrown when a file cannot be removed.
 */
public class CleanException extends CleanError {

    public CleanException(String message) {
        super(message);
    }
}
