package com.zenderio.firetv

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.StandInStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenderio.firetv.Activity.MainActivity
import com.zenderio.firetv.Activity.SubscriptionActivity
import com.zenderio.firetv.Utils.Consts
import com.zenderio.firetv.ft_apis.FireTvViewModel
import com.zenderio.firetv.remote.model.Device
import com.zenderio.firetv.remote.utils.DevicePref
import firetv.FireTvStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The jobs that talk to a TV, against two stand-in TVs on loopback. */
@RunWith(RobolectricTestRunner::class)
class TvJobsTest : AppTest() {

    /**
     * Netflix gets a catalogue entry in channels(); the other two have none, so they are listed by
     * package name and reported under nones.
     */
    private val livingRoom = FireTvStandIn.Tv("127.0.0.2", "Living Room", listOf("com.netflix.ninja", "com.amazon.firebat", "org.example.unknown"))
    /**
     * Here to make the connect sheets list two TVs.
     */
    private val bedroom = FireTvStandIn.Tv("127.0.0.3", "Bedroom TV", listOf("com.google.android.youtube.tv"))
    private lateinit var tvs: FireTvStandIn

    @Before
    fun startTvs() {
        tvs = FireTvStandIn(listOf(livingRoom, bedroom), "127.0.0.1").start()
    }

    @After
    fun stopTvs() {
        tvs.close()
    }

    /** The main screen on a later launch with the living-room TV saved, showing the remote. */
    private fun remote(): Pair<MainActivity, View> {
        // Saved before startMain, so the main screen already has a saved TV on its first launch in
        // this test.
        DevicePref(app).saveConnectedDevice(Device().apply {
            host = livingRoom.address
            udn = "uuid:firetv-" + livingRoom.address
            userDeviceName = livingRoom.name
        })
        val main = startMain(MainActivity::class.java)
        return main to main.currentFragment().requireView()
    }

    private fun awaitCommands(vararg expected: String) {
        // Waits for at least as many commands as expected, then 200 ms more, so a late extra
        // command fails the comparison by length instead of slipping through.
        await { livingRoom.received.size >= expected.size }
        Thread.sleep(200)
        assertEquals(expected.toList(), livingRoom.received)
    }

    private fun RecyclerView.item(text: String): View {
        // The list fills asynchronously, so this waits until the adapter exists and at least one
        // row has a view holder.
        await { adapter != null && (0 until adapter!!.itemCount).any { findViewHolderForAdapterPosition(it) != null } }
        // Every position needs a bound holder or the !! throws, and first throws when no row shows
        // the text, so a bare item call works as an assertion.
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
            .first { (it.find(R.id.txtName) as TextView).text == text }
    }

    @Test
    fun connectSheetListsBothTvsAndAPickSavesAndConnects() {
        val main = startMain(MainActivity::class.java)
        val view = main.currentFragment().requireView()
        view.find(R.id.r_btn_cast).performClick()
        // The connect sheet is the latest dialog shown; its device list is filled later, hence the
        // await for both TVs.
        val devices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.devicesRecycler)!!
        await { devices.adapter?.itemCount == 2 }
        // Only checks that the bedroom row exists.
        devices.item("Bedroom TV")
        devices.item("Living Room").performClick()
        idle()

        assertEquals("127.0.0.2", DevicePref(app).getConnectedDevice()!!.host)
        // The !! fails the test if the sheet shows no done button after the pick.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDone)!!
        assertEquals("Living Room", (view.find(R.id.txtStatus) as TextView).text.toString())
        view.find(R.id.r_btn_ok).performClick()
        // The OK button sends keycode 23 (DPAD center) to the TV picked in the sheet.
        awaitCommands("input keyevent 23")
    }

    @Test
    fun keysReachTheTvAndAFreeUserGetsFivePresses() {
        val (main, view) = remote()
        listOf(R.id.r_btn_up, R.id.r_btn_ok, R.id.r_btn_back, R.id.r_btn_menu, R.id.r_btn_home).forEach { view.find(it).performClick() }
        // Android keycodes: up 19, center 23, back 4, menu 82, home 3.
        awaitCommands("input keyevent 19", "input keyevent 23", "input keyevent 4", "input keyevent 82", "input keyevent 3")

        view.find(R.id.r_btn_rewind).performClick()
        // The sixth press, past the five free ones, opens the subscription screen instead; the
        // full list below shows no rewind command was sent for it.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        Consts.IS_PREMIUM = true
        // Premium from here on: rewind 89, play/pause 85, fast forward 90.
        listOf(R.id.r_btn_rewind, R.id.r_btn_play, R.id.r_btn_forward).forEach { view.find(it).performClick() }
        val down = view.find(R.id.r_btn_down)
        val pressed = SystemClock.uptimeMillis()
        // Holding down for 900 ms of main-looper time must give exactly two keyevent 20 (DPAD
        // down); the up event keeps the same down time, so it ends that same gesture.
        down.dispatchTouchEvent(MotionEvent.obtain(pressed, pressed, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        down.dispatchTouchEvent(MotionEvent.obtain(pressed, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        awaitCommands("input keyevent 19", "input keyevent 23", "input keyevent 4", "input keyevent 82", "input keyevent 3",
            "input keyevent 89", "input keyevent 85", "input keyevent 90", "input keyevent 20", "input keyevent 20")
    }

    @Test
    fun touchpadSwipesAndTapsSendKeys() {
        val (_, view) = remote()
        view.find(R.id.trackpadChip).performClick()
        val pad = view.find(R.id.trackpadLayout)
        fun touch(action: Int, x: Float, y: Float, down: Long, at: Long) =
            pad.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0))

        val swipe = SystemClock.uptimeMillis()
        // A drag of 300 px to the right and 10 px down within 40 ms must give one keyevent 22
        // (DPAD right).
        touch(MotionEvent.ACTION_DOWN, 100f, 100f, swipe, swipe)
        touch(MotionEvent.ACTION_MOVE, 250f, 105f, swipe, swipe + 20)
        touch(MotionEvent.ACTION_UP, 400f, 110f, swipe, swipe + 40)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val tap = SystemClock.uptimeMillis()
        // A 30 ms touch that does not move counts as a tap and must give keyevent 23.
        touch(MotionEvent.ACTION_DOWN, 200f, 200f, tap, tap)
        touch(MotionEvent.ACTION_UP, 200f, 200f, tap, tap + 30)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        awaitCommands("input keyevent 22", "input keyevent 23")
    }

    @Test
    fun typingSendsTextAndDeletingSendsBackspace() {
        val (_, view) = remote()
        view.find(R.id.keyboardChip).performClick()
        val edit = view.find(R.id.edtSearch) as EditText
        "hi there".forEach { edit.append(it.toString()) }
        edit.text.delete(edit.length() - 1, edit.length())
        awaitCommands("input text 'h'", "input text 'i'", "input text '%s'", "input text 't'", "input text 'h'",
            "input text 'e'", "input text 'r'", "input text 'e'", "input keyevent 67")
    }

    @Test
    fun commandsSentTogetherReachTheTvInTurn() {
        val keys = (1..12).map { "input keyevent $it" }
        val viewModel = FireTvViewModel(app)
        // Commands are queued right after connect and back to back, with no waiting and no remote
        // screen, yet all twelve must arrive in the order given.
        viewModel.connect(livingRoom.address)
        keys.forEach(viewModel::execute)
        awaitCommands(*keys.toTypedArray())
    }

    /** The channels screen with the saved TV's three apps listed, Netflix in the catalogue. */
    private fun channels(): Pair<MainActivity, RecyclerView> {
        // Only Netflix is in the catalogue, so the other two of the living-room TV's apps show
        // under their package names.
        FirebaseDatabaseEntries.put("netflix", "Netflix", "com.netflix.ninja")
        val (main, _) = remote()
        main.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.itemChannels
        val list = main.currentFragment().requireView().find(R.id.channelsRecycler) as RecyclerView
        // Three rows, one per app the living-room TV lists.
        await { list.adapter?.itemCount == 3 }
        return main to list
    }

    @Test
    fun channelsListTheTvsAppsWithCatalogueEntriesAndReportTheOthers() {
        val list = channels().second
        list.item("Netflix")
        list.item("org.example.unknown")
        // Apps with no catalogue entry are reported under nones, keyed by the package with its
        // dots removed: com.amazon.firebat becomes comamazonfirebat.
        assertEquals(mapOf("comamazonfirebat" to "com.amazon.firebat", "orgexampleunknown" to "org.example.unknown"),
            FirebaseDatabaseEntries.read("nones"))
    }

    @Test
    fun aTvPickedOnTheChannelsScreenListsItsAppsAndEndsTheScanAndLeavingKeepsNoObserver() {
        val main = startMain(MainActivity::class.java)
        // Counted before the channels tab opens, so leaving it can be checked to remove every
        // observer it added.
        val observers = (main.lifecycle as LifecycleRegistry).observerCount
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNav)!!
        tabs.selectedItemId = R.id.itemChannels
        val view = main.currentFragment().requireView()
        view.find(R.id.btnConnect).performClick()
        val devices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.devicesRecycler)!!
        await { devices.adapter?.itemCount == 2 }
        devices.item("Living Room").performClick()
        val list = view.find(R.id.channelsRecycler) as RecyclerView
        await { list.adapter?.itemCount == 3 }

        val searches = tvs.searches.get()
        // Once the list shows, 11 s of looper time plus 500 ms of real time must bring no further
        // search, showing that the pick ended the scan.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        Thread.sleep(500)
        assertEquals(searches, tvs.searches.get())
        tabs.selectedItemId = R.id.itemController
        idle()
        assertEquals(observers, (main.lifecycle as LifecycleRegistry).observerCount)
    }

    @Test
    fun aPremiumTapLaunchesTheAppOnTheTvAndAFreeTapOpensTheSubscription() {
        val (main, list) = channels()
        list.item("Netflix").performClick()
        // A free user's tap opens the subscription screen and sends nothing to the TV.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        Consts.IS_PREMIUM = true
        list.item("Netflix").performClick()
        list.item("com.amazon.firebat").performClick()
        // The package listing comes first; Netflix is launched through monkey, firebat through an
        // explicit am start of its activity.
        awaitCommands("pm list packages -3", "monkey -p com.netflix.ninja -c android.intent.category.LAUNCHER 1",
            "am start com.amazon.firebat/com.amazon.firebat.deeplink.DeepLinkRoutingActivity")
    }

    @Test
    fun theAdBannerShowsForFreeUsersOnly() {
        assertEquals(View.VISIBLE, remote().second.find(R.id.adView).visibility)
        // The JSON of annualPurchase has purchaseState 0, which the stub reports as purchased, so
        // the next launch is premium and hides the banner.
        StandInStore.purchases.add(annualPurchase())
        assertEquals(View.GONE, startMain(MainActivity::class.java).currentFragment().requireView().find(R.id.adView).visibility)
    }
}
