/*
 * Looks up the host of the connected device held by DevicePref.
 */
package com.zenderio.firetv.remote.utils;

public class CommandHelper {

    private final DevicePref devicePref;

    public CommandHelper(DevicePref devicePref) {
        this.devicePref = devicePref;
    }

    public String getDeviceURL() {
        String host = "";

        // If the lookup throws, the empty string is returned.
        try {
            host = devicePref.getConnectedDevice().getHost();
        } catch (Exception e) {}
        return host;
    }
}
