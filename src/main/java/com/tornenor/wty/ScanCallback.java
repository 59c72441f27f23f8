package com.tornenor.wty;

import java.util.ArrayList;

/**
 * Reports of the cache scan.
 */
public interface ScanCallback extends ScanTask.Callback {

    void onCacheScanned(ArrayList<CleanItem> caches, ArrayList<CleanItem> residues, ArrayList<CleanItem> logs);
}
