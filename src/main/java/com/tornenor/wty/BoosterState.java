/*
 * Holds a checked count and a row count for the booster, and answers whether any rows or all rows
 * are checked.
 */
package com.tornenor.wty;

/**
 * How many of the booster's rows are checked.
 */
public class BoosterState {

    private final int selected;
    private final int total;

    public BoosterState(int selected, int total) {
        this.selected = selected;
        this.total = total;
    }

    public boolean hasSelection() {
        return selected > 0;
    }

    public boolean isAllSelected() {
        // The total > 0 test keeps an empty list from counting as fully selected, so 0 of 0 gives
        // false.
        return total > 0 && selected == total;
    }
}
