package com.tornenor.wty;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap: scales it down, then box-blurs it across and down.
 */
public class BlurHelper {

    private static final int SCALE = 8;
    private static final int RADIUS = 4;

    public static Bitmap blur(Context context, Bitmap source) {
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        int[] turned = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        blurRows(pixels, turned, width, height);
        blurRows(turned, pixels, height, width);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Averages each pixel with its row neighbours and writes the result transposed. */
    private static void blurRows(int[] in, int[] out, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = -RADIUS; k <= RADIUS; k++) {
                    int p = in[y * width + Math.min(width - 1, Math.max(0, x + k))];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                int n = 2 * RADIUS + 1;
                out[x * height + y] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
