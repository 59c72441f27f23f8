package com.tornenor.wty;

import android.graphics.drawable.Drawable;

/**
 * A running app in the app lists, with the memory it uses (bytes).
 */
public class AppJunkItem extends JunkItem {

    public AppJunkItem(String packageName, String name, Drawable icon, long memory) {
        super(packageName, name, icon, memory);
    }
}
