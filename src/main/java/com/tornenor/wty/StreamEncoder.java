package com.tornenor.wty;

import com.bumptech.glide.load.Encoder;

/**
 * Writes source data of type T to a stream.
 */
public interface StreamEncoder<T> extends Encoder<T> {
}
