/*
 * Single-method callback receiving the View that was clicked.
 */
package com.tornenor.wty;

import android.view.View;

public interface ClickListener {
    void onClick(View v);
}
