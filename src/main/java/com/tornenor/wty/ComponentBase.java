package com.tornenor.wty;

/**
 * Holds what the app builds once at start-up.
 */
public class ComponentBase {

    protected final AppContext context;

    private final DeviceInfo deviceInfo = new DeviceInfo();

    public ComponentBase(AppContext context) {
        this.context = context;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
