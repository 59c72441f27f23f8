/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

/**
 * The ad placements and app events the ad engine knows.
 */
public enum AppEvent {
    HOME_TRASH_INTERSTITIAL, HOME_TRASH_COMPLETED,
    HOME_POWER_INTERSTITIAL, HOME_POWER_COMPLETED,
    HOME_BOOST_INTERSTITIAL, HOME_BOOST_COMPLETED,
    HOME_SLIDE_CARD_COMPLETED, CHARGING, AUTO_CLEAN, AUTO_CLEAN_CLOSE,
    SWIPE, SWIPE_CLOSE_OLD, APP_INSTALL, APP_UNINSTALL, FUNCTION_SHORTCUT;

    public String getKey() {
        return name().toLowerCase();
    }

    public String getAdId() {
        return getKey();
    }

    public String getName() {
        return name();
    }
}
