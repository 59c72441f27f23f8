package com.tornenor.wty;

final class Assertions {

    /**
     * Throws IndexOutOfBoundsException when index lies outside [start, limit).
     */
    static void checkIndex(int index, int start, int limit) {
        if (index < start || index >= limit) {
            throw new IndexOutOfBoundsException();
        }
    }
}
