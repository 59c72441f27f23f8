package com.tornenor.wty;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the host's wallpaper service, which Robolectric 4.18.1 cannot load on SDK 35
 * (its own shadow needs SDK 36 classes). Registered for every run in robolectric.properties.
 * The wallpaper is a plain 80x80 bitmap.
 */
@Implements(WallpaperManager.class)
public class HostWallpaper {
    @Implementation
    protected Drawable getDrawable() {
        return new BitmapDrawable(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888));
    }
}
