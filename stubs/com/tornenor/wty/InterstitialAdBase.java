/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

import android.os.Message;

/**
 * Base of an interstitial placement: shows a loaded ad and hears the network's callbacks.
 */
public abstract class InterstitialAdBase {

    private final AppContext appContext;

    protected final AppEvent adPlacement;

    protected final Messenger messenger;

    protected LoadedAd currentAd;

    protected AdPolicy showPolicy;

    public InterstitialAdBase(AppContext context, AppEvent placement) {
        this.appContext = context;
        this.adPlacement = placement;
        this.messenger = new Messenger(context);
    }

    public AppContext getAppContext() {
        return appContext;
    }

    public abstract boolean tryShow(boolean isForce);

    protected boolean show(LoadedAd ad) {
        boolean shown = ad.show();
        if (shown) {
            appContext.getPolicyProvider().getPolicy(adPlacement).onShown();
        }
        return shown;
    }

    protected void reset() {
        currentAd = null;
    }

    protected abstract void onAdLoaded(AdHandle ad);

    protected abstract void onAdDismissed(AdHandle ad);

    protected void onAdCompleted(AdHandle ad) {
        reset();
    }

    /** Sends the placement's messages to the app. */
    public static class Messenger {

        private final AppContext context;

        Messenger(AppContext context) {
            this.context = context;
        }

        public void send(Message msg) {
            context.sendMessage(msg);
        }

        public void sendEmpty(int what) {
            context.sendEmptyMessage(what);
        }
    }
}
