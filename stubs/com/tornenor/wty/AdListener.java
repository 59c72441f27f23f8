/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

/**
 * Listens to an ad task.
 */
public interface AdListener {
}
