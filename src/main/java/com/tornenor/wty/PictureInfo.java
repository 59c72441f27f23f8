package com.tornenor.wty;

/**
 * A picture file of the grid.
 */
public class PictureInfo {
    private final String path;

    public PictureInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
