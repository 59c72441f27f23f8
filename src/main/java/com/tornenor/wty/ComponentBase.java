package com.tornenor.wty;

/**
 * Holds what the app builds once at start-up.
 */
public class ComponentBase {

    private final DeviceInfo deviceInfo = new DeviceInfo();

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
