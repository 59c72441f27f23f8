/*
 * Supplies Glide's coders for loading an InputStream source into a File. Files decode through
 * FileDecoder, streams are written by StreamEncoder, and decoded Files are not re-encoded because
 * the resource encoder is the null encoder. Decoding a stream straight into a File is left to a
 * decoder that always throws.
 */
package com.tornenor.wty;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.NullResourceEncoder;
import com.bumptech.glide.load.resource.file.FileDecoder;

import java.io.File;
import java.io.InputStream;

public class StreamFileResourceFactory implements ResourceFactory<InputStream, File> {
    /**
     * One static instance serves every factory, since the decoder holds no state.
     */
    private static final UnsupportedStreamDecoder defaultStreamDecoder = new UnsupportedStreamDecoder();
    private final ResourceDecoder<File, File> fileDecoder = new FileDecoder();
    private final Encoder<InputStream> streamEncoder = new StreamEncoder();

    @Override
    public ResourceDecoder<File, File> getFileDecoder() {
        return fileDecoder;
    }

    @Override
    public ResourceDecoder<InputStream, File> getStreamDecoder() {
        return defaultStreamDecoder;
    }

    @Override
    public Encoder<InputStream> getStreamEncoder() {
        return streamEncoder;
    }

    @Override
    public ResourceEncoder<File> getResourceEncoder() {
        return NullResourceEncoder.get();
    }

    /**
     * Its private constructor limits creation to the enclosing class. decode throws Error rather
     * than an Exception, so ordinary catch (Exception) blocks don't absorb it.
     */
    static class UnsupportedStreamDecoder implements ResourceDecoder<InputStream, File> {
        private UnsupportedStreamDecoder() {}

        @Override
        public Resource<File> decode(InputStream source, int width, int height) {
            throw new Error(
                    "You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
        }

        @Override
        public String getId() {
            return "";
        }
    }
}
