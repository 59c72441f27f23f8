/*
 * Receives progress updates carrying a rectangle and scale factors, and a done notice.
 */
package com.tornenor.wty;

import android.graphics.RectF;

public interface ProgressListener {
    void onUpdate(RectF rectF, float progress, float scaleX, float scaleY, float scale);

    void onDone();
}
