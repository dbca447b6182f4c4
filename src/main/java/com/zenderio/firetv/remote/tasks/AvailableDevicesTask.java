/*
 * Wraps device discovery as a Callable that returns the devices found by
 * DeviceRequests.discoverFireTvDevices.
 */
package com.zenderio.firetv.remote.tasks;

import android.content.Context;

import com.zenderio.firetv.remote.model.Device;
import com.zenderio.firetv.remote_ecp.api.DeviceRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AvailableDevicesTask implements Callable<List<Device>> {

    @SuppressWarnings("unused")
    private static final String TAG = AvailableDevicesTask.class.getName();
    
    private final Context context;

    public AvailableDevicesTask(Context context) {
        this.context = context;
    }

    @Override
    public List<Device> call() {
        // Starts as an empty list, so if discovery throws, the caller gets an empty list instead
        // of an exception.
        List<Device> devices = new ArrayList<>();
        try {
            devices = DeviceRequests.discoverFireTvDevices();
        } catch (Exception e) {}
        return devices;
    }
}
