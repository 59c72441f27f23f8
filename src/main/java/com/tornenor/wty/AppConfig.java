package com.tornenor.wty;

/**
 * The app's configuration: its key, campaign and whether it is enabled.
 */
public class AppConfig extends LogConfig {

    protected String appKey = "";

    private String campaignId;

    private String utmCampaign;

    private boolean enabled;

    /** The app key, also the key log batches are encrypted with. */
    public String getKey() {
        return appKey;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
