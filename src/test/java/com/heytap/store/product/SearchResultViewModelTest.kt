/*
 * Uses SearchResultViewModel directly, with StoreStubServer answering. getSearchResult reports
 * through searchState, a pair of the word and a SearchState, and the products stay in
 * searchResult. sortByPrice writes its ordered list to productsAfterFiltration. Each step polls
 * for its effect with an asserted waitFor.
 */
package com.heytap.store.product

import com.heytap.store.AppLauncher
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.viewmodels.search.SearchResultViewModel
import com.heytap.store.product.viewmodels.search.SearchState
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P2: a search keeps the products of the word; the price sort orders them; a word nothing holds gives an empty result. */
@RunWith(RobolectricTestRunner::class)
class SearchResultViewModelTest {

    /**
     * A timeout fails the test at the call site.
     */
    private fun waitFor(done: () -> Boolean) = assertTrue(AppLauncher.waitFor(done = done))

    @Test
    fun searchFiltersByTheWordAndSortsByPrice() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val vm = SearchResultViewModel()
        vm.getSearchResult("reno", 0, 10)
        waitFor { vm.searchState.value?.second == SearchState.HAS_REQUESTED_SEARCH_RESULT }
        assertEquals(listOf("Reno12 Pro 5G", "Reno12 5G"), vm.searchResult.storeProductSalesVOList!!.map { it.productName })

        // Sorts the result already fetched. The ordered list appears in productsAfterFiltration.
        vm.sortByPrice(false, null)
        waitFor { vm.productsAfterFiltration.value != null }
        assertEquals(listOf("Reno12 5G", "Reno12 Pro 5G"), vm.productsAfterFiltration.value!!.storeProductSalesVOList!!.map { it.productName })

        vm.getSearchResult("walkman", 0, 10)
        // This waits on the word rather than the state. The state may still hold
        // HAS_REQUESTED_SEARCH_RESULT from the first search, so waiting on it could pass at once.
        waitFor { vm.searchState.value?.first == "walkman" }
        // isNullOrEmpty accepts both a null list and an empty one as no result.
        assertTrue(vm.searchResult.storeProductSalesVOList.isNullOrEmpty())
    }
}
