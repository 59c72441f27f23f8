/*
 * Holds one parsed animation: bounds, frame range and rate, layers with an id lookup and
 * precomposition lists, fonts, characters and image info, all handed over in one init call that
 * must run before the getters are used. Duration is derived from the frame range and rate.
 * Warnings are logged and collected in a set, so a repeated warning is stored once. It also owns a
 * LottieAnimator, and setEnabled forwards its flag to it.
 */
package com.tornenor.wty;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.SparseArrayCompat;
import android.util.Log;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {
  private final LottieAnimator animator = new LottieAnimator();
  private Rect bounds;
  private float startFrame;
  private float endFrame;
  private float frameRate;
  private List<Layer> layers;
  private LongSparseArray<Layer> layerMap;
  private Map<String, List<Layer>> precomps;
  private Map<String, FontInfo> images;
  private SparseArrayCompat<FontCharacter> characters;
  private Map<String, Font> fonts;
  private final HashSet<String> warnings = new HashSet<>();

  public void init(Rect bounds, float startFrame, float endFrame, float frameRate,
      List<Layer> layers,
      LongSparseArray<Layer> layerMap, Map<String, List<Layer>> precomps,
      Map<String, Font> fonts, SparseArrayCompat<FontCharacter> characters,
      Map<String, FontInfo> images) {
    this.bounds = bounds;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.frameRate = frameRate;
    this.layers = layers;
    this.layerMap = layerMap;
    this.precomps = precomps;
    this.fonts = fonts;
    this.characters = characters;
    this.images = images;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY) public void addWarning(String warning) {
    Log.w("LOTTIE", warning);
    warnings.add(warning);
  }

  public void setEnabled(boolean enabled) {
    animator.setEnabled(enabled);
  }

  public LottieAnimator getAnimator() {
    return animator;
  }

  /**
   * Returns null for an id that is not in layerMap.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY) public Layer getLayer(long id) {
    return layerMap.get(id);
  }

  public Rect getBounds() {
    return bounds;
  }

  /**
   * Total animation duration in milliseconds.
   */

  public float getDuration() {
    // Divides the frame count by frames per second, scales to milliseconds, then truncates to a
    // long before widening back to float; e.g. frames 0 to 90 at 30 fps gives 90 / 30 * 1000 =
    // 3000. A zero frameRate gives an infinite quotient, which the cast clamps to Long.MAX_VALUE,
    // or NaN, which casts to 0, when the frame count is also zero.
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY) public float getStartFrame() {
    return startFrame;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY) public float getEndFrame() {
    return endFrame;
  }

  public float getFrameRate() {
    return frameRate;
  }

  public List<Layer> getLayers() {
    return layers;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY) @Nullable public List<Layer> getPrecompLayers(String refId) {
    return precomps.get(refId);
  }

  public SparseArrayCompat<FontCharacter> getCharacters() {
    return characters;
  }

  public Map<String, FontInfo> getImages() {
    return images;
  }

  public Map<String, Font> getFonts() {
    return fonts;
  }

  public float getDurationFrames() {
    // E.g. start 10 and end 70 gives 60.
    return endFrame - startFrame;
  }

  @Override public String toString() {
    // Appends each layer's description indented by a tab, so init must have set layers first.
    final StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : layers) {
      sb.append(layer.describe("\t"));
    }
    return sb.toString();
  }

}
