package com.heytap.store.home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.loader.DataPreLoader
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.context.initializer.PreLoaderInitializer
import com.heytap.store.home.view.fragment.HomeFragment
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.heytap.store.AppLauncher.waitFor

/** H3: the home data preloaded by PreLoaderInitializer feeds HomeFragment's tabs and first page, which then fetch neither again. */
@RunWith(RobolectricTestRunner::class)
class HomePreloadTest {

    @Test
    fun preloadFeedsTheFirstPage() {
        val server = StoreStubServer.shared()
        RetrofitManager.init(server.baseUrl())
        PreLoaderInitializer.preloadData()
        waitFor { PreloadDataManager.getDataPreLoader(0).loadState == DataPreLoader.LOADED_SUCCESS }
        val before = server.requests.size

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val list = { home.getFragmentList().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView_home_fragment) }
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }

        assertEquals(2, home.getFragmentList().size)
        assertTrue((list()?.adapter?.itemCount ?: 0) > 0)
        val after = server.requests.drop(before)
        assertTrue(after.toString(), after.none { it == "/api/rest/mallapp/store/category/fetch" || it == "/api/rest/mallapp/store/module/fetch" })
    }
}
