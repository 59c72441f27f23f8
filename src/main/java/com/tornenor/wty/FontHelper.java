package com.tornenor.wty;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of the charging screen: a light one for the clock digits, the default one for text.
 */
public class FontHelper {

    private static FontHelper instance;

    private final Typeface digitTypeface;
    private final Typeface textTypeface;

    private FontHelper() {
        digitTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        textTypeface = Typeface.DEFAULT;
    }

    public static synchronized FontHelper get(Context context) {
        if (instance == null) {
            instance = new FontHelper();
        }
        return instance;
    }

    public Typeface getDigitTypeface() {
        return digitTypeface;
    }

    public Typeface getTextTypeface() {
        return textTypeface;
    }
}
