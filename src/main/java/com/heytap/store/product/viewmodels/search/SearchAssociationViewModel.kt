/*
 * Fetches keyword suggestions for the text typed so far and publishes them through
 * associationWords. Each request first records its input in lastKeyWord. The model answers with a
 * pair of the keyword it served and the response. Only a reply whose keyword equals the latest
 * recorded input, with ret 1 and non-null data, is posted, so stale replies are dropped.
 */
package com.heytap.store.product.viewmodels.search

import androidx.lifecycle.MutableLiveData

import com.heytap.store.businessbase.common.BaseObserver
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.product.http.response.search.SearchAssResponseBean
import com.heytap.store.product.http.response.search.SearchDataAssResponseBean
import com.heytap.store.product.models.ISearchAssociation
import com.heytap.store.product.models.SearchAssociationModel

class SearchAssociationViewModel(): BaseViewModel() {
    private val associationModel: ISearchAssociation by lazy { SearchAssociationModel() }
    val associationWords = MutableLiveData<SearchDataAssResponseBean>()
    /**
     * Written on each request and read in the reply callback. For example, typing "ab" after "a"
     * makes a late reply for "a" fail the equality check.
     */
    @Volatile private var lastKeyWord = ""
    var searchId: String? = ""
    var experimentId: String? = ""

    fun requestAssociationWords(input: String) {
        lastKeyWord = input
        associationModel.getAssociationWords(input).subscribe(object: BaseObserver<Pair<String, SearchAssResponseBean?>>(){
            override fun onSuccess(t: Pair<String, SearchAssResponseBean?>) {
                // Only publish results that still match the latest input
                if (t.second?.ret == 1 && t.first == lastKeyWord && t.second?.data != null) {
                    associationWords.postValue(t.second!!.data)
                }
            }

            // Failures post nothing, so observers keep the last suggestions they received.
            override fun onFailure(e: Throwable?) {

            }

        })
    }
}
