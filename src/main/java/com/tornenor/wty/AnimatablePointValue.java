package com.tornenor.wty;

import android.graphics.PointF;

/**
 * A point read from the animation data.
 */
public class AnimatablePointValue {
    final PointF value;

    AnimatablePointValue(PointF value) {
        this.value = value;
    }
}
