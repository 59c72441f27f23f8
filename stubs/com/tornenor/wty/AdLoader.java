/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

import android.content.Context;

/**
 * The ad engine's referrer loader. It loads nothing; it counts the loads and keeps the last
 * referrer and campaign it was asked with.
 */
public class AdLoader {

    private int loadCount;

    private String referrer;

    private String campaign;

    public void load(Context context, AdRequest request, String referrer, String campaign) {
        loadCount++;
        this.referrer = referrer;
        this.campaign = campaign;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getCampaign() {
        return campaign;
    }
}
