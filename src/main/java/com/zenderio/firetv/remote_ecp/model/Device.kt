package com.zenderio.firetv.remote_ecp.model

/**
 * A TV as discovery describes it: its UDN, model, friendly name and address.
 */
open class Device(
    id: String? = null,
    var modelName: String? = null,
    friendlyName: String? = null,
    ip: String? = null
) {
    var udn: String? = id
    var userDeviceName: String? = friendlyName
    var host: String? = ip
}
