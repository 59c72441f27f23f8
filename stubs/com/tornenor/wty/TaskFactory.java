/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

/**
 * Creates the ad engine's requests.
 */
public class TaskFactory {

    public AdRequest create() {
        return new AdRequest();
    }
}
