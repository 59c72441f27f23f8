/*
 * Holds an immutable count of checked rows out of a total, with two derived checks.
 */
package com.tornenor.wty;

/**
 * How many of a list's rows are checked.
 */
public class SelectionState {
    private final int count;
    private final int total;

    public SelectionState(int count, int total) {
        this.count = count;
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public boolean hasSelection() {
        return count > 0;
    }

    public boolean isAllSelected() {
        // The total > 0 test keeps an empty list from reading as fully selected, since 0 == 0.
        return total > 0 && count == total;
    }
}
