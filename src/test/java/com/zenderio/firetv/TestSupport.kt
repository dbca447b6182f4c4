package com.zenderio.firetv

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.zenderio.firetv.Activity.OnboardingActivity
import com.zenderio.firetv.Utils.PrefManager
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.zenderio.firetv.Fragment.ChannelsFragment
import com.zenderio.firetv.Utils.Consts
import com.zenderio.firetv.ft_apis.AdbConnectionManager
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Starts the activity the manifest marks as launcher, as a launcher would. */
fun launch(): ActivityController<OnboardingActivity> {
    // This is the intent a home screen sends, so code that reads its action or category sees a
    // real launch.
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("com.zenderio.firetv", "com.zenderio.firetv.Activity.OnboardingActivity")
    return Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup()
}

/** Follows the activity that [from] started, as the system would. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    val next = shadowOf(from).nextStartedActivity
    // Fails with the component that was actually started, so a wrong navigation names where it
    // went.
    check(next.component?.className == type.name) { "started ${next.component}" }
    return Robolectric.buildActivity(type, next).setup().get()
}

/** A later launch: onboarding done, straight to the main screen. */
fun <T : Activity> startMain(type: Class<T>): T {
    // With onboarding marked done, the launcher activity goes on to the main screen instead of
    // onboarding.
    PrefManager(RuntimeEnvironment.getApplication()).setFirstLaunchDone()
    return follow(launch().get(), type)
}

fun FragmentActivity.currentFragment(): Fragment {
    // Navigation and fragment transactions are posted to the main looper; without idling, the nav
    // host may show nothing yet.
    idle()
    val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    // The primary navigation fragment is the destination the host shows now.
    return host.childFragmentManager.primaryNavigationFragment!!
}

fun idle() = ShadowLooper.idleMainLooper()

fun View.find(id: Int): View = findViewById<View>(id)!!

/**
 * Each test starts from a fresh app: a free user, no key presses used, an empty database and
 * store, no channels held and no ADB connection.
 */
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshApp() {
        // These statics, the database and the store outlive a single test, so each must be reset
        // here or a test would see the last test's premium flag, press count or data.
        Consts.IS_PREMIUM = false
        Consts.COUNT = 0
        Consts.DB_CHANNELS = emptyList()
        ChannelsFragment.channels = emptyList()
        FirebaseDatabase.getInstance().reference.child("apps").setValue(null)
        FirebaseDatabase.getInstance().reference.child("nones").setValue(null)
        StandInStore.products.clear()
        StandInStore.purchases.clear()
    }

    @After
    fun disconnect() {
        // The manager is one instance for the app, so it is closed here to keep one test's
        // connection out of the next.
        AdbConnectionManager.getInstance(app).close()
    }
}

/** Runs the main looper until [done] holds, for up to ten seconds. */
fun await(done: () -> Boolean) {
    // Work on other threads posts its results to the main looper, so this loop both sleeps for
    // that work and runs what it posted.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        idle()
        Thread.sleep(50)
    }
}

/** The database stand-in, as a test fills and reads it. */
object FirebaseDatabaseEntries {
    fun put(key: String, name: String, packageName: String, icon: String = "") =
        FirebaseDatabase.getInstance().reference.child("apps").child(key)
            .setValue(mapOf("name" to name, "icon" to icon, "package" to packageName))

    fun read(node: String): Any? {
        var value: Any? = null
        FirebaseDatabase.getInstance().reference.child(node).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot.value
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        return value
    }
}

/**
 * In the store's JSON, purchaseState 0 means purchased.
 */
fun annualPurchase() = Purchase("""{"productIds":["firetv_annual"],"purchaseState":0}""", "")
