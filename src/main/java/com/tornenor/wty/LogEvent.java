/*
 * Builds one log record from a name, data and source, and renders it as a JSON object string that
 * also carries its creation time.
 */
package com.tornenor.wty;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One log record: what happened, its data and where it came from.
 */
public class LogEvent {

    private String name;

    private String data;

    private String source;

    /**
     * Stamped in epoch milliseconds when the event is constructed, not when toJson runs.
     */
    private final long time = System.currentTimeMillis();

    public void setName(String name) {
        this.name = name;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * JSONObject.put removes a key whose value is null, so an unset field is left out of the
     * output.
     */
    public String toJson() throws JSONException {
        return new JSONObject().put("name", name).put("data", data)
                .put("source", source).put("time", time).toString();
    }
}
