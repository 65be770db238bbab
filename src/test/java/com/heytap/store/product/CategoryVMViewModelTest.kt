/*
 * Calls CategoryVMViewModel directly, with StoreStubServer answering and no activity involved.
 * getStoreCategoryConfig reports through a LoadResult callback: success sets loaded, and fail ends
 * the test at once. The loop waits for loaded for up to 60 s. updateCategoryPageTitle then returns
 * the category list with its selected and divider flags recomputed for the chosen index.
 */
package com.heytap.store.product

import android.os.Looper
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.http.response.category.CategoryConfigResponse
import com.heytap.store.product.listener.LoadResult
import com.heytap.store.product.viewmodels.category.CategoryVMViewModel
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** P1: the category page's config loads its categories, the first selected; choosing one moves the selection and its dividers. */
@RunWith(RobolectricTestRunner::class)
class CategoryVMViewModelTest {

    @Test
    fun loadsCategoriesAndSelectsTheChosenOne() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val vm = CategoryVMViewModel()
        var loaded: CategoryConfigResponse? = null
        vm.getStoreCategoryConfig(RuntimeEnvironment.getApplication(), object : LoadResult<CategoryConfigResponse> {
            override fun success(data: CategoryConfigResponse?) { loaded = data }
            // Throwing on fail stops the test at the first error instead of letting it wait out
            // the timeout.
            override fun fail(msg: String?, code: String?) = throw AssertionError("fail $msg $code")
        })
        val end = System.currentTimeMillis() + 60_000
        // idle runs the tasks posted to the main looper, so a result delivered there is handled.
        // The 20 ms sleep gives the IO thread time to answer.
        while (loaded == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf(true, false, false, false), vm.categoryPageCategoryList.map { it.selected })

        // Index 1 is Audio, the second category.
        val list = vm.updateCategoryPageTitle(1)
        assertEquals(listOf("Phones", "Audio", "Tablets", "Wearables"), list.map { it.categoryName })
        assertEquals(listOf(false, true, false, false), list.map { it.selected })
        // no divider on the chosen one, the one above it, and the last
        assertEquals(listOf(false, false, true, false), list.map { it.isShowDivider })
    }
}
