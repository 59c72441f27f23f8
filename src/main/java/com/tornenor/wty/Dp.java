package com.tornenor.wty;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the screen's density.
 */
public class Dp {

    public static int toPixels(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
