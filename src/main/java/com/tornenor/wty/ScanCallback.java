package com.tornenor.wty;

import java.util.ArrayList;

/**
 * Reports of the cache scan, on the main thread.
 */
public interface ScanCallback {

    void onStart();

    void onItemFound(CleanItem item);

    void onCacheScanned(ArrayList<CleanItem> caches, ArrayList<CleanItem> residues, ArrayList<CleanItem> logs);

    void onDone();

    void onError();
}
