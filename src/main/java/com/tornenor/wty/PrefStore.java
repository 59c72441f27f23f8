/*
 * Reads and writes named entries through the PrefsHelper singleton, fetched anew on each call. A
 * missing string reads as "" and a missing heartbeat as 0.
 */
package com.tornenor.wty;

/**
 * The app's stored state: install referrer, campaign, shortcut, heartbeat and advert id.
 */
public class PrefStore {

    private PrefsHelper prefs() {
        return PrefsHelper.getInstance();
    }

    public String getReferrer() {
        return prefs().getString("referrer");
    }

    public void setReferrer(String referrer) {
        prefs().putString("referrer", referrer);
    }

    public void setReferrerSource(String source) {
        prefs().putString("referrer_source", source);
    }

    public void setReferrerTime(long time) {
        prefs().putLong("referrer_time", time);
    }

    public String getCampaign() {
        return prefs().getString("campaign");
    }

    /**
     * Reads the same "campaign" entry as getCampaign.
     */
    public String getCampaignId() {
        return getCampaign();
    }

    public void setCampaign(String campaign) {
        prefs().putString("campaign", campaign);
    }

    /**
     * isShortcutDone, setShortcutDone, getShortcut and setShortcutCreated all share the one
     * "shortcut_done" flag, which reads false until it is set.
     */
    public boolean isShortcutDone() {
        return prefs().getBoolean("shortcut_done", false);
    }

    public void setShortcutDone(boolean done) {
        prefs().putBoolean("shortcut_done", done);
    }

    /** The stored state of a function shortcut. */
    public ShortcutInfo getShortcut(String key) {
        return new ShortcutInfo(isShortcutDone());
    }

    public void setShortcutCreated(boolean created) {
        setShortcutDone(created);
    }

    public long getLastHeartbeat() {
        return prefs().getLong("last_heartbeat", 0);
    }

    public void updateHeartbeat() {
        // Stores the current time in milliseconds since the epoch; getLastHeartbeat returns 0
        // until the first call.
        prefs().putLong("last_heartbeat", System.currentTimeMillis());
    }

    /** Stores the advert id hash. */
    public void save(String advertId) {
        prefs().putString("advert_id", advertId);
    }
}
