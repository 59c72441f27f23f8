package com.tornenor.wty;

import java.util.ArrayList;

/**
 * Reports of the storage scan.
 */
public interface StorageCallback extends ScanTask.Callback {

    void onStorageScanned(ArrayList<CleanItem> junkCaches);
}
