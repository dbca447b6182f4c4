/*
 * Saves one connected Device in the private preferences file FireTvSp and reads it back. The
 * constructor opens the preferences and one editor, which every write reuses. saveConnectedDevice
 * overwrites all five keys with commit, and clearDevice wipes the whole file. getConnectedDevice
 * rebuilds a Device only while a non-empty udn is stored.
 */
package com.zenderio.firetv.remote.utils

import android.content.Context
import android.content.SharedPreferences
import com.zenderio.firetv.remote.model.Device

class DevicePref(context: Context?) {
    var pref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var _context: Context? = null

    var PRIVATE_MODE = Context.MODE_PRIVATE

    private val PREF_NAME = "FireTvSp"
    private val HOST = "host"
    private val UDN = "udn"
    private val MODEL_NAME = "model_name"
    private val USER_DEVICE_NAME = "user_device_name"
    private val CUSTOM_USER_DEVICE_NAME = "custom_user_device_name"

    init {
        _context = context
        // A null context throws NullPointerException here, so no instance can exist without
        // preferences.
        pref = context!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref!!.edit()
    }

    fun clearDevice(){
        editor!!.clear().commit()
    }

    fun saveConnectedDevice(device: Device) {
        editor!!.putString(HOST, device.host)
        editor!!.putString(UDN, device.udn)
        editor!!.putString(MODEL_NAME, device.modelName)
        editor!!.putString(USER_DEVICE_NAME, device.userDeviceName)
        editor!!.putString(CUSTOM_USER_DEVICE_NAME, device.customUserDeviceName)
        editor!!.commit()
    }

    fun getConnectedDevice(): Device? {
        // A missing or empty udn counts as no saved device, so the other keys are not read.
        if(pref!!.getString(UDN, "").isNullOrEmpty()){
            return null
        }
        val device = Device()
        device.host = pref!!.getString(HOST, "")
        device.udn = pref!!.getString(UDN, "")
        device.modelName = pref!!.getString(MODEL_NAME, "")
        device.userDeviceName = pref!!.getString(USER_DEVICE_NAME, "")
        device.customUserDeviceName = pref!!.getString(CUSTOM_USER_DEVICE_NAME, "")
        return device
    }
}
