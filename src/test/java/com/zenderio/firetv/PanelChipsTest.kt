/*
 * Checks, on the controller screen of a later launch, that tapping a panel chip shows only its
 * panel and marks that chip with the active background.
 */
package com.zenderio.firetv

import android.view.View
import com.zenderio.firetv.Activity.MainActivity
import com.zenderio.firetv.Fragment.ControllerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PanelChipsTest {

    @Test
    fun chipsSwitchThePanelAndTheChipsLook() {
        val root = startMain(MainActivity::class.java).currentFragment() as ControllerFragment
        val view = root.requireView()
        // The drawable resource the chip's background came from, as Robolectric records it, so how
        // a chip looks is compared as a resource id.
        fun chip(id: Int) = shadowOf(view.find(id).background).createdFromResId
        fun shown(id: Int) = view.find(id).visibility == View.VISIBLE

        view.find(R.id.keyboardChip).performClick()
        // Both lists run touchpad, trackpad, keyboard, so only the third panel shows after the
        // keyboard tap.
        assertEquals(listOf(false, false, true), listOf(R.id.touchpadLayout, R.id.trackpadLayout, R.id.keyboardLayout).map(::shown))
        assertEquals(listOf(R.drawable.chip_inactive, R.drawable.chip_inactive, R.drawable.chip_active),
            listOf(R.id.touchpadChip, R.id.trackpadChip, R.id.keyboardChip).map(::chip))

        view.find(R.id.trackpadChip).performClick()
        assertEquals(listOf(false, true, false), listOf(R.id.touchpadLayout, R.id.trackpadLayout, R.id.keyboardLayout).map(::shown))
        assertEquals(R.drawable.chip_active, chip(R.id.trackpadChip))
    }
}
