/*
 * Callback receiving a float value together with its int maximum.
 */
package com.tornenor.wty;

public interface ValueListener {
    void onValue(int max, float value);
}
