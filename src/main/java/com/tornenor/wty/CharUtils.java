/*
 * Holds shared character and int constants and a linear membership test over a char array.
 */
package com.tornenor.wty;

public final class CharUtils extends BaseReader {

  static final char[] VALID_CHARS = "0123456789-$:/.+ABCD".toCharArray();

  static final int[] EMPTY_INTS = {};

  private static final char[] LETTERS_A_D = "ABCD".toCharArray();

  /**
   * Returns false for a null array as well as when the key is absent.
   */
  static boolean containsChar(char[] array, char key) {
    if (array != null) {
      for (char c : array) {
        if (c == key) {
          return true;
        }
      }
    }
    return false;
  }

}
