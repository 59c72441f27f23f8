/*
 * What the audio presenter and adapter report to: rows, delete-button state, deleted paths.
 */
package com.tornenor.wty;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The audio screen.
 */
public interface AudioView extends BaseView {
    void showList(ArrayList<MusicBean> items);

    void updateDeleteButton(SelectionState state);

    void onDeleted(HashSet<String> deletedIds);
}
