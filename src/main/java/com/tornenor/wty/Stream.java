package com.tornenor.wty;

/**
 * An open stream of data.
 */
public interface Stream {
}
