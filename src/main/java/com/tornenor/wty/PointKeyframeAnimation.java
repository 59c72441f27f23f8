/*
 * Animates a point by handing each progress value to two float animations, one per axis, and
 * building a new PointF from their current values on each read.
 */
package com.tornenor.wty;

import android.graphics.PointF;

/**
 * A point whose x and y each follow their own float animation.
 */
public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    private final BaseKeyframeAnimation<Float, Float> xAnimation;
    private final BaseKeyframeAnimation<Float, Float> yAnimation;

    PointKeyframeAnimation(BaseKeyframeAnimation<Float, Float> xAnimation,
            BaseKeyframeAnimation<Float, Float> yAnimation) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override public void setProgress(float progress) {
        super.setProgress(progress);
        // Both axes get the same progress, so x and y stay in step.
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
    }

    @Override public PointF getValue() {
        return new PointF(xAnimation.getValue(), yAnimation.getValue());
    }
}
