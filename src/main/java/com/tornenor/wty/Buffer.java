package com.tornenor.wty;

/**
 * Bytes held in memory.
 */
public class Buffer {
}
