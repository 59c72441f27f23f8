package com.tornenor.wty;

import java.util.ArrayList;

/**
 * The junk cleaner screen as its presenter and list adapter see it.
 */
public interface JunkCleanView extends BaseView {

    void showList(ArrayList<JunkGroup> groups);

    void toggleGroup(boolean expanded, int groupPosition);

    void refreshList();

    /**
     * 1 while scanning, 0 once the result is shown.
     */
    void onStateChanged(int junkState);

    void showScanSize(String scanSize);

    void onScanStarted(CleanItem item);

    void onScanProgress(CleanItem item);

    void onItemUpdated(int groupPosition, String childSize);

    void onCleanResult(CleanResult result);

    void updateSelectedSize(String selectedSize, long selectedBytes);

    void onFinished();
}
