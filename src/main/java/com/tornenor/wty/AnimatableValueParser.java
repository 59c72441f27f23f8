/*
 * Static readers that turn the JSON at the reader's current position into animation values: a
 * plain integer, an [x, y] point, and a gradient of colour stops. Each one leaves the reader after
 * the value it read.
 */
package com.tornenor.wty;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.JsonReader;

import com.airbnb.lottie.model.content.GradientColor;

import java.io.IOException;

/**
 * Reads the values that ShapeParser hands to it.
 */
final class AnimatableValueParser {

    static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new AnimatableIntegerValue(reader.nextInt());
    }

    /**
     * Reads an array [x, y].
     */
    static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition)
            throws IOException {
        reader.beginArray();
        // x is read before y. An array with more than two numbers makes endArray throw, because
        // the cursor is not at the array's end.
        PointF point = new PointF((float) reader.nextDouble(), (float) reader.nextDouble());
        reader.endArray();
        return new AnimatablePointValue(point);
    }

    /**
     * Reads an array of points stops, each position, red, green, blue in 0..1; the rest is skipped.
     */
    static GradientColor parseGradientColor(JsonReader reader, LottieComposition composition,
            int points) throws IOException {
        float[] positions = new float[points];
        int[] colors = new int[points];
        reader.beginArray();
        for (int i = 0; i < points; i++) {
            positions[i] = (float) reader.nextDouble();
            // Each channel is scaled and truncated. With points 2, stops [0,1,0,0, 1,0,0,1] give
            // positions 0 and 1, coloured red and blue.
            colors[i] = Color.rgb((int) (reader.nextDouble() * 255),
                    (int) (reader.nextDouble() * 255), (int) (reader.nextDouble() * 255));
        }
        // Numbers after the 4 × points stop values are skipped so that endArray finds the closing
        // bracket.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return new GradientColor(positions, colors);
    }
}
