/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

import android.view.View;

/**
 * An ad slot of the engine; with no ad loaded its view is null.
 */
public class AdHandle {

    public View getView() {
        return null;
    }
}
