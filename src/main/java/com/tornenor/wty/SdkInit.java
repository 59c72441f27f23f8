package com.tornenor.wty;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * First start-up step: pre-initialises the analytics SDK (its key comes from the manifest).
 */
public final class SdkInit {

    private SdkInit() {
    }

    public static void init(Context context) {
        UMConfigure.preInit(context, null, null);
    }
}
