package com.heytap.store.home

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.view.adapter.HomePageModuleListAdapter
import com.heytap.store.home.view.fragment.HomeFragment
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H1: the home tab shows one page per category of the server and the first page lists that category's modules by type. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun showsCategoryPagesAndTheFirstCategorysModules() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val list = { home.getFragmentList().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView_home_fragment) }
        val end = System.currentTimeMillis() + 15_000
        while ((list()?.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(2, home.getFragmentList().size)
        val modules = (list()!!.adapter as HomePageModuleListAdapter).data.map { it.moduleId }
        // the top notice is lifted out of the list into the floating notice bar
        assertTrue(ModuleType.NOTICE_MODULE.value !in modules)
        assertEquals(ModuleType.SLIDESHOW_IMAGE_MODULE_NEW.value, modules.first())
        assertTrue(modules.containsAll(listOf(ModuleType.LANTERN_SITE_MODULE_V1.value, ModuleType.MULTI_PRODUCT_IMAGE_MODULE.value)))
    }
}
