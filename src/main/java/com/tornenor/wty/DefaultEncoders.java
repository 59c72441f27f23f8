package com.tornenor.wty;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.resource.NullResourceEncoder;

final class DefaultEncoders {

    /**
     * Glide's encoder that writes nothing.
     */
    static <T> ResourceEncoder<T> get() {
        return NullResourceEncoder.get();
    }
}
