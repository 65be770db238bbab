/*
 * Starts the app through its launcher intent, as a device would, and waits up to 60 s for the
 * first home module list to fill. It then checks that data pre-loader 0 finished successfully. It
 * also checks that the stub server saw exactly one category fetch and one module fetch, so the
 * page used the preloaded data instead of fetching again.
 */
package com.heytap.store.home

import com.heytap.store.AppLauncher
import com.heytap.store.base.core.loader.DataPreLoader
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H3: the launcher's way to Main warms the home data; the home tab's first page is fed from it, with no fetch of its own. */
@RunWith(RobolectricTestRunner::class)
class HomePreloadTest {

    @Test
    fun preloadFeedsTheFirstPage() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val main = AppLauncher.launch(AppLauncher.launcherIntent()) as MainActivity
        val list = { main.homeModuleList() }
        val end = System.currentTimeMillis() + 60_000
        // Polls every 200 ms. At the deadline it leaves without failing, and the assertion below
        // reports the empty list.
        while ((list()?.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) AppLauncher.settle(200)

        assertTrue((list()?.adapter?.itemCount ?: 0) > 0)
        assertEquals(DataPreLoader.LOADED_SUCCESS, PreloadDataManager.getDataPreLoader(0).loadState)
        // the preload's requests are the only ones: the home page asked for no categories or modules itself
        assertEquals(server.requests.toString(), 1, server.requests.count { it == "/api/rest/mallapp/store/category/fetch" })
        assertEquals(server.requests.toString(), 1, server.requests.count { it == "/api/rest/mallapp/store/module/fetch" })
    }
}
