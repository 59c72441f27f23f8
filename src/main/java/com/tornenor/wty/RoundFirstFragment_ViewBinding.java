/*
 * Binds RoundFirstFragment's six view fields from a root view by id and expected type, and clears
 * them again on unbind.
 */
package com.tornenor.wty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.screw.fancy.clean.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RoundFirstFragment_ViewBinding implements Unbinder {
  private RoundFirstFragment target;

  @UiThread
  public RoundFirstFragment_ViewBinding(RoundFirstFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message when the id is
    // absent or the view has another type.
    target.mMemoryView = Utils.findRequiredViewAsType(source, R.id.ha, "field 'mMemoryView'", RoundGaugeView.class);
    target.mMemorySize = Utils.findRequiredViewAsType(source, R.id.o8, "field 'mMemorySize'", TextView.class);
    target.mStoreView = Utils.findRequiredViewAsType(source, R.id.mg, "field 'mStoreView'", RoundGaugeView.class);
    target.mStoreSize = Utils.findRequiredViewAsType(source, R.id.oo, "field 'mStoreSize'", TextView.class);
    target.llMemory = Utils.findRequiredViewAsType(source, R.id.gg, "field 'llMemory'", LinearLayout.class);
    target.llStorage = Utils.findRequiredViewAsType(source, R.id.gu, "field 'llStorage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind hit the null check and throw
    // "Bindings already cleared."
    RoundFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references once its view is torn down.
    target.mMemoryView = null;
    target.mMemorySize = null;
    target.mStoreView = null;
    target.mStoreSize = null;
    target.llMemory = null;
    target.llStorage = null;
  }
}
