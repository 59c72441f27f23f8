/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

import java.util.HashMap;
import java.util.Map;

/**
 * A placement's show policy: an ad shows at most once a minute.
 */
public class AdPolicy {

    private static final long MIN_INTERVAL = 60 * 1000;

    private long lastShown;

    public boolean canShow(LoadedAd ad) {
        return System.currentTimeMillis() - lastShown >= MIN_INTERVAL;
    }

    public void onShown() {
        lastShown = System.currentTimeMillis();
    }

    /** One policy per placement. */
    public static class Provider {

        private final Map<AppEvent, AdPolicy> policies = new HashMap<>();

        public synchronized AdPolicy getPolicy(AppEvent placement) {
            AdPolicy policy = policies.get(placement);
            if (policy == null) {
                policy = new AdPolicy();
                policies.put(placement, policy);
            }
            return policy;
        }
    }
}
