/*
 * Shows an interstitial for its placement using an ad already loaded in AdRegistry, and reports
 * load and close through messenger messages. tryShow returns false when no ad is loaded or the
 * placement policy refuses it; isForce skips the policy check.
 */
package com.tornenor.wty;

import android.os.Message;

public class OuterInterstitialAd extends InterstitialAdBase {

    public OuterInterstitialAd(AppContext inContext, AppEvent event) {
        super(inContext, event);
    }


    @Override
    public boolean tryShow(boolean isForce) {

        LoadedAd outerInterstitial = AdRegistry.getInstance().getAd(adPlacement.getAdId());
        if (null == outerInterstitial) {
            return false;
        } else {
            currentAd = outerInterstitial;
            showPolicy = getAppContext().getPolicyProvider().getPolicy(adPlacement);
            if (isForce || showPolicy.canShow(outerInterstitial)) {
                return show(outerInterstitial);
            }
        }

        return false;
    }

    @Override
    protected void onAdLoaded(AdHandle inAd) {
        // While AdState reports blocked, a load posts no message.
        if (AdState.isBlocked()) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = AppResources.IdRes.msg_ad_outer_interstitial_loaded;
        msg.obj = adPlacement.getName();
        messenger.send(msg);
    }

    @Override
    protected void onAdDismissed(AdHandle inAd) {
        // Dismissal resets first and then posts the closed message; completion runs the base
        // handling instead but posts the same message.
        reset();
        messenger.sendEmpty(AppResources.IdRes.msg_ad_outer_interstitial_closed);
    }

    @Override
    protected void onAdCompleted(AdHandle inAd) {
        super.onAdCompleted(inAd);
        messenger.sendEmpty(AppResources.IdRes.msg_ad_outer_interstitial_closed);
    }
}
