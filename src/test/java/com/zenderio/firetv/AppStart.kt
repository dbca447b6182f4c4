package com.zenderio.firetv

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenderio.firetv.Utils.PrefManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The README's start command, not a test: starts the launcher activity in Robolectric as a
 * launcher would, runs the main looper and prints the texts on screen. -Dfiretv.taps="A,B,..."
 * then taps, one after another, the middle of the text showing each word (waiting up to 10 s for it to appear)
 * and prints the screen after each tap. -Dfiretv.onboarded=true starts as a later launch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AppStart {

    private lateinit var activity: Activity
    private val backStack = mutableListOf<Activity>()
    private var toasts = 0

    @Test
    fun start() {
        if (System.getProperty("firetv.onboarded") == "true") PrefManager(RuntimeEnvironment.getApplication()).setFirstLaunchDone()
        activity = launch().get()
        settle()
        print("Started")
        System.getProperty("firetv.taps").orEmpty().split(",").filter { it.isNotBlank() }.forEach { text ->
            val deadline = System.currentTimeMillis() + 10_000
            var view = find(text.trim())
            while (view == null && System.currentTimeMillis() < deadline) {
                settle()
                view = find(text.trim())
            }
            tap(checkNotNull(view) { "Nothing on screen shows \"$text\"" })
            settle()
            print("Tapped \"$text\"")
        }
    }

    /** Runs the main looper for a moment, following any activity started, back when one finishes. */
    private fun settle() {
        repeat(10) {
            idle()
            shadowOf(activity).nextStartedActivity?.let { intent ->
                val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                backStack.add(activity)
                activity = Robolectric.buildActivity(type, intent).setup().get()
            }
            while (activity.isFinishing && backStack.isNotEmpty()) activity = backStack.removeAt(backStack.size - 1)
            Thread.sleep(100)
        }
    }

    private fun roots(): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun find(text: String): View? =
        roots().reversed().firstNotNullOfOrNull { root -> views(root).firstOrNull { it is TextView && it.text.toString() == text } }

    /** A finger's tap on the middle of [view]: the window hands the touch to whatever takes it there. */
    private fun tap(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val touch = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(touch)
            touch.recycle()
        }
    }

    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun print(heading: String) {
        println("== $heading: ${activity.javaClass.simpleName}")
        roots().flatMap(::views).filterIsInstance<TextView>().map { it.text.toString() }
            .filter { it.isNotBlank() }.forEach { println("  $it") }
        val shown = ShadowToast.shownToastCount()
        if (shown > toasts) println("  (toast) ${ShadowToast.getTextOfLatestToast()}")
        toasts = shown
    }
}
