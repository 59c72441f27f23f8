package com.tornenor.wty;

/**
 * One found file as a row of the junk list; its category (0 storage, 1 cache, 2 log, 3 residue)
 * is the group it is shown in. Rows start selected.
 */
public class ItemWrapper {

    private final CleanItem item;
    private long size;
    private boolean checked = true;

    public ItemWrapper(CleanItem item, int parent) {
        this.item = item;
    }

    public CleanItem getItem() {
        return item;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
