package com.tornenor.wty;

/**
 * Makes the POST requests of the log upload.
 */
public class HttpRequestFactory {

    public HttpRequest createRequest(byte[] data, String url) {
        return new HttpRequest(data, url);
    }
}
