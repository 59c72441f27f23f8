package com.tornenor.wty;

/**
 * One value of an animated property.
 */
public class Keyframe<V> {
    final V value;

    public Keyframe(V value) {
        this.value = value;
    }

    @Override public String toString() {
        return "Keyframe{value=" + value + "}";
    }
}
