package com.tornenor.wty;

import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Device facts for the device info.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The device's second ABI, if any. */
    public static String getCustomAbi() {
        return Build.CPU_ABI2;
    }

    public static float getDensity(DisplayMetrics metrics) {
        return metrics.density;
    }
}
