/*
 * Exposes the dataBinding id constant, taken from resource id R.id.datax.
 */
package com.tornenor.wty;

import com.screw.fancy.clean.R;

public final class BindingIds {

  public static final class Id {

    public static final int dataBinding = R.id.datax;
  }
}
