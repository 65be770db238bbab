package com.heytap.store.product

import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.views.activities.ProductListActivity
import com.heytap.store.product.views.adapters.CategoryProductAdapter
import com.heytap.store.stub.StoreStubServer
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** P3: the product list of a tag, opened the way its callers open it (AppService, e.g. home's tag row), shows its name and products; the price sort orders them low to high, then high to low; a refresh that finds none empties the list. */
@RunWith(RobolectricTestRunner::class)
class ProductListActivityTest {

    @Test
    fun listsTheTagsProductsAndSortsThemByPrice() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val app = RuntimeEnvironment.getApplication()
        HTAliasRouter.getInstance().getService(AppService::class.java)!!.startProductListActivity(app, "new")
        val activity = AppLauncher.create(shadowOf(app).nextStartedActivity) as ProductListActivity
        AppLauncher.settle(3000)
        val adapter = activity.binding.recyclerView.adapter as CategoryProductAdapter
        assertEquals("New arrivals", activity.activityTitle.get())
        assertEquals(setOf("Reno12 Pro 5G", "Reno12 5G"), adapter.data.map { it.name.get() }.toSet())

        activity.binding.findFilterView.priceCallback!!.invoke(activity.binding.findFilterView)
        AppLauncher.settle(3000)
        assertEquals(listOf("32999", "36999"), adapter.data.map { it.price })
        activity.binding.findFilterView.priceCallback!!.invoke(activity.binding.findFilterView)
        AppLauncher.settle(3000)
        assertEquals(listOf("36999", "32999"), adapter.data.map { it.price })

        // a pull-to-refresh whose goods come back empty (a client keyed apart by "./") empties the list
        RetrofitManager.init(StoreStubServer.shared().baseUrl() + "./", OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request()).let { if (!it.request.url.encodedPath.endsWith("goods/fetch")) it
                else it.newBuilder().body("{\"ret\":1,\"success\":true,\"data\":[]}".toResponseBody()).build() } })
        activity.onRefresh(activity.binding.refreshLayout)
        AppLauncher.settle(3000)
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        assertEquals(emptyList<String>(), adapter.data.map { it.price })
    }
}
