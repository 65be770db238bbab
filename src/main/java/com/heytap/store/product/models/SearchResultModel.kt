/*
 * Builds search requests for the search service and returns their responses as Observables
 * subscribed on the IO scheduler. Both calls send an empty productCodes array. Plain search adds
 * paging fields, while filtered search sends the filter groups instead.
 */
package com.heytap.store.product.models

import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.product.bean.search.FilterGroupQuery
import com.heytap.store.product.http.api.SearchService
import com.heytap.store.product.http.response.search.SearchResponseBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 搜索结果
 */
class SearchResultModel : ISearchResult {

    /**
     * The filter groups are serialized with Gson into a single JSON string field, and no offSet or
     * number is sent.
     */
    override fun getFilterResult(keyword: String, options: List<FilterGroupQuery>): Observable<SearchResponseBean> {
        return RetrofitManager.getApiService(SearchService::class.java)
                .search(requestBody = HttpParameterHelper.createParameters(
                    "keyword" to keyword,
                    "productCodes" to arrayOf<String>(),
                    "filterGroupQuery" to GsonUtils.toJson(options)))
                .subscribeOn(Schedulers.io())
    }

    /**
     * offSet and number are passed through unchanged as request fields next to the keyword.
     */
    override fun getSearchResult(keyword: String, offSet: Int, number: Int): Observable<SearchResponseBean> {
        return RetrofitManager.getApiService(SearchService::class.java)
                .search(
                        requestBody = HttpParameterHelper.createParameters("keyword" to keyword,
                                "offSet" to offSet,
                                "number" to number,
                                "productCodes" to arrayOf<String>())
                )
                .subscribeOn(Schedulers.io())
    }
}
