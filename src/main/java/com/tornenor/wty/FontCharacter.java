package com.tornenor.wty;

/**
 * One character of a composition's font.
 */
public class FontCharacter {
}
