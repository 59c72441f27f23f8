package com.tornenor.wty;

import java.io.File;

/**
 * One file on storage that can be removed.
 */
public class CleanUnit extends CleanNode {

    private final File file;

    public CleanUnit(File file, long size) {
        super(size);
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /**
     * Removes the file. A file that is already gone counts as removed.
     */
    public void clean() throws CleanException {
        if (!file.delete() && file.exists()) {
            throw new CleanException("Cannot delete " + file.getPath());
        }
    }
}
