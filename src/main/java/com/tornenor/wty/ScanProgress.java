package com.tornenor.wty;

/**
 * Where the battery scan animation stopped: the level it reached, in percent.
 */
public class ScanProgress {

    public final int level;

    public ScanProgress(int level) {
        this.level = level;
    }
}
