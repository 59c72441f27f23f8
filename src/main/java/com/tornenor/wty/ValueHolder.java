package com.tornenor.wty;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Base for values that are backed by a list of keyframes.
 *
 * @param <V> Keyframe value type
 * @param <O> Output value type
 */
abstract class ValueHolder<V, O> implements AnimatableValue<V, O> {
  final List<Keyframe<V>> values;

  /**
   * A single value becomes a one-element keyframe list, so values is never empty on this path.
   */
  ValueHolder(V value) {
    this(Collections.singletonList(new Keyframe<>(value)));
  }

  ValueHolder(List<Keyframe<V>> values) {
    this.values = values;
  }

  @Override public String toString() {
    final StringBuilder sb = new StringBuilder();
    // An empty list gives an empty string, not "values=[]".
    if (!values.isEmpty()) {
      sb.append("values=").append(Arrays.toString(values.toArray()));
    }
    return sb.toString();
  }
}
