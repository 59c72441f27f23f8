package com.tornenor.wty;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Device facts the layouts adapt to.
 */
public class DeviceCheck {

    /** Large or extra-large screens count as tablets. */
    public static boolean isTablet() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
