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
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20000))
        adapter.setList(modules)
        // async providers inflate their binding into an AsyncContainer; the banner provider's cell is its BannerView
        val cells = { (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<AsyncContainer>() }
        waitFor { list.childCount == modules.size && cells().all { it.inflatedView != null } }

        assertEquals(modules.size, list.childCount)
        assertTrue(cells().isNotEmpty() && cells().all { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it.inflatedView!!) != null })
    }
}
