package com.tornenor.wty;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Glide's fetcher for a content uri: loadData opens it through the context's resolver and
 * cleanup closes what was opened.
 */
public abstract class ContentFileLoader extends LocalUriFetcher<Object> {

    public ContentFileLoader(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    protected Object loadResource(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        return openFile(uri, resolver);
    }

    @Override
    protected void close(Object data) throws IOException {
        closeResource(data);
    }

    protected abstract Object openFile(Uri uri, ContentResolver resolver) throws FileNotFoundException;

    protected abstract void closeResource(Object resource) throws IOException;
}
