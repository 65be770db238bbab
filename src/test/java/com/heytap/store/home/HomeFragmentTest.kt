/*
 * Starts MainActivity on the home tab with Retrofit pointed at StoreStubServer. It lets looper
 * time pass in 200 ms steps until the home module list has items or 60 seconds pass. It then
 * checks the fragment's category pages and the module ids in the list's adapter.
 */
package com.heytap.store.home

import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.view.adapter.HomePageModuleListAdapter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * H1: Main's HOME tab (EmptyReactFragment; the stand-in server's RN config puts no page on RN, so it takes the native
 * HomeFragment) shows one page per category of the server, and the first page lists that category's modules by type.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun showsCategoryPagesAndTheFirstCategorysModules() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val main = AppLauncher.create(MainActivity.intentFor(RuntimeEnvironment.getApplication(), HomeTab.HOME.index)) as MainActivity
        // These are lambdas so each read sees the fragment and list as they are at that moment;
        // both can be null until the fragment is attached and its list is built.
        val home = { main.homeFragment() }
        val list = { main.homeModuleList() }
        val end = System.currentTimeMillis() + 60_000
        while ((list()?.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) AppLauncher.settle(200)

        // Expects two category pages, one per category in the server's answer.
        assertEquals(2, home()!!.getFragmentList().size)
        val modules = (list()!!.adapter as HomePageModuleListAdapter).data.map { it.moduleId }
        // the top notice is lifted out of the list into the floating notice bar
        assertTrue(ModuleType.NOTICE_MODULE.value !in modules)
        assertEquals(ModuleType.SLIDESHOW_IMAGE_MODULE_NEW.value, modules.first())
        assertTrue(modules.containsAll(listOf(ModuleType.LANTERN_SITE_MODULE_V1.value, ModuleType.MULTI_PRODUCT_IMAGE_MODULE.value)))
    }
}
