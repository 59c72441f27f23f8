package com.tornenor.wty;

/**
 * Selection of the large-file list; active when every row is checked.
 */
public class DeleteState extends SelectionState {

    public DeleteState(int count, int total) {
        super(count, total);
    }

    public boolean isActive() {
        return isAllSelected();
    }
}
