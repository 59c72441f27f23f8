/*
 * Immutable record of an audio file's name, path and size in bytes, each set once in the
 * constructor.
 */
package com.tornenor.wty;

/**
 * An audio file: name, path and size in bytes.
 */
public class MusicBean {
    private final String name;
    private final String path;
    private final long size;

    public MusicBean(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
