package com.tornenor.wty;

/**
 * A node of a tree.
 */
interface Node {
}
