package com.tornenor.wty;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Load from ParcelFileDescriptor
 */
public class ParcelFileDescriptorLoader extends ContentFileLoader {

    /**
     * The returned object is the ParcelFileDescriptor that closeResource later receives and casts
     * back.
     */
    @Override
    protected Object openFile(Uri uri, ContentResolver resolver)throws FileNotFoundException {
        return openDescriptor(uri,resolver);
    }

    @Override
    protected void closeResource(Object resource)throws IOException {
        closeDescriptor((ParcelFileDescriptor) resource);
    }

    public ParcelFileDescriptorLoader(Context context, Uri fileUri) {
        super(context, fileUri);
    }

    /**
     * Opens the uri read-only through the resolver's asset descriptor and returns its underlying
     * ParcelFileDescriptor.
     */
    protected ParcelFileDescriptor openDescriptor(Uri uri, ContentResolver resolver)
            throws FileNotFoundException {
        return resolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
    }

    protected void closeDescriptor(ParcelFileDescriptor data) throws IOException {
        data.close();
    }
}
