/*
 * Groups a scan's rows into four lists: storage, cache, log and residue. Each setter stores its
 * list and returns this, so a result can be built in one chained expression. A getter returns null
 * for any list that was never set.
 */
package com.tornenor.wty;

import java.util.ArrayList;

/**
 * The rows of one finished scan, by category.
 */
public class CleanResult {

    private ArrayList<ItemWrapper> storage;
    private ArrayList<ItemWrapper> cache;
    private ArrayList<ItemWrapper> log;
    private ArrayList<ItemWrapper> residue;

    public CleanResult storage(ArrayList<ItemWrapper> storage) {
        this.storage = storage;
        return this;
    }

    public CleanResult cache(ArrayList<ItemWrapper> cache) {
        this.cache = cache;
        return this;
    }

    public CleanResult log(ArrayList<ItemWrapper> log) {
        this.log = log;
        return this;
    }

    public CleanResult residue(ArrayList<ItemWrapper> residue) {
        this.residue = residue;
        return this;
    }

    public ArrayList<ItemWrapper> getStorage() {
        return storage;
    }

    public ArrayList<ItemWrapper> getCache() {
        return cache;
    }

    public ArrayList<ItemWrapper> getLog() {
        return log;
    }

    public ArrayList<ItemWrapper> getResidue() {
        return residue;
    }
}
