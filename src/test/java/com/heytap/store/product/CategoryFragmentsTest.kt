package com.heytap.store.product

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.heytap.store.AppLauncher
import com.heytap.store.AppLauncher.waitFor
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.databinding.CategoryMoreFilterItemBinding
import com.heytap.store.product.views.adapters.CategoryProductAdapter
import com.heytap.store.product.views.adapters.CategorySeriesProductAdapter
import com.heytap.store.product.views.fragments.category.CategoryAllProductFragment
import com.heytap.store.product.views.fragments.category.CategoryFragments
import com.heytap.store.product.views.fragments.category.CategorySeriesProductFragment
import com.heytap.store.product.views.popupWindow.CategoryMoreFilterWindow
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * P1: Main's category tab shows the server's categories in its title strip and one page per category; a category's page
 * lists its products, the filter window's choice asks the server again and narrows the list; a series page shows its series.
 */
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
        val end = System.currentTimeMillis() + 60_000
        while (category.categoryPageTitleAdapter.data.isEmpty() && System.currentTimeMillis() < end) AppLauncher.settle(200)
        val titles = category.binding!!.recyclerViewCategoryTitle
        assertEquals(listOf("Phones", "Audio", "Tablets", "Wearables"),
            (0 until titles.adapter!!.itemCount).map { category.categoryPageTitleAdapter.getItem(it).categoryName })
        assertEquals(4, category.binding!!.viewpager2Category.adapter!!.itemCount)

        // the first page (Phones) lists its products
        val phones = category.childFragmentManager.fragments.filterIsInstance<CategoryAllProductFragment>().single { it.categoryCode == "phones" }
        val products = phones.binding!!.recyclerView.adapter as CategoryProductAdapter
        val names = { products.data.map { it.name.get() } }
        waitFor { names().size == 3 }
        assertEquals(listOf("Reno12 Pro 5G", "Reno12 5G", "A3 4G"), names())

        // the filter button opens the page's filter window; choosing 5G and confirming lists only the 5G phones
        val filter = (category.binding!!.root as ViewGroup).children.filterIsInstance<LinearLayout>().single { it.hasOnClickListeners() }
        filter.performClick()
        AppLauncher.settle(500)
        val window = shadowOf(app).latestPopupWindow as CategoryMoreFilterWindow
        val group = window.binding.includeRecycler.getChildAt(0)
        DataBindingUtil.getBinding<CategoryMoreFilterItemBinding>(group)!!.includeOption.getChildAt(0).performClick()
        val asked = StoreStubServer.shared().requests.size
        window.binding.tvConfirm.performClick()
        waitFor { names().size == 2 }
        assertEquals(listOf("Reno12 Pro 5G", "Reno12 5G"), names())
        assertTrue("/api/rest/mallapp/category/goods/fetch" in StoreStubServer.shared().requests.drop(asked))
        // the same window opened again and confirmed with no change sends the same filters, not 5G twice
        val first = phones.filterRequests.toList()
        filter.performClick()
        AppLauncher.settle(500)
        window.binding.tvConfirm.performClick()
        assertEquals(first, phones.filterRequests)

        // the Audio page is a series page: its series and their products from the server
        category.binding!!.viewpager2Category.currentItem = 1
        AppLauncher.settle(1000)
        val audio = category.childFragmentManager.fragments.filterIsInstance<CategorySeriesProductFragment>().single()
        val series = audio.binding!!.recyclerViewProductList.adapter as CategorySeriesProductAdapter
        waitFor { series.data.isNotEmpty() }
        assertEquals(listOf("Earbuds"), series.data.map { it.categoryName })
        assertEquals(listOf("Enco Air3 Pro"), series.data.single().productCardList!!.map { it.spuInfo!!.productName })
    }
}
