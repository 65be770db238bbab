/*
 * Declares locally stored search terms and recently viewed product codes, whose add methods may
 * pass the updated string list to an optional callback.
 */
package com.heytap.store.product.models

import com.heytap.store.product.http.response.search.ProductBean
import io.reactivex.Observable

/**
 * 搜索历史
 */
interface ISearchHistory {
    fun getSearchedWords(): Observable<List<String>>

    fun addSearchedWords(historyItem: Array<String>, after: ((List<String>)->Unit)? = null)

    fun getRecentSeen(): Observable<List<ProductBean>>

    fun addRecentSeen(spu: Array<String>, after: ((List<String>)->Unit)? = null)

    fun clearSearchedWords()

    fun clearRecentSeen()
}
