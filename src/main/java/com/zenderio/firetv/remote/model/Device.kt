/*
 * Extends the ECP device model with an optional user-chosen name. fromDevice copies host, udn,
 * modelName and userDeviceName, leaving customUserDeviceName null.
 */
package com.zenderio.firetv.remote.model

import com.zenderio.firetv.remote_ecp.model.Device as JakuDevice

class Device : JakuDevice() {

    var customUserDeviceName: String? = null

    companion object {
        fun fromDevice(jakuDevice: JakuDevice): Device {
            val device = Device()
            device.host = jakuDevice.host
            device.udn = jakuDevice.udn
            device.modelName = jakuDevice.modelName
            device.userDeviceName = jakuDevice.userDeviceName
            return device
        }
    }
}
