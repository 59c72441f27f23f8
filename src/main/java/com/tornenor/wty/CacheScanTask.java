/*
 * scan fills three lists from a storage root, and report hands them to the callback in one call,
 * so scan must run before report. Folders under Android/data are named by package: a name the
 * package manager knows gives that app's cache folder as an item, and any other name gives the
 * whole folder as a residue. A separate item collects the .log files found anywhere under the
 * root.
 */
package com.tornenor.wty;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds on the shared storage the cache folders that installed apps keep under Android/data, the
 * folders there of apps that are no longer installed, and log files elsewhere.
 */
public class CacheScanTask extends ScanTask<ScanCallback> {

    private final ArrayList<CleanItem> caches = new ArrayList<>();
    private final ArrayList<CleanItem> residues = new ArrayList<>();
    private final ArrayList<CleanItem> logs = new ArrayList<>();

    public CacheScanTask(ScanCallback callback) {
        super(callback);
    }

    @Override
    protected void scan(File root) {
        PackageManager pm = AppContext.getApplication().getPackageManager();
        // listFiles returns null when the folder is missing or unreadable, and the loop then runs
        // over an empty array.
        File[] dirs = new File(root, "Android/data").listFiles();
        for (File dir : dirs == null ? new File[0] : dirs) {
            if (!dir.isDirectory()) {
                continue;
            }
            CleanItem item;
            try {
                // The folder name is used as the package name; NameNotFoundException sends the
                // folder to the residue list instead.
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
        // Android is passed as the folder to skip, so log files inside app data are left out of
        // this item.
        logItem.addFiles(root, new File(root, "Android"), ".log");
        add(logs, logItem);
    }

    @Override
    protected void report() {
        callback.onCacheScanned(caches, residues, logs);
    }
}
