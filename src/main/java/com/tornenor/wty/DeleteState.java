package com.tornenor.wty;

/**
 * Selection of the large-file list.
 */
public class DeleteState extends SelectionState {

    public DeleteState(int count, int total) {
        super(count, total);
    }
}
