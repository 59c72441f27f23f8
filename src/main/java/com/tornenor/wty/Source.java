package com.tornenor.wty;

/**
 * A source of bytes.
 */
public interface Source {
}
