package com.tornenor.wty;

/**
 * A font as the animation data names it.
 */
public class FontInfo {
    final String family;
    final String name;
    final String style;
    final float ascent;

    FontInfo(String family, String name, String style, float ascent) {
        this.family = family;
        this.name = name;
        this.style = style;
        this.ascent = ascent;
    }
}
