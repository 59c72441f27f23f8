package com.tornenor.wty;

/**
 * Interpolates between two values at a fraction.
 */
public interface Evaluator<T> {
    T lerp(float fraction, T start, T end);
}
