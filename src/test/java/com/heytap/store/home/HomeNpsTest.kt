/*
 * Drives Main's home tab against the shared StoreStubServer, from privacy agreement and sign-in to
 * the NPS answer being stored. The test waits for the first category page's module list to fill.
 * It then scrolls, or asks for load-more at the bottom, until the NPS module id enters the
 * adapter's data. Next it scrolls to that module until the view found by nps is visible. Last, it
 * clicks rate now, checks the survey's NPS type, closes both the survey and the module, and reads
 * the setting back from the server. Each step relies on the one before it, so their order matters.
 */
package com.heytap.store.home

import android.view.View
import android.view.ViewGroup
import com.heytap.store.AppLauncher
import com.heytap.store.AppLauncher.waitFor
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.view.adapter.HomePageModuleListAdapter
import com.heytap.store.product.bean.NpsType
import com.heytap.store.product.viewmodels.category.NPSVModel
import com.heytap.store.product.views.NpsWindowView
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.store.widget.WebViewDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * H1/P4: in the India store, home's last page gets the NPS module (HomeStoreNPSProvider's NpsWindowView); signed in, it shows
 * once the server holds no answer, "rate now" opens the survey, and closing the module sends the answer the server then holds.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNpsTest {

    /**
     * Depth-first search of the view tree. It returns the view itself when it is an NpsWindowView,
     * otherwise the first match among a group's children in index order. It returns null for a
     * leaf or when nothing matches. Searching the whole list means the module's adapter position
     * never has to be mapped to a child view.
     */
    private fun nps(v: View): NpsWindowView? =
        v as? NpsWindowView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { nps(g.getChildAt(it)) } }

    @Test
    fun homeShowsTheNpsModuleAndSavesTheAnswer() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(AppLauncher.signIn())

        val main = AppLauncher.create(MainActivity.intentFor(app, HomeTab.HOME.index)) as MainActivity
        // These are lambdas, not values, so every check re-reads the current fragment and list
        // instead of one captured before they were made. The !! inside fails only if the lambda is
        // called while they are still absent.
        val band = { main.homeFragment()!!.getFragmentList().first() }
        val list = { main.homeModuleList() }
        assertTrue(waitFor { AppLauncher.settle(100); (list()?.adapter?.itemCount ?: 0) > 0 })
        // scrolling to the bottom loads the last page (the refresh layout's load-more), where the NPS module is put
        val modules = { (list()!!.adapter as HomePageModuleListAdapter).data.map { it.moduleId } }
        // Each round scrolls 200 px down while the list can still move. Once at the bottom it asks
        // the refresh layout to load more. The 90 s limit leaves room for several pages to arrive
        // before the NPS module id appears.
        assertTrue(waitFor(90_000) {
            if (list()!!.canScrollVertically(1)) list()!!.scrollBy(0, 200) else band().smartRefresh.autoLoadMore()
            AppLauncher.settle(100); ModuleType.NPS_MODULE.value in modules()
        })
        // to the module, again while the page's later updates move the list (the module is 0 high until it shows)
        assertTrue(waitFor {
            list()!!.scrollToPosition(modules().indexOf(ModuleType.NPS_MODULE.value)); AppLauncher.settle(100)
            if (list()!!.canScrollVertically(1)) list()!!.scrollBy(0, 1000)
            AppLauncher.settle(100); nps(list()!!)?.visibility == View.VISIBLE
        })
        // The NPS setting must already have been fetched from the server by the time the module
        // shows.
        assertTrue("/api/rest/mall/personal/setting/fetch" in server.requests)

        val view = nps(list()!!)!!
        view.binding.npsRateNow.performClick()
        // The !! turns a missing survey dialog into a failure at this step.
        val survey = AppLauncher.shownDialog(WebViewDialog::class.java)!!
        assertEquals(NpsType.HOME.type, survey.npsType)
        // The survey is closed before the module's own close button is clicked. Only that later
        // click is checked to hide the view.
        survey.findViewById<View>(com.heytap.store.R.id.close).performClick()
        view.binding.npsClose.performClick()
        assertEquals(View.GONE, view.visibility)
        // The update request can be sent after the click returns, so the test polls for it instead
        // of checking at once.
        assertTrue(waitFor { AppLauncher.settle(100); "/api/rest/mall/personal/setting/update" in server.requests })
        // A fresh NPSVModel reads the stored answer back from the server. A positive number shows
        // the answer that closing sent is now held there, and null data fails through !!.
        assertTrue(NPSVModel().fetchNpsSetting(NpsType.HOME.type).blockingFirst().data!!.toLong() > 0)
    }
}
