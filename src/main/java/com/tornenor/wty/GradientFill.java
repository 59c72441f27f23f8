/*
 * An immutable holder for one gradient fill from animation data, with fields that package code
 * reads directly. Each value passes straight through the constructor, so any part the data leaves
 * out is null.
 */
package com.tornenor.wty;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;

/**
 * A gradient fill shape; fields the data does not give stay null.
 */
public class GradientFill {
    final String name;
    /**
     * This is the Lottie gradient type, such as linear or radial.
     */
    final GradientType gradientType;
    /**
     * The fill rule decides which areas of an overlapping or self-crossing path are painted.
     */
    final Path.FillType fillType;
    final GradientColor gradientColor;
    final AnimatableIntegerValue opacity;
    /**
     * The start and end points are animatable and can move over time.
     */
    final AnimatablePointValue startPoint;
    final AnimatablePointValue endPoint;
    final AnimatableFloatValue highlightLength;
    final AnimatableFloatValue highlightAngle;

    GradientFill(String name, GradientType gradientType, Path.FillType fillType,
            GradientColor gradientColor, AnimatableIntegerValue opacity,
            AnimatablePointValue startPoint, AnimatablePointValue endPoint,
            AnimatableFloatValue highlightLength, AnimatableFloatValue highlightAngle) {
        this.name = name;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
    }
}
