package com.zenderio.firetv.remote.utils;

public class CommandHelper {

    private final DevicePref DevicePref;

    public CommandHelper(DevicePref DevicePref) {
        this.DevicePref = DevicePref;
    }

    /**
     * Returns "" when there is no connected device or the lookup throws.
     */
    public String getDeviceURL() {
        String host = "";

        try {
            host = DevicePref.getConnectedDevice().getHost();
        } catch (Exception e) {}
        return host;
    }
}
