package com.tornenor.wty;

/**
 * Where the logs are posted.
 */
public class Endpoint {

    private final String url;

    public Endpoint(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
