package com.tornenor.wty;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Base of the log submitters: sends a request and reads its reply.
 */
public abstract class BaseLogSubmitter {

    protected final AppContext environment;

    public BaseLogSubmitter(AppContext environment, HttpRequestFactory factory) {
        this.environment = environment;
    }

    protected abstract String getLogUrl();

    /** Sends the request and returns the reply body; a reply other than 200 is an error. */
    protected byte[] readResponse(HttpRequest request) throws IOException {
        HttpURLConnection connection = request.open();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
