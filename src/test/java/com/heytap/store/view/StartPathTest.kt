/*
 * Follows the first start step by step with performClick. The manifest's Application must be
 * MallAppContext, and the guide's "Get Started" must record privacy agreement. The country picker
 * dialog must list the server's stores and confirm the first one. The recorded start of
 * MainActivity is then created and must show four tabs and four pages. Each step settles so the
 * asynchronous loads finish before the next dialog or activity is read.
 */
package com.heytap.store.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.AppLauncher
import com.heytap.store.R
import com.heytap.store.context.MallAppContext
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.util.PrivacyAgreedUtils
import com.heytap.store.view.dialog.CountryPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Application from the manifest, the first start's guide and its agreement, the region step, then Main with its tabs. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StoreStubServer.shared()
        }
    }

    @Test
    fun firstStartGoesFromGetStartedThroughRegionToMain() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MallAppContext)

        // a first start: the guide's pages turn to the last one, whose "Get Started" is the privacy agreement
        val splash = AppLauncher.create(AppLauncher.launcherIntent()) as SplashActivity
        // start is a lambda, not a value, so each poll searches the guide again and finds the
        // button once its page is shown.
        val start = { ArrayList<View>().apply { splash.binding.guideView.findViewsWithText(this, "Get Started", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } }
        assertTrue(AppLauncher.waitFor { AppLauncher.settle(200); start() != null })
        start()!!.performClick()
        assertTrue(PrivacyAgreedUtils.get().checkPrivacyAgreed())
        AppLauncher.settle(2000)

        // no store yet: the country picker lists the server's stores
        val picker = ShadowDialog.getLatestDialog() as CountryPickerDialog
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(list.adapter!!.itemCount > 0)
        // findViewHolderForAdapterPosition needs the list to be laid out, which the settle after
        // the agreement allows. The first row is picked before Confirm is pressed.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.findViewById<View>(R.id.btn_confirm).performClick()
        AppLauncher.settle(2000)

        // Confirming only records the start of MainActivity, so the test creates Main itself from
        // that intent.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = AppLauncher.create(next) as MainActivity
        assertEquals(4, main.binding.tabLayoutMain.tabs.size)
        assertEquals(4, main.binding.mainViewPager2.adapter!!.itemCount)
    }
}
