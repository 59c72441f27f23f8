package com.tornenor.wty;

/**
 * A value that can build an animation of itself.
 *
 * @param <K> Keyframe value type
 * @param <A> Animated value type
 */
public interface AnimatableValue<K, A> {
    BaseKeyframeAnimation<K, A> createAnimation();
}
