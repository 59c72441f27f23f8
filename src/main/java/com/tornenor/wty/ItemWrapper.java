package com.tornenor.wty;

/**
 * One found file as a row of the junk list, tagged with its category (0 storage, 1 cache, 2 log,
 * 3 residue). Rows start selected.
 */
public class ItemWrapper {

    private final CleanItem item;
    private final int parent;
    private long size;
    private boolean checked = true;

    public ItemWrapper(CleanItem item, int parent) {
        this.item = item;
        this.parent = parent;
    }

    public CleanItem getItem() {
        return item;
    }

    public int getParent() {
        return parent;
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
