/*
 * Names the two device kinds, each carrying a label equal to its constant name.
 */
package com.tencent.common.logcfg;

/**
 * The kind of device a log configuration or client data is asked for.
 */
public enum DeviceType {
    Tv("Tv"), Control("Control");

    private final String deviceType;

    DeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
