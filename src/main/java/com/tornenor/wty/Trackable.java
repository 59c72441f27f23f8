package com.tornenor.wty;

/**
 * Something that can be tracked.
 */
public interface Trackable {
}
