/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

/**
 * Whether the ad module is active and enabled; ads are blocked until both are set.
 */
public class AdState {

    private boolean active;

    private boolean enabled;

    public static boolean isBlocked() {
        return !MessageCenter.getAdModule().isReady();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
