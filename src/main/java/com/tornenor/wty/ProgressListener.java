package com.tornenor.wty;

public interface ProgressListener {
    /**
     * Reports progress with the current bounds and scale factors. onDone marks the end.
     */
    void onUpdate(Rect2 rectF, float progress, float scaleX, float scaleY, float scale);

    void onDone();
}
