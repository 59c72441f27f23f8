/*
 * Re-exposes chosen ids from the app's R class under one nested class per resource kind: layouts,
 * view ids, strings and drawables. Code written against SdkR then resolves to this package's own
 * resources. Each field simply holds the matching R value.
 */
package com.tornenor.wty;

import com.screw.fancy.clean.R;

/**
 * Names of this app's resources as the web pages use them.
 */
public final class SdkR {

    public static final class LayoutRes {
        public static final int activity_game_webview = R.layout.activity_game_webview;
        public static final int activity_ds = R.layout.activity_ds;
    }

    public static final class IdRes {
        public static final int webView = R.id.webView;
        public static final int progressbar = R.id.progressbar;
        public static final int btn_close = R.id.btn_close;
    }

    public static final class StringRes {
        public static final int h5_exit_tip = R.string.h5_exit_tip;
        public static final int h5_exit_title = R.string.h5_exit_title;
        public static final int h5_exit_yes = R.string.h5_exit_yes;
        public static final int h5_exit_cancel = R.string.h5_exit_cancel;
    }

    public static final class DrawableRes {
        public static final int h5_launcher = R.drawable.h5_launcher;
    }
}
