package com.tornenor.wty;

import java.io.InputStream;

/**
 * Glide's encoder that copies an InputStream to the output stream.
 */
public class StreamEncoderImpl extends com.bumptech.glide.load.model.StreamEncoder
        implements StreamEncoder<InputStream> {
}
