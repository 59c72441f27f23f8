package com.tornenor.wty;

final class Assertions {

    /**
     * Returns index, or throws IndexOutOfBoundsException when it lies outside [start, limit).
     */
    static int checkIndex(int index, int start, int limit) {
        if (index < start || index >= limit) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }
}
