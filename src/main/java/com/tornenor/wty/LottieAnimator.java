package com.tornenor.wty;

/**
 * Holds whether the composition's animator is switched on.
 */
public class LottieAnimator {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
