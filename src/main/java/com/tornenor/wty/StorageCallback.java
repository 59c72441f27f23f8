package com.tornenor.wty;

import java.util.ArrayList;

/**
 * Reports of the storage scan, on the main thread.
 */
public interface StorageCallback {

    void onStart();

    void onItemFound(CleanItem item);

    void onStorageScanned(ArrayList<CleanItem> junkCaches);

    void onDone();

    void onError();
}
