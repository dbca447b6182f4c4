package com.zenderio.firetv.remote_ecp.api;

import com.zenderio.firetv.remote.model.Device;
import com.zenderio.firetv.remote_ecp.request.DiscoveryRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeviceRequests {

    private DeviceRequests() {
    }

    /**
     * Sends one SSDP search and returns every TV that answered, as the app's own Device model.
     */
    public static List<Device> discoverFireTvDevices() throws IOException {
        List<Device> devices = new ArrayList<>();
        for (com.zenderio.firetv.remote_ecp.model.Device device : new DiscoveryRequest().send().getResponse()) {
            devices.add(Device.Companion.fromDevice(device));
        }
        return devices;
    }
}
