package com.tornenor.wty;

/**
 * A log upload that failed, with its code (10: the upload failed).
 */
public class LogException extends Exception {

    private final int code;

    public LogException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
