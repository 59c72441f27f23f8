package com.tornenor.wty;

import android.content.Context;

/**
 * The keeper service the app starts with itself.
 */
public class KeepLiveService extends BaseService {

    public KeepLiveService() {
    }

    /** Describes the service for a {@link ServiceEntry}; the system creates the running one. */
    public KeepLiveService(Context context) {
    }
}
