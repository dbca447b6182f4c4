package com.zenderio.firetv

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.StandInStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.zenderio.firetv.Activity.MainActivity
import com.zenderio.firetv.Activity.OnboardingActivity
import com.zenderio.firetv.Activity.SubscriptionActivity
import com.zenderio.firetv.Fragment.ChannelsFragment
import com.zenderio.firetv.Fragment.ControllerFragment
import com.zenderio.firetv.Fragment.SettingsFragment
import com.zenderio.firetv.Model.Channels
import com.zenderio.firetv.Utils.Consts
import com.zenderio.firetv.Utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs that need no TV: start, navigation, catalogue, subscription and settings. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest : AppTest() {

    @Test
    fun firstLaunchShowsOnboardingPagesThenTheMainScreen() {
        val onboarding = launch().get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.viewpager)!!
        val dots = onboarding.findViewById<LinearLayout>(R.id.indicator_layout)!!
        fun selectedDot() = (0 until dots.childCount).filter {
            shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.selected_dot
        }
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(4, dots.childCount)
        assertEquals(listOf(0), selectedDot())

        repeat(3) { onboarding.findViewById<View>(R.id.btnContinue)!!.performClick(); idle() }
        assertEquals(3, pager.currentItem)
        assertEquals(listOf(3), selectedDot())
        assertTrue(PrefManager(app).isFirstLaunch())

        onboarding.findViewById<View>(R.id.btnContinue)!!.performClick()
        assertFalse(PrefManager(app).isFirstLaunch())
        follow(onboarding, MainActivity::class.java)
        follow(launch().get(), MainActivity::class.java)
    }

    @Test
    fun bottomNavigationReachesTheThreeScreens() {
        val main = startMain(MainActivity::class.java)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)!!
        assertTrue(main.currentFragment() is ControllerFragment)
        nav.selectedItemId = R.id.itemChannels
        assertTrue(main.currentFragment() is ChannelsFragment)
        nav.selectedItemId = R.id.itemSettings
        assertTrue(main.currentFragment() is SettingsFragment)
        nav.selectedItemId = R.id.itemController
        assertTrue(main.currentFragment() is ControllerFragment)
    }

    @Test
    fun databaseEntriesBecomeTheCatalogueAtStartAndIncompleteOnesAreSkipped() {
        FirebaseDatabaseEntries.put("netflix", "Netflix", "com.netflix.ninja", "https://example.com/n.png")
        FirebaseDatabaseEntries.put("youtube", "YouTube", "com.google.android.youtube.tv")
        com.google.firebase.database.FirebaseDatabase.getInstance().reference.child("apps/youtube/icon").setValue(null)
        startMain(MainActivity::class.java)
        assertEquals(listOf(Channels("com.netflix.ninja", "Netflix", "https://example.com/n.png")), Consts.DB_CHANNELS)
    }

    private fun subscription(): SubscriptionActivity =
        Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get().also { idle() }

    @Test
    fun subscriptionShowsTheStoresPricesAndABuyWithoutAPurchaseLeavesTheUserFree() {
        val empty = subscription()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.txtNoProductsFound)!!.visibility)

        StandInStore.products.add(SkuDetails("""{"productId":"firetv_annual","price":"$19.99"}"""))
        StandInStore.products.add(SkuDetails("""{"productId":"firetv_weekly","price":"$2.99"}"""))
        val plans = subscription()
        fun text(id: Int) = plans.findViewById<TextView>(id)!!.text.toString()
        assertEquals(View.GONE, plans.findViewById<View>(R.id.txtNoProductsFound)!!.visibility)
        assertEquals("Annual: $19.99", text(R.id.txtAnnualPrice))
        plans.findViewById<View>(R.id.cdWeekly)!!.performClick()
        assertTrue(plans.findViewById<MaterialCardView>(R.id.cdWeekly)!!.isChecked)
        assertFalse(plans.findViewById<MaterialCardView>(R.id.cdAnnual)!!.isChecked)
        assertEquals("$2.99. Cancel anytime.", text(R.id.txtCancelAnytime))
        plans.findViewById<View>(R.id.btnNext)!!.performClick()
        assertFalse(Consts.IS_PREMIUM)
        assertFalse(plans.isFinishing)
    }

    @Test
    fun restoringAPurchaseMakesTheUserPremium() {
        StandInStore.purchases.add(annualPurchase())
        val plans = subscription()
        plans.findViewById<View>(R.id.itemRestorePurchases)!!.performClick()
        idle()
        assertTrue(Consts.IS_PREMIUM)
        assertTrue(plans.isFinishing)
    }

    @Test
    fun settingsItemsSendTheirIntents() {
        val main = startMain(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.itemSettings
        val view = main.currentFragment().requireView()
        assertEquals(View.VISIBLE, view.find(R.id.premiumLayout).visibility)
        fun tap(id: Int): Intent {
            view.find(id).performClick()
            return shadowOf(main).nextStartedActivity
        }
        val store = Consts.PLAYSTORE_URL + "com.zenderio.firetv"
        val share = tap(R.id.itemShareApp).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(Consts.APP_SHARE_TEXT + "\n" + store, share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(store, tap(R.id.itemRateUs).dataString)
        assertEquals("mailto:" + Consts.SUPPORT_EMAIL, tap(R.id.itemSupport).dataString)
        assertEquals(Consts.PRIVACY_POLICY_URL, tap(R.id.itemPrivacyPolicy).dataString)
        assertEquals(Consts.TERMS_OF_USE_URL, tap(R.id.itemTos).dataString)
        assertEquals(SubscriptionActivity::class.java.name, tap(R.id.btnTryPremium).component!!.className)

        StandInStore.purchases.add(annualPurchase())
        view.find(R.id.itemRestorePurchases).performClick()
        idle()
        assertEquals(View.GONE, view.find(R.id.premiumLayout).visibility)
    }
}
