/*
 * Reads one JSON object from the reader into a FontInfo, taking the fStyle, fFamily, fName and
 * ascent keys and skipping every other key.
 */
package com.tornenor.wty;

import android.util.JsonReader;

import java.io.IOException;

class FontJsonParser {

    /**
     * The reader must sit at the start of an object; a missing key leaves a null string or an
     * ascent of 0, and a repeated key keeps its last value.
     */
    static FontInfo parse(JsonReader reader) throws IOException {
        String family = null;
        String name = null;
        String style = null;
        float ascent = 0;

        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "fStyle":
                    style = reader.nextString();
                    break;
                case "fFamily":
                    family = reader.nextString();
                    break;
                case "fName":
                    name = reader.nextString();
                    break;
                case "ascent":
                    ascent = (float) reader.nextDouble();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();

        return new FontInfo(family, name, style, ascent);
    }
}
