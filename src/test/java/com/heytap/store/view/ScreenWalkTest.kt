/*
 * Walks the first start with real touch events instead of performClick. At each step a control
 * must have a size, lie fully inside its visible rect, and be what a hit test at its centre
 * reaches. A DOWN and an UP are then sent to its root, and any activity that starts is followed.
 * window() prefers the newest showing dialog over the activity, so dialog controls are found
 * without naming the dialog. The activity field holds the current screen and is replaced by touch
 * whenever a start is recorded.
 */
package com.heytap.store.view

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.AppLauncher
import com.heytap.store.R
import com.heytap.store.product.views.activities.SearchActivity
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The first start walked by touch on a 360 x 740 dp phone: the guide, the store picker, Main's dialogs and tabs,
 * and search from HOME. Each control is touched at its centre, and must be on the screen, not 0 px, and the view
 * that touch reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StoreStubServer.shared()
        }
    }

    private lateinit var activity: Activity

    /**
     * lastOrNull with isShowing skips dialogs that were shown and later closed, so a dismissed
     * dialog never hides the one or the activity behind it.
     */
    private fun window(): View = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /**
     * Only shown views count, since hidden views can carry the same text. The error is what makes
     * runCatching in the first wait fail until the text appears.
     */
    private fun text(text: String): View = ArrayList<View>().apply { window().findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT) }
        .firstOrNull { it.isShown } ?: error("no \"$text\" shown")

    /** The topmost clickable view under (x, y) of [v]'s window, as a touch goes down the tree. */
    private fun reached(v: View, x: Float, y: Float): View? {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // x and y are window coordinates, and the right and bottom edges are exclusive. For a 100
        // px wide view at x 0, x 99 is inside and x 100 misses.
        if (v.visibility != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        // Children are tried from last to first because the last-drawn child is on top. The first
        // clickable hit is returned; if no child matches, the group itself is returned when it is
        // clickable.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) reached(v.getChildAt(i), x, y)?.let { return it }
        return v.takeIf { it.isClickable }
    }

    /** Touches [control] at its centre, then follows the activity it starts. */
    private fun touch(control: View, name: String) {
        val root = control.rootView
        val shown = Rect()
        assertTrue("$name is 0 px: ${control.width}x${control.height}", control.width > 0 && control.height > 0)
        // the visible rect is clipped to every parent, the window's root included
        assertTrue("$name is off the screen", control.getGlobalVisibleRect(shown) && shown.width() == control.width && shown.height() == control.height)
        val x = shown.exactCenterX()
        val y = shown.exactCenterY()
        val hit = reached(root, x, y)
        // The walk up from the hit accepts a clickable descendant of the control, such as an inner
        // view of a tab, as reaching the control.
        assertTrue("a touch on $name reaches $hit", generateSequence(hit) { it.parent as? View }.any { it === control })
        val time = SystemClock.uptimeMillis()
        // DOWN and UP share the down time and are 50 ms apart, so the pair is a tap and not a long
        // press.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppLauncher.settle(2000)
        // At most one start is followed per touch. If none was recorded, activity stays the same
        // screen, as it does after dialog buttons.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let {
            activity = AppLauncher.create(it)
            AppLauncher.settle(3000)
        }
    }

    @Test
    fun firstStartIsWalkedByTouch() {
        activity = AppLauncher.create(AppLauncher.launcherIntent())
        // Polls in 200 ms steps until the guide's page showing "Get Started" is on screen.
        assertTrue(AppLauncher.waitFor { AppLauncher.settle(200); runCatching { text("Get Started") }.isSuccess })
        touch(text("Get Started"), "Get Started")
        val stores = window().findViewById<RecyclerView>(R.id.recycler_view)
        // getChildAt(0) is the first laid-out row of the picker dialog's store list.
        touch(stores.getChildAt(0), "the first store")
        touch(window().findViewById(R.id.btn_confirm), "Confirm")
        val main = activity as MainActivity
        touch(text("GOT IT"), "the privacy notice's button")
        touch(window().findViewById(com.heytap.store.home.R.id.close), "the coupon dialog's close")
        // Tabs 1 to 3 are touched before returning to tab 0, HOME. Each tab's root view must
        // therefore be reachable by a hit test while a different tab is selected.
        for (tab in 1..3) touch(main.binding.tabLayoutMain.getTabRootView(tab)!!, "tab $tab")
        touch(main.binding.tabLayoutMain.getTabRootView(0)!!, "HOME")
        touch(main.findViewById(com.heytap.store.home.R.id.include_category_search_bar), "HOME's search bar")
        assertEquals(SearchActivity::class.java, activity.javaClass)
        touch(activity.findViewById(com.heytap.store.product.R.id.back_button), "search's back")
        // The back button finishes SearchActivity and starts nothing, so activity still refers to
        // it.
        assertTrue(activity.isFinishing)
    }
}
