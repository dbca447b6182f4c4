/*
 * Keeps app-wide values in a companion object: mutable state such as the premium flag and the
 * fetched channel list, fixed support and store links, share text and the onboarding pages. Any
 * class can read or reassign the mutable fields, so they act as process-wide shared state.
 */
package com.zenderio.firetv.Utils

import com.zenderio.firetv.Model.Channels
import com.zenderio.firetv.Model.OnboardItem
import com.zenderio.firetv.R

class Consts {

    companion object {

        /**
         * Starts false on every process start, because nothing here loads it from storage.
         */
        var IS_PREMIUM = false

        /**
         * Stays empty until LoadAppsData's callback assigns a fetched list.
         */
        var DB_CHANNELS: List<Channels> = emptyList()

        val SUPPORT_EMAIL = "support@remoteapp.example"

        val PRIVACY_POLICY_URL = "https://remoteapp.example/privacy.html"

        val TERMS_OF_USE_URL = "https://remoteapp.example/tos.html"

        /**
         * Ends with "id=", so a package name must be appended to form a store link.
         */
        val PLAYSTORE_URL = "https://play.google.com/store/apps/details?id="

        val APP_SHARE_TEXT = "Check out the Fire Remote App I'm using to control my Fire TV device remotely. Install now to get explore more features."

        var COUNT = 0

        /**
         * Four pages, shown in list order.
         */
        val ONBOARDING_ITEMS= listOf(
            OnboardItem(R.drawable.onboarding_1, "Remote Controller for Fire TV", "Fire Remote is the best remote controller app for your Fire TV device. You can use all Fire TV remote buttons within the app."),
            OnboardItem(R.drawable.onboarding_2, "Control Apps", "Access your favorite Fire TV apps directly like Netflix, Tubi, HBO Max, Prime Video, Hulu, Youtube and many more..."),
            OnboardItem(R.drawable.onboarding_3, "Keyboard & Trackpad Support", "Use touchpad like a real trackpad and send text from your phone to your Fire TV device."),
            OnboardItem(R.drawable.onboarding_4, "Help Us to Improve", "Please help us to improve our app. You can make review and give stars to our app.")
        )
    }

}
