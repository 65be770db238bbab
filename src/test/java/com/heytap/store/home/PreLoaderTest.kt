/*
 * Points RetrofitManager at StoreStubServer, calls PreLoaderInitializer.preloadData directly, and
 * polls data pre-loader 0 until its state is LOADED_SUCCESS. Its data is a Pair of the category
 * list and the first category's first page. Both halves are compared with what the server serves.
 */
package com.heytap.store.home

import android.os.Looper
import com.heytap.store.base.core.loader.DataPreLoader
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.context.initializer.PreLoaderInitializer
import com.heytap.store.home.http.response.HomePageResponse
import com.heytap.store.home.http.response.HomepageCategoryResponse
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H3: preloadData() warms the home tab: the categories and the first category's first page wait in data pre-loader 0. */
@RunWith(RobolectricTestRunner::class)
class PreLoaderTest {

    @Test
    fun preloadsCategoriesAndTheFirstPage() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        PreLoaderInitializer.preloadData()
        val loader = PreloadDataManager.getDataPreLoader(0)
        val end = System.currentTimeMillis() + 60_000
        while (loader.loadState != DataPreLoader.LOADED_SUCCESS && System.currentTimeMillis() < end) {
            // Idling runs the callbacks posted to the main looper, and the short sleep gives
            // background work time between checks. After 60 s the loop ends, and the cast below
            // fails instead.
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Data that is not a Pair fails this cast before any assertion runs.
        val (categories, page) = loader.data as Pair<*, *>
        assertEquals(listOf("home", "phones"), (categories as List<*>).map { (it as HomepageCategoryResponse).categoryId })
        // Index 1 is the page's second module.
        assertEquals("SLIDESHOW_IMAGE_MODULE_NEW", (page as HomePageResponse).homepageModuleResponse!![1].moduleId)
    }
}
