package com.tornenor.wty;

/**
 * The bounds that a ProgressListener receives.
 */
public class Rect2 {
}
