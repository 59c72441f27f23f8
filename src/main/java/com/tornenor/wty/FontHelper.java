package com.tornenor.wty;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of the charging screen: a light one for the clock digits, the default one for text.
 */
public class FontHelper {

    private static final FontHelper INSTANCE = new FontHelper();

    public static FontHelper get(Context context) {
        return INSTANCE;
    }

    public Typeface getDigitTypeface() {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public Typeface getTextTypeface() {
        return Typeface.DEFAULT;
    }
}
