/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

/**
 * An interstitial ad of the engine. None is ever handed out here.
 */
public class InterstitialAd {

    public void show() {
    }

    public void release() {
    }
}
