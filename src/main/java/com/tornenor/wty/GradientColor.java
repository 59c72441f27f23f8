package com.tornenor.wty;

/**
 * The stops of a gradient: a position (0..1) and a colour each.
 */
public class GradientColor {
    final float[] positions;
    final int[] colors;

    GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
