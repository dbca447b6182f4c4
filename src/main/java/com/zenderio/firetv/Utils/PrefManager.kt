/*
 * Wraps a private SharedPreferences file that remembers whether the first launch is done.
 * isFirstLaunch returns true until setFirstLaunchDone stores false.
 */
package com.zenderio.firetv.Utils

import android.content.Context
import android.content.SharedPreferences

class PrefManager(context: Context?) {
    var PRIVATE_MODE = Context.MODE_PRIVATE
    private val PREF_NAME = "FireTvAppSp"
    private val IS_FIRST_LAUNCH = "isFirstLaunch"
    var _context: Context? = context
    var pref: SharedPreferences?
    var editor: SharedPreferences.Editor?

    init {
        // A null context throws here.
        pref = context!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref!!.edit()
    }

    fun setFirstLaunchDone() {
        editor!!.putBoolean(IS_FIRST_LAUNCH, false)
        // commit writes synchronously, so the flag is stored when the call returns.
        editor!!.commit()
    }

    fun isFirstLaunch(): Boolean {
        return pref!!.getBoolean(IS_FIRST_LAUNCH, true)
    }
}
