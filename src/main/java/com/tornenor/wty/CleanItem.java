package com.tornenor.wty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A file found by a scan, or a folder that holds such files as its children. A folder's size is
 * the sum of its children.
 */
public class CleanItem extends CleanUnit {

    private final String label;
    private final List<Child> children = new ArrayList<>();

    public CleanItem(File file, String label) {
        super(file, file.isFile() ? file.length() : 0);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getDetail() {
        return getFile().getPath();
    }

    @Override
    public List<Child> getChildren() {
        return children;
    }

    /**
     * Adds every file under dir, except in the folder skip, whose name ends with one of the
     * suffixes (every file when none are given).
     */
    public void addFiles(File dir, File skip, String... suffixes) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (!file.equals(skip)) {
                    addFiles(file, skip, suffixes);
                }
            } else if (matches(file.getName(), suffixes)) {
                children.add(new CleanItem(file, file.getName()));
                size += file.length();
            }
        }
    }

    private static boolean matches(String name, String[] suffixes) {
        for (String suffix : suffixes) {
            if (name.toLowerCase().endsWith(suffix)) {
                return true;
            }
        }
        return suffixes.length == 0;
    }
}
