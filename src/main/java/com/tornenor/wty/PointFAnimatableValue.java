/*
 * Pairs separate animatable x and y float values. createAnimation builds a fresh animation from
 * each and combines them into one PointKeyframeAnimation, so the point's coordinates animate
 * independently.
 */
package com.tornenor.wty;

import android.graphics.PointF;

public class PointFAnimatableValue implements AnimatableValue<PointF, PointF> {
  private final AnimatableFloatValue xDimension;
  private final AnimatableFloatValue yDimension;

  public PointFAnimatableValue(AnimatableFloatValue xDimension, AnimatableFloatValue yDimension) {
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new PointKeyframeAnimation(xDimension.createAnimation(), yDimension.createAnimation());
  }
}
