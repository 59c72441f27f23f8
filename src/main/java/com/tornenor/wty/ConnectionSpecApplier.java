package com.tornenor.wty;

import okhttp3.OkHttpClient;
import okhttp3.internal.Internal;

/**
 * OkHttp's own applier of a ConnectionSpec to a socket.
 */
final class ConnectionSpecApplier {
    static final Internal instance;

    static {
        // Loading OkHttpClient sets Internal.instance.
        new OkHttpClient();
        instance = Internal.instance;
    }
}
