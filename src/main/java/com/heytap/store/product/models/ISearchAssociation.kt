/*
 * Declares search suggestions: a keyword yields an Observable pairing that keyword with the server
 * response.
 */
package com.heytap.store.product.models

import com.heytap.store.product.http.response.search.SearchAssResponseBean
import io.reactivex.Observable

/**
 * 搜索联想词
 */
interface ISearchAssociation {
    fun getAssociationWords(associationWord: String): Observable<Pair<String, SearchAssResponseBean>>
}
