/*
 * Adds the identity fields set at start-up; setAppKey writes the inherited field that getKey
 * returns.
 */
package com.tornenor.wty;

/**
 * The app's identity as registered at start-up.
 */
public class AppInfo extends AppConfig {

    private String secret;

    private String locale;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
