/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

/**
 * The ad engine's entry point, with each form the screens call.
 */
public class MessageCenter {

    private static final MessageCenter INSTANCE = new MessageCenter();

    private final AdCache cache = new AdCache();

    public static MessageCenter instance() {
        return INSTANCE;
    }

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public static MessageCenter getAdManager() {
        return INSTANCE;
    }

    public static AdCache requests() {
        return INSTANCE.cache;
    }

    /** The app's ad module. */
    public static AdModule getAdModule() {
        return (AdModule) AppContext.getCurrent().getModule("ad_module");
    }

    public AdCache cache() {
        return cache;
    }

    public AdCache getStore() {
        return cache;
    }

    public AdCache getAdLoader() {
        return cache;
    }
}
