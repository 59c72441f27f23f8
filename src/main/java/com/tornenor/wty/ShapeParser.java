/*
 * Reads one gradient fill object from a JSON stream into local variables, then builds a
 * GradientFill from them. Each key is mapped to a field index, and the index picks how its value
 * is read. Unrecognised keys are skipped, and any field whose key never appears stays null. The
 * caller owns the enclosing beginObject and endObject calls.
 */
package com.tornenor.wty;

import android.graphics.Path;
import android.util.JsonReader;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;

import java.io.IOException;

class ShapeParser {

  static GradientFill parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    GradientType gradientType = null;
    Path.FillType fillType = null;
    GradientColor color = null;
    AnimatableIntegerValue opacity = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;

    // Consumes name and value pairs until the current object has no more entries.
    while (reader.hasNext()) {
      String key = reader.nextName();
      // Keys are matched by hash code first, then by value.
      int field;
      // A key whose hash matches but whose text differs gets -1, so its value is skipped like an
      // unknown key.
      switch (key.hashCode()) {
        case 3519:
          field = key.equals("") ? 0 : -1;
          break;
        case 103:
          field = key.equals("") ? 1 : -1;
          break;
        case 111:
          field = key.equals("") ? 2 : -1;
          break;
        case 116:
          field = key.equals("") ? 3 : -1;
          break;
        case 115:
          field = key.equals("") ? 4 : -1;
          break;
        case 101:
          field = key.equals("") ? 5 : -1;
          break;
        case 114:
          field = key.equals("") ? 6 : -1;
          break;
        default:
          field = -1;
      }
      switch (field) {
        case 0:
          name = reader.nextString();
          break;
        // The nested object is read with its own key lookup, and parseGradientColor receives
        // whatever points holds at that moment, which is -1 if the count has not yet appeared.
        case 1: {
          reader.beginObject();
          int points = -1;
          while (reader.hasNext()) {
            String innerKey = reader.nextName();
            int innerField;
            switch (innerKey.hashCode()) {
              case 112:
                innerField = innerKey.equals("") ? 0 : -1;
                break;
              case 107:
                innerField = innerKey.equals("") ? 1 : -1;
                break;
              default:
                innerField = -1;
            }
            switch (innerField) {
              case 0:
                points = reader.nextInt();
                break;
              case 1:
                color = AnimatableValueParser.parseGradientColor(reader, composition, points);
                break;
              default:
                reader.skipValue();
            }
          }
          // Closing the nested object lets the outer loop resume at the next outer key.
          reader.endObject();
          break;
        }
        case 2:
          opacity = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 3:
          // Only 1 yields Linear; any other integer, such as 0 or 2, yields Radial.
          gradientType = reader.nextInt() == 1 ? GradientType.Linear : GradientType.Radial;
          break;
        case 4:
          startPoint = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 5:
          endPoint = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 6:
          // Only 1 yields WINDING; any other integer yields EVEN_ODD.
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        // skipValue consumes the whole value, nested structures included, so the next nextName
        // call stays aligned.
        default:
          reader.skipValue();
      }
    }


    // The last two constructor arguments are always passed as null.
    return new GradientFill(name, gradientType, fillType, color, opacity, startPoint, endPoint, null, null);
  }
}
