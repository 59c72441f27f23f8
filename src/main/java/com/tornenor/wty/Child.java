package com.tornenor.wty;

/**
 * Anything that can stand in a node's list of children.
 */
public interface Child {
}
