/*
 * The large-file screen receives its rows, the delete button's state, and the ids that were
 * deleted.
 */
package com.tornenor.wty;

import java.util.HashSet;
import java.util.List;

/**
 * The large-file screen.
 */
public interface JunkView extends BaseView {
    void showList(List<JunkGroup> groups);

    void updateDeleteButton(DeleteState state);

    void onDeleted(HashSet<String> deletedIds);
}
