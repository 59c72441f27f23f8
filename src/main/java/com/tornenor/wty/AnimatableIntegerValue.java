package com.tornenor.wty;

/**
 * An integer read from the animation data, such as an opacity.
 */
public class AnimatableIntegerValue {
    final int value;

    AnimatableIntegerValue(int value) {
        this.value = value;
    }
}
