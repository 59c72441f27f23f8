/*
 * WebView client that lets http and https pages load in the view and turns other URLs into Intents
 * launched outside it, telling the listener about each launch that succeeds.
 */
package com.tornenor.wty;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public class UrlIntentWebViewClient extends WebViewClient {
    public GameWebPayload.Callback listener;

    public UrlIntentWebViewClient(GameWebPayload.Callback listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        // startsWith("http") also matches https; returning false lets the WebView load the page
        // itself.
        if (url.startsWith("http")) {
            return false;
        }
        Intent intent;
        try {
            if (url.startsWith("android-app://")) {
                intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
            } else if (url.startsWith("intent://")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (URISyntaxException e) {
            // A malformed intent URI falls back to letting the WebView handle the URL.
            return false;
        }
        ResolveInfo resolveInfo = view.getContext().getPackageManager().resolveActivity(intent, 0);
        // When no activity resolves, returning true consumes the URL, so the WebView neither loads
        // it nor launches anything.
        if (resolveInfo == null) {
            return true;
        }
        // The selector is cleared, and except for android-app links the explicit component too, so
        // that the system resolves a browsable target.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setSelector(null);
        if (!url.startsWith("android-app://")) {
            intent.setComponent(null);
        }
        // If launching fails, returning false hands the URL back to the WebView, and the listener
        // only hears of launches that succeeded.
        try {
            view.getContext().startActivity(intent);
            listener.onIntentStarted();
            return true;
        } catch (ActivityNotFoundException ignored) {
            // Failed to handle intent.
        } catch (SecurityException e) {
            Logger.logException(e);
        }
        return false;
    }
}
