/*
 * Collects device and app facts through one setter per field. Only the two id getters read
 * anything back, and each returns null until its setter has run.
 */
package com.tornenor.wty;

/**
 * What the app knows of the device; the android id and MAC address are the advert ids.
 */
public class DeviceInfo {

    private String macAddress;
    private String model;
    private String brand;
    private String carrier;
    private String versionName;
    private int versionCode;
    private String osVersion;
    private String sdkVersion;
    private String abi;
    private String resolution;
    private String density;
    private int timeZoneOffset;
    private String androidId;

    /**
     * The primary id is the android id.
     */
    public String getPrimaryId() {
        return androidId;
    }

    /**
     * The secondary id is the MAC address.
     */
    public String getSecondaryId() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAbi(String abi) {
        this.abi = abi;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
