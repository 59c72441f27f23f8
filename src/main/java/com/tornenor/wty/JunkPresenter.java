/*
 * Scans storage with a FileScan that keeps files of at least LARGE_SIZE bytes or files that
 * hasSuffix matches against VIDEO. Each kept file becomes a JunkGroup row titled by its name, with
 * its path as id and its length formatted for the activity. Deletion goes by those path ids
 * through FileScan.deleteFiles, and the set that call returns is passed on to the view.
 */
package com.tornenor.wty;

import android.app.Activity;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Finds the large and video files on the device's storage, and deletes the chosen ones.
 */
public class JunkPresenter extends BasePresenter<JunkView> {
    /**
     * 10 × 1024 × 1024 = 10485760 bytes; a file of exactly this length is kept.
     */
    static final long LARGE_SIZE = 10L * 1024 * 1024;

    private static final String[] VIDEO = {".mp4", ".3gp", ".mkv", ".avi", ".mov", ".wmv", ".flv", ".webm", ".rmvb"};

    public JunkPresenter(JunkView view) {
        super(view);
    }

    /** Stores the files' total as "videoSize". */
    public void loadData() {
        final Activity activity = view.getActivity();
        new FileScan() {
            @Override
            public boolean accept(File f) {
                return f.length() >= LARGE_SIZE || hasSuffix(f, VIDEO);
            }

            @Override
            protected void show(List<File> files) {
                List<JunkGroup> groups = new ArrayList<>();
                for (File file : files) {
                    JunkGroup group = new JunkGroup(file.getName());
                    group.setId(file.getPath());
                    group.setSize(Formatter.formatFileSize(activity, file.length()));
                    groups.add(group);
                }
                view.showList(groups);
            }
        }.start(activity, "videoSize");
    }

    public void deleteJunk(HashSet<String> ids) {
        view.onDeleted(FileScan.deleteFiles(ids));
    }

    public void deleteJunk(String id) {
        // Wraps the one id in a mutable set, so deleting a single row goes through the same path
        // as a batch.
        deleteJunk(new HashSet<>(Collections.singleton(id)));
    }
}
