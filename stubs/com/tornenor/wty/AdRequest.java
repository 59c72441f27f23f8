/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

/**
 * A referrer request to the ad engine.
 */
public class AdRequest extends AdStatus {
}
