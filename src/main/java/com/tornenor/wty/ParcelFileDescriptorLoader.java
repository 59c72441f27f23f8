/*
 * Lets Glide load a content URI as a read-only ParcelFileDescriptor: loadResource opens it through
 * the ContentResolver, and Glide's close call hands the same object back to be closed.
 */
package com.tornenor.wty;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Load from ParcelFileDescriptor
 */
public class ParcelFileDescriptorLoader extends LocalUriFetcher<Object> {

    /**
     * The returned object is the ParcelFileDescriptor that close later receives and casts
     * back.
     */
    @Override
    protected Object loadResource(Uri uri, ContentResolver resolver)throws FileNotFoundException {
        return openDescriptor(uri,resolver);
    }

    @Override
    protected void close(Object resource)throws IOException {
        // The cast holds because loadResource returns only the descriptor that openDescriptor
        // gives.
        closeDescriptor((ParcelFileDescriptor) resource);
    }

    public ParcelFileDescriptorLoader(Context context, Uri fileUri) {
        super(context, fileUri);
    }

    protected ParcelFileDescriptor openDescriptor(Uri uri, ContentResolver resolver)
            throws FileNotFoundException {
        // Mode "r" opens for reading only; a missing file surfaces as FileNotFoundException from
        // openAssetFileDescriptor.
        return resolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
    }

    protected void closeDescriptor(ParcelFileDescriptor data) throws IOException {
        data.close();
    }
}
