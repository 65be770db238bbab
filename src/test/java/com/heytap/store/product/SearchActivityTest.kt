/*
 * Drives SearchActivity in two ways: opened through AppService with a word, and opened from the
 * home search bar, with StoreStubServer answering. Both tests first create Main on its home tab
 * and wait for the search bar, which also points RetrofitManager at the server. startedSearch then
 * builds the activity that was started and settles it. The first test searches the given word,
 * filters the results down to nothing and searches again. The second test walks through the
 * preview, suggestions, results and history in order. Counts in the result and suggestion lists
 * include one extra row.
 */
package com.heytap.store.product

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.homeFragment
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.viewmodels.search.SearchPreviewViewModel
import com.heytap.store.product.views.activities.SearchActivity
import com.heytap.store.product.views.fragments.search.SearchAssociationFragment
import com.heytap.store.product.views.fragments.search.SearchPreviewFragment
import com.heytap.store.product.views.fragments.search.SearchResultFragment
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
 * P2: the search page, opened as its callers open it, searches the word it was given; from the home search bar (no word) an
 * empty search does nothing, the preview shows the server's recommended words, typing shows the server's suggestions, and a
 * searched word is in the preview's history on return.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    /**
     * Wraps AppLauncher.waitFor in an assertion, so a timeout fails the test at the call site.
     */
    private fun waitFor(done: () -> Boolean) = assertTrue(AppLauncher.waitFor(done = done))

    /**
     * Returns the number of result rows, with the footer row included.
     */
    private fun resultCount(activity: SearchActivity): Int {
        // the result list is inflated when the search, answered on an IO thread, comes back
        val end = System.currentTimeMillis() + 60_000
        // Polls in 200 ms steps for up to 60 s. If the list never appears, the next line throws.
        while (activity.findViewById<RecyclerView>(R.id.search_result_rv) == null && System.currentTimeMillis() < end) AppLauncher.settle(200)
        return activity.findViewById<RecyclerView>(R.id.search_result_rv).adapter!!.itemCount
    }

    /** Main as it starts, on its HOME tab, once the home search bar is shown and clickable. */
    private fun mainWithSearchBar(): Pair<MainActivity, View> {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val main = AppLauncher.create(MainActivity.intentFor(RuntimeEnvironment.getApplication(), HomeTab.HOME.index)) as MainActivity
        val bar = { main.homeFragment()?.binding?.includeCategorySearchBar?.searchBarLayout }
        // The bar must be visible and also have a click listener; being visible alone does not
        // mean it can be clicked yet.
        waitFor { bar()?.visibility == View.VISIBLE && bar()!!.hasOnClickListeners() }
        return main to bar()!!
    }

    /**
     * Assumes the next started activity is the search page, and settles for 1 s so that its
     * fragments attach.
     */
    private fun startedSearch() =
        AppLauncher.create(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).also { AppLauncher.settle(1000) } as SearchActivity

    @Test
    fun searchesTheWordItWasOpenedWith() {
        // as the React Native home opens it: AppService with the current activity and a word
        val (main, _) = mainWithSearchBar()
        HTAliasRouter.getInstance().getService(AppService::class.java)!!.startSearchActivity(main, "reno")
        val activity = startedSearch()
        // the word is the field's hint; the search button searches it
        activity.binding.searchBar.searchButton.performClick()
        assertEquals(2 + 1, resultCount(activity)) // the two Reno phones and the footer

        // sorted by price and kept to the lowest price range, nothing is left: the list gives way to the no-result image
        val list = activity.findViewById<RecyclerView>(R.id.search_result_rv)
        // The price sort is applied first, then the custom filter is tapped, which opens the range
        // popup.
        activity.findViewById<View>(R.id.price_filter).performClick()
        activity.findViewById<View>(R.id.custom_filter).performClick()
        AppLauncher.settle(500)
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView).getChildAt(0).performClick()
        // The result list is hidden once no product is left.
        waitFor { list.visibility == View.GONE }

        // searching the word again shows its results
        val asked = StoreStubServer.shared().requests.size
        activity.binding.searchBar.searchButton.performClick()
        // Waits for a new search request, which shows that the button searched again instead of
        // reusing the filtered state.
        waitFor { "/api/rest/mall/search/product" in StoreStubServer.shared().requests.drop(asked) }
        AppLauncher.settle(1000)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.filter_no_result_iv).visibility)
    }

    @Test
    fun homeSearchBarOpensPreviewSuggestionsResultsAndHistory() {
        mainWithSearchBar().second.performClick()
        val activity = startedSearch()
        val fragments = { activity.supportFragmentManager.fragments }
        val preview = fragments().filterIsInstance<SearchPreviewFragment>().single()
        // the server's search-bar words are the preview's recommended words
        waitFor { preview.binding?.recommendWordLayout?.visibility == View.VISIBLE }

        // no word typed and no hint: the search button does nothing
        activity.binding.searchBar.searchButton.performClick()
        AppLauncher.settle(500)
        // No result fragment was added, and the preview is still visible.
        assertTrue(fragments().none { it is SearchResultFragment })
        assertTrue(preview.isVisible)

        // typing shows the server's suggestions: the products whose name holds the word, then the tip row
        activity.inputEd.setText("reno")
        val association = fragments().filterIsInstance<SearchAssociationFragment>().single()
        val suggestions = { association.binding?.searchAssociationRv?.adapter?.itemCount ?: 0 }
        // The count is the two Reno products plus the tip row.
        waitFor { suggestions() == 2 + 1 }

        activity.binding.searchBar.searchButton.performClick()
        // Searching the typed word shows the two phones plus the footer.
        assertEquals(2 + 1, resultCount(activity))

        // clearing the field returns to the preview, whose history now starts with the searched word
        activity.inputEd.setText("")
        waitFor { preview.isVisible }
        // The history is read from the activity-scoped SearchPreviewViewModel.
        val history = activity.getActivityScopeViewModel(SearchPreviewViewModel::class.java).searchedWords
        waitFor { history.value?.firstOrNull() == "reno" && preview.binding?.searchHistoryArea?.visibility == View.VISIBLE }
        // Each history word gets one row in the preview's history list.
        assertEquals(history.value!!.size, preview.binding!!.searchHistoryContent.adapter!!.itemCount)
    }
}
