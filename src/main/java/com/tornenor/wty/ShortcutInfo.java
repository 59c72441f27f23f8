package com.tornenor.wty;

/**
 * A function shortcut and whether it was created.
 */
public class ShortcutInfo {

    private final boolean created;

    public ShortcutInfo(boolean created) {
        this.created = created;
    }

    public boolean isCreated() {
        return created;
    }
}
