package com.tornenor.wty;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

/**
 * Asks the launcher to pin a home-screen shortcut.
 */
public final class ShortcutHelper {

    private ShortcutHelper() {
    }

    /**
     * The shortcut opens {@code activity}. {@code targetClass} (the original splash screen) and
     * {@code resClass} (the SDK's resource class) are not used here.
     */
    public static void create(Context context, int labelRes, Class<?> activity, int iconRes,
                              String targetClass, String shortcutId, Class<?> resClass) {
        Intent intent = new Intent(context, activity);
        intent.setAction(Intent.ACTION_MAIN);
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, shortcutId)
                .setShortLabel(context.getString(labelRes))
                .setIcon(IconCompat.createWithResource(context, iconRes))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}
