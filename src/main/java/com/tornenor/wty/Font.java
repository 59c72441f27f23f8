package com.tornenor.wty;

/**
 * A font that a composition lists.
 */
public class Font {
}
