package com.tornenor.wty;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A POST of a body to a URL over HttpURLConnection.
 */
public class HttpRequest {

    private final byte[] data;

    private final String url;

    private boolean doOutput;

    public HttpRequest(byte[] data, String url) {
        this.data = data;
        this.url = url;
    }

    public void setDoOutput(boolean doOutput) {
        this.doOutput = doOutput;
    }

    /** Opens the connection and, when output is on, writes the body. */
    public HttpURLConnection open() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(doOutput);
        if (doOutput) {
            OutputStream out = connection.getOutputStream();
            out.write(data);
            out.close();
        }
        return connection;
    }
}
