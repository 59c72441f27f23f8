package com.tornenor.wty;

/**
 * Gives the value of an animated property at a progress from 0 to 1.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    protected float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public abstract A getValue();
}
