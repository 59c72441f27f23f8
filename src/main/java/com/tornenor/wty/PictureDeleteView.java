/*
 * Callbacks from the presenter and the grid adapter to the picture screen: loaded pictures, check
 * counts and deleted paths.
 */
package com.tornenor.wty;

import java.util.HashSet;
import java.util.List;

/**
 * The picture grid screen.
 */
public interface PictureDeleteView extends BaseView {
    void showPictures(List<PictureInfo> pictures);

    void updateSelection(SelectionState state);

    void onDeleteSuccess(HashSet<String> paths);
}
