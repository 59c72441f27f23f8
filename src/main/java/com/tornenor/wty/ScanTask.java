package com.tornenor.wty;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * What the cache and storage scans share: a background walk of the shared storage that reports
 * each file it keeps, then its lists. An unreadable storage or a cancelled scan reports as failed,
 * so the manager still delivers one result.
 */
public abstract class ScanTask<C extends ScanTask.Callback> extends AsyncTask<Void, CleanItem, Boolean> {

    /**
     * Reports of a scan, on the main thread.
     */
    public interface Callback {

        void onStart();

        void onItemFound(CleanItem item);

        void onDone();

        void onError();
    }

    protected final C callback;

    protected ScanTask(C callback) {
        this.callback = callback;
    }

    /** Walks the storage root, keeping what it finds with add. */
    protected abstract void scan(File root);

    /** Hands the kept lists to the callback. */
    protected abstract void report();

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
        scan(root);
        return true;
    }

    /**
     * Keeps a container that found files, and reports each of its files.
     */
    protected void add(ArrayList<CleanItem> list, CleanItem container) {
        if (container.getChildren().isEmpty()) {
            return;
        }
        list.add(container);
        for (Child child : container.getChildren()) {
            publishProgress((CleanItem) child);
        }
    }

    @Override
    protected void onProgressUpdate(CleanItem... items) {
        callback.onItemFound(items[0]);
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            report();
            callback.onDone();
        } else {
            callback.onError();
        }
    }

    @Override
    protected void onCancelled() {
        callback.onError();
    }
}
