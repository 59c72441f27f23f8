package com.tornenor.wty;

import java.util.ArrayList;

/**
 * One category of the junk list: its title, its size text and its rows.
 */
public class JunkGroup {

    private final String title;
    private String size = "";
    private ArrayList<ItemWrapper> children = new ArrayList<>();
    private String id;

    public JunkGroup(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The large-file list's row id: the file's path.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public ArrayList<ItemWrapper> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ItemWrapper> children) {
        this.children = children;
    }

    /**
     * True when the group has rows and all of them are selected.
     */
    public boolean isChecked() {
        for (ItemWrapper child : children) {
            if (!child.isChecked()) {
                return false;
            }
        }
        return !children.isEmpty();
    }

    public void setChecked(boolean checked) {
        for (ItemWrapper child : children) {
            child.setChecked(checked);
        }
    }
}
