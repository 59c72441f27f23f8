/*
 * Declares a byte stream built on okio's Source, with buffer access, an end-of-data check, a
 * length requirement, fixed-width number reads, skipping, byte-array and line reads, peeking and
 * byte search; implementations define how each read behaves.
 */
package com.tornenor.wty;

import java.io.IOException;

import okio.Buffer;
import okio.Source;

public interface BinarySource extends Source {
    Buffer buffer();

    boolean isExhausted() throws IOException;

    void require(long byteCount) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    short readShortLe() throws IOException;

    int readInt() throws IOException;

    int readIntLe() throws IOException;

    long readLongLe() throws IOException;

    void skip(long byteCount) throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArrayAt(long byteCount) throws IOException;

    String readUtf8Line() throws IOException;

    BufferSegment peek(long byteCount) throws IOException;

    long indexOf(byte b) throws IOException;

}
