package com.tornenor.wty;

import android.app.Activity;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Finds the large and video files on the device's storage, and deletes the chosen ones.
 */
public class JunkPresenter extends BasePresenter<JunkView> {
    static final long LARGE_SIZE = 10L * 1024 * 1024;

    private static final String[] VIDEO = {".mp4", ".3gp", ".mkv", ".avi", ".mov", ".wmv", ".flv", ".webm", ".rmvb"};

    public JunkPresenter(JunkView view) {
        super(view);
    }

    /** Lists the files off the main thread; stores their total as "videoSize". */
    public void loadData() {
        final Activity activity = view.getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<JunkGroup> groups = new ArrayList<>();
                long total = 0;
                for (File file : findFiles(Environment.getExternalStorageDirectory(), new FileFilter() {
                    @Override
                    public boolean accept(File f) {
                        return f.length() >= LARGE_SIZE || hasSuffix(f, VIDEO);
                    }
                })) {
                    JunkGroup group = new JunkGroup(file.getName());
                    group.setId(file.getPath());
                    group.setSize(Formatter.formatFileSize(activity, file.length()));
                    groups.add(group);
                    total += file.length();
                }
                PrefsHelper.getInstance().putString("videoSize", Formatter.formatFileSize(activity, total));
                runOnScreen(activity, new Runnable() {
                    @Override
                    public void run() {
                        view.showList(groups);
                    }
                });
            }
        }).start();
    }

    public void deleteJunk(HashSet<String> ids) {
        view.onDeleted(deleteFiles(ids));
    }

    public void deleteJunk(String id) {
        deleteJunk(new HashSet<>(Collections.singleton(id)));
    }

    /** Every file under dir, hidden folders left out, that the filter accepts. */
    static List<File> findFiles(File dir, FileFilter filter) {
        List<File> found = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return found;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                if (!f.getName().startsWith(".")) {
                    found.addAll(findFiles(f, filter));
                }
            } else if (filter.accept(f)) {
                found.add(f);
            }
        }
        return found;
    }

    static boolean hasSuffix(File f, String[] suffixes) {
        String name = f.getName().toLowerCase(Locale.US);
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /** Deletes the files; returns the paths that are gone. */
    static HashSet<String> deleteFiles(HashSet<String> paths) {
        HashSet<String> deleted = new HashSet<>();
        for (String path : paths) {
            File f = new File(path);
            if (f.delete() || !f.exists()) {
                deleted.add(path);
            }
        }
        return deleted;
    }

    /** Runs the task on the main thread while the screen is still alive. */
    static void runOnScreen(final Activity activity, final Runnable task) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed()) {
                    task.run();
                }
            }
        });
    }
}
