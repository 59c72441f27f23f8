/*
 * Holds one package change: the package name, the action string, and an optional label, icon and
 * install time. The two-argument constructor leaves the label and icon null and the install time
 * 0.
 */
package com.tornenor.wty;

import android.graphics.drawable.Drawable;

/**
 * A package added or removed on the device.
 */
public class PackageEvent {

    private final String packageName;
    private final String label;
    private final Drawable icon;
    /**
     * 0 when the event was built without an install time.
     */
    private final long installTime;
    private final String action;

    public PackageEvent(String packageName, String action) {
        this(packageName, null, null, 0, action);
    }

    public PackageEvent(String packageName, String label, Drawable icon, long installTime, String action) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.installTime = installTime;
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getAction() {
        return action;
    }
}
