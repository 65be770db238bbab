/*
 * Loads up to 20 home modules from StoreStubServer through HomeBandViewModel and maps them with
 * setData. The items are fed to a HomePageModuleListAdapter in a RecyclerView inside a bare
 * FragmentActivity. After every cell is laid out and every async cell inflated, the test checks
 * that each inflated view has a data binding and that the timed modules carry view models. It also
 * checks that taps on the coupon and banner cells open their dialogs.
 */
package com.heytap.store.home

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.async.AsyncContainer
import com.heytap.store.home.http.response.HomePageResponse
import com.heytap.store.home.view.adapter.HomePageModuleListAdapter
import com.heytap.store.home.viewmodels.HomeBandViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.heytap.store.AppLauncher.waitFor
import android.view.View
import com.heytap.store.AppLauncher
import com.heytap.store.home.component.coupon.CouponDetailDialog
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.view.NotifyMeDialog
import org.junit.Assert.assertNotNull

/** H1 on screen: every module of the server's home page gets a cell from the provider of its ModuleType, inflated and bound. */
@RunWith(RobolectricTestRunner::class)
class HomeModuleListTest {

    @Test
    fun eachModuleGetsItsCell() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val vm = HomeBandViewModel()
        var page: HomePageResponse? = null
        vm.getHomepageModule("home", 20).subscribe({ page = it }, { throw AssertionError(it) })
        waitFor { page != null }
        val modules = vm.setData(page!!.homepageModuleResponse, page!!)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = HomePageModuleListAdapter()
        list.adapter = adapter
        // The list is 20000 pixels tall so the layout manager lays out every module at once; with
        // a screen-sized height only the visible cells would be children.
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20000))
        adapter.setList(modules)
        // async providers inflate their binding into an AsyncContainer; the banner provider's cell is its BannerView
        val cells = { (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<AsyncContainer>() }
        // Waits until there is one child per module and every AsyncContainer has its inflated
        // view; this wait's result is not asserted, and the checks below decide.
        waitFor { list.childCount == modules.size && cells().all { it.inflatedView != null } }

        assertEquals(modules.size, list.childCount)
        // getBinding returns null for a view that was not inflated through data binding, so
        // non-null means each async cell was bound.
        assertTrue(cells().isNotEmpty() && cells().all { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it.inflatedView!!) != null })
        // the timed, newbie, trade-in and notify-me modules of the data are among them, each with its view model
        val timed = listOf(ModuleType.LIMITED_TIME_ACTIVITY_MODULE_V1, ModuleType.NEWBIE_NEW_MODULE, ModuleType.TRADE_IN_MODULE_NEW,
            ModuleType.LIMITED_TIME_PRODUCT_MODULE, ModuleType.BANNER_OPERATION_MODULE).map { it.value }
        assertTrue(timed.all { id -> modules.any { it.moduleId == id && it.data != null } })

        // H2 from the cells: a coupon's details open the coupon-detail dialog, a reservation's button the notify-me dialog
        val cell = { type: ModuleType -> list.findViewHolderForAdapterPosition(modules.indexOfFirst { it.moduleId == type.value })!!.itemView }
        // The coupon cell's detail row can appear after the cell itself, so the test waits for it
        // before clicking.
        waitFor { cell(ModuleType.COUPON_MODULE_V1).findViewById<View>(R.id.ll_coupon_detail) != null }
        cell(ModuleType.COUPON_MODULE_V1).findViewById<View>(R.id.ll_coupon_detail).performClick()
        assertNotNull(AppLauncher.shownDialog(CouponDetailDialog::class.java))
        // signed out, a claimable coupon's "Claim now" stays enabled, so its tap can lead to sign-in
        AppLauncher.settle(2000)
        assertTrue(cell(ModuleType.COUPON_MODULE_V1).findViewById<View>(R.id.tv_coupon_claim).isEnabled)
        cell(ModuleType.BANNER_OPERATION_MODULE).findViewById<View>(R.id.btn_action).performClick()
        // Compares the title in the notify-me dialog's view model, not the text rendered on
        // screen.
        assertEquals("Notify me", AppLauncher.shownDialog(NotifyMeDialog::class.java)!!.binding.data!!.title.get())
    }
}
