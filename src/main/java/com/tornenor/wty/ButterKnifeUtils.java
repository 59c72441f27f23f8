package com.tornenor.wty;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups of the hand-written bindings, done by ButterKnife's own helpers.
 */
public final class ButterKnifeUtils {

    private ButterKnifeUtils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
