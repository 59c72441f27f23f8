/*
 * Passes CleanManager's scan callbacks on to the JunkCleanView and runs deletion on an AsyncTask.
 * prepare should run before the scan, so that the screen's list has the four groups that the size
 * updates address by position 0 to 3. startScan registers this presenter as the manager's listener
 * before scanning. During the scan, every found item adds to scannedSize, which onScanStart
 * resets, and the running total is shown formatted. Per-category totals arrive in onCacheScanned
 * and onStorageScanned, and onResult hands the result over and switches the screen to state 0.
 */
package com.tornenor.wty;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.screw.fancy.clean.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Runs the junk scan through CleanManager, hands its progress and result to the screen, and
 * deletes the selected files.
 */
public class JunkCleanPresenter extends BasePresenter<JunkCleanView> implements CleanManager.Listener, CleanCallback {

    private long scannedSize;

    public JunkCleanPresenter(JunkCleanView view) {
        super(view);
    }

    /**
     * Shows the empty groups, in the order of the result's tags: storage, cache, log, residue.
     */
    public void prepare() {
        ArrayList<JunkGroup> groups = new ArrayList<>();
        groups.add(new JunkGroup(getContext().getString(R.string.junk_storage)));
        groups.add(new JunkGroup(getContext().getString(R.string.junk_cache)));
        groups.add(new JunkGroup(getContext().getString(R.string.junk_log)));
        groups.add(new JunkGroup(getContext().getString(R.string.junk_residue)));
        view.showList(groups);
    }

    public void startScan() {
        CleanManager.getInstance().setListener(this);
        CleanManager.getInstance().scan();
    }

    /**
     * Deletes the files of the given rows in the background.
     */
    @SuppressLint("StaticFieldLeak")
    public void clean(final List<ItemWrapper> items) {
        // The task reports through this presenter's own callback methods: onStart before the work,
        // then onFinish or onError after it, both on the main thread.
        final CleanCallback callback = this;
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                callback.onStart();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean ok = true;
                // A CleanException on one item marks the run as failed but does not stop the loop,
                // so the remaining items are still cleaned.
                for (ItemWrapper item : items) {
                    try {
                        item.getItem().clean();
                    } catch (CleanException e) {
                        ok = false;
                    }
                }
                return ok;
            }

            @Override
            protected void onPostExecute(Boolean ok) {
                if (ok) {
                    callback.onFinish();
                } else {
                    callback.onError();
                }
            }
        }.execute();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        view.onFinished();
    }

    /**
     * Files that could not be removed stay on storage; the run is over all the same.
     */
    @Override
    public void onError() {
        view.onFinished();
    }

    @Override
    public void onScanStart() {
        scannedSize = 0;
        // State 1 tells the screen and its adapter that scanning is under way.
        view.onStateChanged(1);
    }

    @Override
    public void onItemFound(CleanItem item) {
        view.onScanStarted(item);
        addScanned(item);
    }

    @Override
    public void onStorageItemFound(CleanItem item) {
        view.onScanProgress(item);
        addScanned(item);
    }

    private void addScanned(CleanItem item) {
        // Both kinds of found item add to the same running total.
        scannedSize += item.getSize();
        view.showScanSize(formatSize(scannedSize));
    }

    @Override
    public void onCacheScanned(ArrayList<CleanItem> caches, ArrayList<CleanItem> residues, ArrayList<CleanItem> logs) {
        // The lists arrive as caches, residues, logs, but the group order is cache 1, log 2,
        // residue 3, so the logs total goes to position 2 and the residues total to position 3.
        view.onItemUpdated(1, formatSize(sum(caches)));
        view.onItemUpdated(2, formatSize(sum(logs)));
        view.onItemUpdated(3, formatSize(sum(residues)));
        view.refreshList();
    }

    @Override
    public void onStorageScanned(ArrayList<CleanItem> junkCaches) {
        view.onItemUpdated(0, formatSize(sum(junkCaches)));
        view.refreshList();
    }

    @Override
    public void onResult(CleanResult result) {
        view.onCleanResult(result);
        view.onStateChanged(0);
    }

    private static long sum(ArrayList<CleanItem> items) {
        long size = 0;
        for (CleanItem item : items) {
            size += item.getSize();
        }
        return size;
    }

    /**
     * Human-readable size, e.g. "0B", "1.5KB", "3.4MB".
     */
    public static String formatSize(long size) {
        // The thresholds are 1024, 1024² and 1024³. For example, 1536 gives 1536/1024 = 1.5, shown
        // as "1.5KB", and 3565158 gives about 3.4, shown as "3.4MB". Sizes under 1024, negative
        // ones included, print as whole bytes, and Locale.US keeps a dot as the decimal mark.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024f * 1024 * 1024));
    }
}
