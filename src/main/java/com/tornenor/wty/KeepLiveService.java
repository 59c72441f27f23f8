package com.tornenor.wty;

import android.content.Context;

/**
 * The keeper service the app starts with itself.
 */
public class KeepLiveService extends BaseService {

    public KeepLiveService() {
    }

    public KeepLiveService(Context context) {
        super(context);
    }
}
