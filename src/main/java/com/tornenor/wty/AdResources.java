package com.tornenor.wty;

import com.screw.fancy.clean.R;

/**
 * The ad engine's resource names, pointing at this app's resources.
 */
public final class AdResources {

    public static final class IdRes {
        public static final int msg_ad_engine_outer_ad = R.id.plumbing_msg_outer_ad;
        public static final int msg_low_version_create_shortcut = R.id.plumbing_msg_low_version_shortcut;
    }
}
