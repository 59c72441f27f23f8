package com.tornenor.wty;

/**
 * An item that an ItemFilter checks.
 */
public interface Item {
}
