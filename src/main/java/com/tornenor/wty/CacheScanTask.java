package com.tornenor.wty;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Walks the shared storage in the background: the cache folders that installed apps keep under
 * Android/data, the folders there of apps that are no longer installed, and log files elsewhere.
 */
public class CacheScanTask extends AsyncTask<Void, CleanItem, Boolean> {

    private final ScanCallback callback;
    private final ArrayList<CleanItem> caches = new ArrayList<>();
    private final ArrayList<CleanItem> residues = new ArrayList<>();
    private final ArrayList<CleanItem> logs = new ArrayList<>();

    public CacheScanTask(ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            scan(Environment.getExternalStorageDirectory());
            return true;
        } catch (ScanException e) {
            return false;
        }
    }

    private void scan(File root) throws ScanException {
        if (root.listFiles() == null) {
            throw new ScanException("Cannot read " + root);
        }
        PackageManager pm = AppContext.getApplication().getPackageManager();
        File[] dirs = new File(root, "Android/data").listFiles();
        for (File dir : dirs == null ? new File[0] : dirs) {
            if (!dir.isDirectory()) {
                continue;
            }
            CleanItem item;
            try {
                ApplicationInfo info = pm.getApplicationInfo(dir.getName(), 0);
                item = new CleanItem(new File(dir, "cache"), pm.getApplicationLabel(info).toString());
                item.addFiles(item.getFile(), null);
                add(caches, item);
            } catch (PackageManager.NameNotFoundException e) {
                item = new CleanItem(dir, dir.getName());
                item.addFiles(dir, null);
                add(residues, item);
            }
        }
        CleanItem logItem = new CleanItem(root, "log");
        logItem.addFiles(root, new File(root, "Android"), ".log");
        add(logs, logItem);
    }

    /**
     * Keeps a container that found files, and reports each of its files.
     */
    private void add(ArrayList<CleanItem> list, CleanItem container) {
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
            callback.onCacheScanned(caches, residues, logs);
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
