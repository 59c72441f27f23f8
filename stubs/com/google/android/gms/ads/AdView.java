/* Stand-in for Google Mobile Ads' AdView (not served here): the ad stand-in never hands one out;
 * the app only checks a view's type against it. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }
}
