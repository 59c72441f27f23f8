package com.tornenor.wty;

import org.json.JSONObject;

/**
 * Reads the collector's reply: {"code":0} accepts the batch.
 */
public class ResponseHandler {

    public void handle(byte[] reply) throws Exception {
        JSONObject json = new JSONObject(new String(reply, "UTF-8"));
        if (json.optInt("code", -1) != 0) {
            throw new LogException(10, "collector refused the logs: " + json);
        }
    }
}
