/*
 * Holds state shared across the search pages and loads page configuration. insertedSearchedWord
 * and searchBean are holders that other code reads and sets. fetchSearchNpsConfig hands the helper
 * this page's key and JSON name and lets it invoke the callback. getPageDetail returns the
 * page-detail request without subscribing to it.
 */
package com.heytap.store.product.viewmodels.search

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.bean.analytics.SearchBean
import com.heytap.store.product.helper.StorePageContentsNpsHelper
import com.heytap.store.product.http.api.SearchService
import com.heytap.store.product.http.response.category.SurveyConfigBean
import com.heytap.store.product.http.response.search.SearchPageDetailResponse

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SearchViewModel : BaseViewModel() {
    val insertedSearchedWord = MutableLiveData("")
    var searchBean: SearchBean = SearchBean()

    companion object {
        private const val PRODUCT_SEARCH_PAGE_JSON = "searchResultsPage.json"
    }

    /**
     * Resolved through the router on first use, which is the first fetchSearchNpsConfig call.
     */
    private val appService: AppService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java) as AppService
    }

    @SuppressLint("CheckResult")
    fun fetchSearchNpsConfig(callback: (SurveyConfigBean?) -> Unit) {
        StorePageContentsNpsHelper.fetchSurveyConfigIfListed(
            appService,
            "searchResultsPage",
            PRODUCT_SEARCH_PAGE_JSON,
            "fetchSearchNpsConfig ",
            callback
        )
    }

    /**
     * Nothing is sent until the caller subscribes. Without an observeOn added by the caller,
     * results arrive on an io thread.
     */
    fun getPageDetail(): Observable<HttpMallResponse<SearchPageDetailResponse>> =
        RetrofitManager.getApiService(SearchService::class.java).getPageDetail().subscribeOn(Schedulers.io())
}
