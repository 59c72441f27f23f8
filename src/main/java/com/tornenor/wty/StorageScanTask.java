package com.tornenor.wty;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds on the shared storage temporary and other leftover files, outside the Android folder that
 * the cache scan covers.
 */
public class StorageScanTask extends ScanTask<StorageCallback> {

    private final ArrayList<CleanItem> junkCaches = new ArrayList<>();

    public StorageScanTask(StorageCallback callback) {
        super(callback);
    }

    @Override
    protected void scan(File root) {
        CleanItem item = new CleanItem(root, "tmp");
        item.addFiles(root, new File(root, "Android"), ".tmp", ".temp");
        add(junkCaches, item);
    }

    @Override
    protected void report() {
        callback.onStorageScanned(junkCaches);
    }
}
