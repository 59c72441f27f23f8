package com.tornenor.wty;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Walks the shared storage in the background for temporary and other leftover files, outside the
 * Android folder that the cache scan covers.
 */
public class StorageScanTask extends AsyncTask<Void, CleanItem, Boolean> {

    private final StorageCallback callback;
    private final ArrayList<CleanItem> junkCaches = new ArrayList<>();

    public StorageScanTask(StorageCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File root = Environment.getExternalStorageDirectory();
        if (root.listFiles() == null) {
            return false;
        }
        CleanItem item = new CleanItem(root, "tmp");
        item.addFiles(root, new File(root, "Android"), ".tmp", ".temp");
        if (!item.getChildren().isEmpty()) {
            junkCaches.add(item);
        }
        for (Child child : item.getChildren()) {
            publishProgress((CleanItem) child);
        }
        return true;
    }

    @Override
    protected void onProgressUpdate(CleanItem... items) {
        callback.onItemFound(items[0]);
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            callback.onStorageScanned(junkCaches);
            callback.onDone();
        } else {
            callback.onError();
        }
    }

    /**
     * A cancelled scan reports as failed, so the manager still delivers one result.
     */
    @Override
    protected void onCancelled() {
        callback.onError();
    }
}
