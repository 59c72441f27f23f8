/*
 * Immutable pair of a byte array and a count of its bytes.
 */
package com.tornenor.wty;

public final class ByteBlock {
  public final byte[] data;
  public final int length;

  public ByteBlock(byte[] data, int length) {
    this.data = data;
    this.length = length;
  }

}
