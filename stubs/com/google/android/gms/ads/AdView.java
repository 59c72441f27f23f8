package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' AdView (not served here). The ad stand-in never hands one out;
 * the app only checks a view's type against it.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }
}
