/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

import java.util.HashMap;
import java.util.Map;

/**
 * The loaded ads by placement id. The network here loads none.
 */
public class AdRegistry {

    private static final AdRegistry INSTANCE = new AdRegistry();

    private final Map<String, LoadedAd> ads = new HashMap<>();

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized LoadedAd getAd(String adId) {
        return ads.get(adId);
    }

    public synchronized void register(String adId, LoadedAd ad) {
        ads.put(adId, ad);
    }
}
