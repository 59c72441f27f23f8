/*
 * Interpolates linearly between two Numbers as floats for Android animators; t=0.25 from 10 to 30
 * gives 15.
 */
package com.tornenor.wty;

import android.animation.TypeEvaluator;

public class NumberLerpEvaluator implements TypeEvaluator<Number> {
  @Override public Float evaluate(float t, Number start, Number end) {
    float startFloat = start.floatValue();
    return startFloat + t * (end.floatValue() - startFloat);
  }
}
