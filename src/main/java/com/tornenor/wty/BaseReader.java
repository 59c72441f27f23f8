package com.tornenor.wty;

/**
 * Base of the app's readers.
 */
public abstract class BaseReader {
}
