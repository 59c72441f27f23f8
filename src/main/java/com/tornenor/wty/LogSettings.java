package com.tornenor.wty;

/**
 * The log upload's settings. The collector URL is the setting "log.collector.url" (a system
 * property) when set, else the URL of the log config.
 */
public class LogSettings {

    static final String URL_SETTING = "log.collector.url";

    private final LogConfig config;

    public LogSettings(LogConfig config) {
        this.config = config;
    }

    public Endpoint getEndpoint() {
        return new Endpoint(System.getProperty(URL_SETTING, config.getUrl()));
    }

    /** Where the advert id hash is stored. */
    public PrefStore getStore() {
        return AppPrefs.getInstance();
    }
}
