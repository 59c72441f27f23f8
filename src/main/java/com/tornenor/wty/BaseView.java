package com.tornenor.wty;

import android.app.Activity;

/**
 * What every screen hands to its presenter.
 */
public interface BaseView {
    Activity getActivity();
}
