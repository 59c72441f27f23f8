/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

/**
 * An ad the network loaded and registered for a placement.
 */
public class LoadedAd extends AdHandle {

    /** Shows the ad; the network behind it shows it. */
    public boolean show() {
        return true;
    }
}
