/*
 * Sends a batch of log entries to the endpoint taken from logSettings. Each string is parsed as a
 * JSON object into one array, the array text is encrypted with the config key and sent as UTF-8
 * bytes, and the response goes to ResponseHandler. Any failure is logged and rethrown as
 * LogException with code 10.
 */
package com.tornenor.wty;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpLogSubmitter extends BaseLogSubmitter implements LogSubmitter {
    private HttpRequestFactory requestFactory;
    private LogSettings logSettings;

    public HttpLogSubmitter(AppContext environment, LogSettings logSettings, HttpRequestFactory requestFactory) {
        super(environment, requestFactory);
        this.requestFactory = requestFactory;
        this.logSettings = logSettings;
    }

    @Override
    protected String getLogUrl() {
        return null;
    }

    @Override
    public void submitLogs(List<String> list) throws LogException {
        JSONArray array = new JSONArray();
        try {
            for (String log : list) {
                array.put(new JSONObject(log));
            }
            String key = environment.getConfig().getKey();
            String str = array.toString();
            str = CryptoUtils.encrypt(str, key);
            byte[] data = str.getBytes("UTF-8");
            LogConfig config = environment.getConfig();
            // When the config has no advert id yet, one is derived by hashing the primary and
            // secondary ids concatenated, then set on the config and saved to the store, so later
            // batches skip this step. If either id is empty, the LogException thrown here is
            // caught below and replaced by the generic one.
            if (TextUtils.isEmpty(config.getAdvertId())) {
                String primaryId = environment.getAdvertInfo().getPrimaryId();
                String secondaryId = environment.getAdvertInfo().getSecondaryId();
                if (TextUtils.isEmpty(primaryId) || TextUtils.isEmpty(secondaryId)) {
                    throw new LogException(10, "there is not advert id for submit log");
                }
                String idHash = HashUtils.hash(primaryId + secondaryId);
                config.setAdvertId(idHash);
                logSettings.getStore().save(idHash);
            }
            Endpoint endpoint = logSettings.getEndpoint();
            HttpRequest request = requestFactory.createRequest(data, endpoint.getUrl());
            request.setDoOutput(true);
            new ResponseHandler().handle(readResponse(request));
        } catch (Exception e) {
            Logger.logException(e);
            throw new LogException(10, "http service submitLogger failed");
        }
    }
}
