/*
 * Returns whether a model was handled for a Target exposing a Drawable and its View.
 */
package com.tornenor.wty;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableRequest<R> {

  boolean handle(R model, Target target);

  interface Target {

    Drawable getDrawable();

    void setDrawable(Drawable drawable);

    View getView();
  }
}
