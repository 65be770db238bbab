/*
 * Fetches search suggestions for a keyword from the search service on the IO scheduler and tags
 * each response with the keyword that was sent.
 */
package com.heytap.store.product.models

import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.http.api.SearchService
import com.heytap.store.product.http.response.search.SearchAssResponseBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SearchAssociationModel : ISearchAssociation {
    // 搜索联想接口
    override fun getAssociationWords(associationWord: String): Observable<Pair<String, SearchAssResponseBean>> {

        return RetrofitManager.getApiService(SearchService::class.java)
                .getAssociationWords(requestBody = HttpParameterHelper.createParameters("keyword" to associationWord))
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // Each response is wrapped with the keyword it was requested for, so a
                    // subscriber can match a response to the input that produced it.
                    Observable.create<Pair<String, SearchAssResponseBean>> { e ->
                        e.onNext(Pair(associationWord, it))
                    }
                }
    }
}
