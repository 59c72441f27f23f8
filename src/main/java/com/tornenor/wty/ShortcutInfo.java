package com.tornenor.wty;

/**
 * A function shortcut and whether it was created.
 */
public class ShortcutInfo {

    private final String key;

    private final boolean created;

    public ShortcutInfo(String key, boolean created) {
        this.key = key;
        this.created = created;
    }

    public boolean isCreated() {
        return created;
    }
}
