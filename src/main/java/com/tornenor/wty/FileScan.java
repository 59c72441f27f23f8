package com.tornenor.wty;

import android.app.Activity;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * The file screens' search: lists off the main thread the files on the device's storage that
 * accept takes, stores their total size under a preference key, and hands them to show on the
 * main thread while the screen is alive.
 */
public abstract class FileScan implements FileFilter {

    protected abstract void show(List<File> files);

    /** A null key stores nothing. */
    public void start(final Activity activity, final String key) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> files = findFiles(Environment.getExternalStorageDirectory());
                long total = 0;
                for (File file : files) {
                    total += file.length();
                }
                if (key != null) {
                    PrefsHelper.getInstance().putString(key, Formatter.formatFileSize(activity, total));
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isDestroyed()) {
                            show(files);
                        }
                    }
                });
            }
        }).start();
    }

    /** Every file under dir, hidden folders left out, that accept takes. */
    private List<File> findFiles(File dir) {
        List<File> found = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return found;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                if (!f.getName().startsWith(".")) {
                    found.addAll(findFiles(f));
                }
            } else if (accept(f)) {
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
}
