package com.tornenor.wty;

/**
 * Log upload settings: the collector URL and the advert id hash once derived.
 */
public class LogConfig {

    private String url;

    private String advertId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }
}
