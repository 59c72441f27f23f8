/*
 * CleanError subtype for scan failures, carrying only a message.
 */
package com.tornenor.wty;

public class ScanException extends CleanError {

  public ScanException(String message) {
    super(message);
  }
}
