/*
 * Requests the home category's first page of modules from StoreStubServer through
 * HomeBandViewModel and waits on the main looper for the result. It then checks how setData turns
 * the five modules into list items keyed by module id.
 */
package com.heytap.store.home

import android.os.Looper
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.http.response.HomePageResponse
import com.heytap.store.home.viewmodels.HomeBandViewModel
import com.heytap.store.home.viewmodels.TitleVModule
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H1 data: a category's first page of modules from the server becomes the home list, one view model per ModuleType. */
@RunWith(RobolectricTestRunner::class)
class HomeBandViewModelTest {

    @Test
    fun pagesTheCategoryAndMapsEachModuleType() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val vm = HomeBandViewModel()
        var page: HomePageResponse? = null
        // A failure is rethrown as an AssertionError. The loop idles the main looper so that a
        // result posted to it arrives, and stops after 60 seconds.
        vm.getHomepageModule("home", 5).subscribe({ page = it }, { throw AssertionError(it) })
        val end = System.currentTimeMillis() + 60_000
        while (page == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertEquals(5, page!!.homepageModuleResponse!!.size)
        assertEquals(3, page!!.page!!.totalPage)
        // Five modules go in and four items come out. The third item carries a TitleVModule whose
        // title comes from the server's data.
        val list = vm.setData(page!!.homepageModuleResponse, page!!)
        // the leading notice goes to the floating notice bar, not into the list
        assertEquals(
            listOf(ModuleType.SLIDESHOW_IMAGE_MODULE_NEW, ModuleType.LANTERN_SITE_MODULE_V1, ModuleType.TITLE_MODULE, ModuleType.MULTI_PRODUCT_IMAGE_MODULE).map { it.value },
            list.map { it.moduleId })
        assertTrue(list[2].data is TitleVModule)
        assertEquals("Hot picks", (list[2].data as TitleVModule).title.get())
    }
}
