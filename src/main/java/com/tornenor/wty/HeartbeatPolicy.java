package com.tornenor.wty;

/**
 * Whether the app may send its heartbeat: only when the app is enabled.
 */
public final class HeartbeatPolicy {

    private HeartbeatPolicy() {
    }

    public static boolean isAllowed() {
        return AppContext.getCurrent().getConfig().isEnabled();
    }
}
