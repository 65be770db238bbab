package com.heytap.store.product

import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.views.fragments.category.CategoryFragments
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** P1: Main's category tab shows the server's categories in its title strip and one page per category. */
@RunWith(RobolectricTestRunner::class)
class CategoryFragmentsTest {

    @Test
    fun categoryTabShowsTheCategories() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val main = AppLauncher.create(MainActivity.intentFor(app, HomeTab.CATEGORY.index)) as MainActivity
        AppLauncher.settle(3000)
        val category = main.supportFragmentManager.fragments.filterIsInstance<CategoryFragments>().single()
        // the config request answers on an IO thread: let main-looper time pass until it is shown
        val end = System.currentTimeMillis() + 10_000
        while (category.categoryPageTitleAdapter.data.isEmpty() && System.currentTimeMillis() < end) AppLauncher.settle(200)
        val titles = category.binding!!.recyclerViewCategoryTitle
        assertEquals(listOf("Phones", "Audio", "Tablets", "Wearables"),
            (0 until titles.adapter!!.itemCount).map { category.categoryPageTitleAdapter.getItem(it).categoryName })
        assertEquals(4, category.binding!!.viewpager2Category.adapter!!.itemCount)
    }
}
