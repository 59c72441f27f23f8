/*
 * Returns true only while the context holds WRITE_EXTERNAL_STORAGE. A permission that is denied or
 * later revoked gives false.
 */
package com.tornenor.wty;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * The storage permission that BaseActivity.requestPermission asks for.
 */
public class PermissionUtil {

    public static boolean isGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
