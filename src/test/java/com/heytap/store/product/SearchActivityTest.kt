package com.heytap.store.product

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.AppLauncher
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.views.activities.SearchActivity
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** P2: the search page opened with a word (as AppService.startSearchActivity opens it) searches it and lists its products. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun searchesTheWordItWasOpenedWith() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("searchWord", "reno")
        val activity = AppLauncher.create(intent) as SearchActivity
        AppLauncher.settle(1000)
        // the word is the field's hint; the search button searches it
        activity.binding.searchBar.searchButton.performClick()
        // the result list is inflated when the search, answered on an IO thread, comes back
        val end = System.currentTimeMillis() + 10_000
        while (activity.findViewById<RecyclerView>(R.id.search_result_rv) == null && System.currentTimeMillis() < end) AppLauncher.settle(200)
        val results = activity.findViewById<RecyclerView>(R.id.search_result_rv)
        assertEquals(2 + 1, results.adapter!!.itemCount) // the two Reno phones and the footer
    }
}
