package com.zenderio.firetv

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.zenderio.firetv.Activity.OnboardingActivity
import com.zenderio.firetv.Utils.PrefManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Starts the activity the manifest marks as launcher, as a launcher would. */
fun launch(): ActivityController<OnboardingActivity> {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("com.zenderio.firetv", "com.zenderio.firetv.Activity.OnboardingActivity")
    return Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup()
}

/** Follows the activity that [from] started, as the system would. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    val next = shadowOf(from).nextStartedActivity
    check(next.component?.className == type.name) { "started ${next.component}" }
    return Robolectric.buildActivity(type, next).setup().get()
}

/** A later launch: onboarding done, straight to the main screen. */
fun <T : Activity> startMain(type: Class<T>): T {
    PrefManager(RuntimeEnvironment.getApplication()).setFirstLaunchDone()
    return follow(launch().get(), type)
}

fun FragmentActivity.currentFragment(): Fragment {
    idle()
    val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment!!
}

fun idle() = ShadowLooper.idleMainLooper()

fun View.find(id: Int): View = findViewById<View>(id)!!
