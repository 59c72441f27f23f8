package com.tornenor.wty;

/**
 * Holds a T.
 */
public interface Holder<T> {
}
