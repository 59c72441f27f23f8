package com.tornenor.wty;

import java.util.List;

/**
 * A float animated over keyframes spread evenly from progress 0 to 1.
 */
public class AnimatableFloatValue extends ValueHolder<Float, Float> {
    private static final NumberLerpEvaluator EVALUATOR = new NumberLerpEvaluator();

    AnimatableFloatValue(Float value) {
        super(value);
    }

    AnimatableFloatValue(List<Keyframe<Float>> values) {
        super(values);
    }

    /**
     * The value between the two keyframes around the progress, linearly.
     */
    @Override public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new BaseKeyframeAnimation<Float, Float>() {
            @Override public Float getValue() {
                int last = values.size() - 1;
                if (last == 0) {
                    return values.get(0).value;
                }
                float position = progress * last;
                int i = Math.min((int) position, last - 1);
                return EVALUATOR.evaluate(position - i, values.get(i).value, values.get(i + 1).value);
            }
        };
    }
}
