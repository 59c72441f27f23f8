package com.tornenor.wty;

import android.graphics.drawable.Drawable;

/**
 * One row of the scan lists: an app with the size it takes (bytes), checked for cleaning by
 * default.
 */
public class JunkItem {

    private final String packageName;
    private final String name;
    private final Drawable icon;
    private final long size;
    private boolean checked = true;

    public JunkItem(String packageName, String name, Drawable icon, long size) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.size = size;
    }

    /** Bytes as megabytes with one decimal, e.g. 12.5. */
    public static double toMb(long bytes) {
        return Math.round(bytes * 10.0 / (1024 * 1024)) / 10.0;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
