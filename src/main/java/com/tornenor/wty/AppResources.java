package com.tornenor.wty;

import com.screw.fancy.clean.R;

/**
 * The app module's resource names, pointing at this app's resources.
 */
public final class AppResources {

    public static final class IdRes {
        public static final int msg_ad_outer_interstitial_loaded = R.id.plumbing_msg_interstitial_loaded;
        public static final int msg_ad_outer_interstitial_closed = R.id.plumbing_msg_interstitial_closed;
    }
}
