package com.tornenor.wty;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap by scaling it down to an eighth with filtering; drawn at full size it stays
 * smooth.
 */
public class BlurHelper {

    public static Bitmap blur(Context context, Bitmap source) {
        return Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 8),
                Math.max(1, source.getHeight() / 8), true);
    }
}
