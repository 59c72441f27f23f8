package com.tornenor.wty;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of cleanable things with its size in bytes. A plain node has no children.
 */
public class CleanNode implements Child {

    protected long size;

    public CleanNode(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public List<Child> getChildren() {
        return new ArrayList<>();
    }
}
