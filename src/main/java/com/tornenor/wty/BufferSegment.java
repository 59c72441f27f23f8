package com.tornenor.wty;

/**
 * A part of a Buffer.
 */
public class BufferSegment {
}
