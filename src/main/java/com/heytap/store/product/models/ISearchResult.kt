/*
 * Declares keyword search with paging by offset and count, and a filtered search taking filter
 * group queries, each emitting a response bean.
 */
package com.heytap.store.product.models

import com.heytap.store.product.bean.search.FilterGroupQuery
import com.heytap.store.product.http.response.search.SearchResponseBean
import io.reactivex.Observable

/**
 * 搜索结果
 */
interface ISearchResult {
    fun getSearchResult(keyword: String, offSet: Int, number: Int): Observable<SearchResponseBean>
    fun getFilterResult(keyword: String, options: List<FilterGroupQuery>): Observable<SearchResponseBean>
}
