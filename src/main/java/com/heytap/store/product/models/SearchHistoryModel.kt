/*
 * Keeps search terms and recently viewed product codes as string lists in shared preferences and
 * turns the stored codes back into products. Adds go through SPUtils with a limit of 10, and the
 * clear methods remove the matching key. getRecentSeen reads the stored codes and sends them to
 * the search service with an empty keyword. It then reorders the returned products with
 * sortProducts to match the stored order.
 */
package com.heytap.store.product.models

import com.heytap.store.businessbase.common.BaseObserver
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.utils.SPUtils
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.http.api.SearchService
import com.heytap.store.product.http.response.search.ProductBean
import io.reactivex.Observable
import java.util.LinkedList

class SearchHistoryModel : ISearchHistory {
    companion object {
        private const val SP_KEY_HISTORY = "searched_words"
        private const val SP_KEY_RECENT_SEEN = "recent_seen"
    }

    /**
     * Returns the products in the order their codes appear in sortCodes: each code maps to its
     * position, each product goes into that slot, and empty slots are skipped. Products with no
     * code or an unlisted code are dropped, and a repeated code keeps its last position. For
     * example, codes [B, A] with products [A, B] give [B, A].
     */
    private fun sortProducts(sortCodes: List<String>, resData: List<ProductBean>): List<ProductBean> {
        if(sortCodes.isEmpty() || resData.isEmpty()) { return resData }

        // Ten slots, the same as the limitCount used when recent codes are stored.
        val size = 10
        val index = HashMap<String, Int>(size)
        for (i in sortCodes.indices) {
            index[sortCodes[i]] = i
        }

        val sequence = arrayOfNulls<ProductBean>(size)
        for (index in sequence.indices) {
            sequence[index] = null
        }

        for (product in resData) {
            if (null != product.productCode) {
                val insert = index[product.productCode]
                if (null != insert) {
                    sequence[insert] = product
                }
            }
        }

        val ret = LinkedList<ProductBean>()
        for (bean in sequence) {
            if (null != bean) {
                ret.add(bean)
            }
        }

        return ret
    }

    override fun addRecentSeen(spu: Array<String>, after: ((List<String>) -> Unit)?) {
        SPUtils.addStringList(SP_KEY_RECENT_SEEN, spu, limitCount = 10)
            .subscribe(object : BaseObserver<List<String>>() {
                override fun onNext(t: List<String>) {
                }

                override fun onSuccess(t: List<String>) {
                    // The callback gets the list that SPUtils emits after the add.
                    after?.apply { invoke(t) }
                }
            })
    }

    override fun addSearchedWords(historyItem: Array<String>, after: ((List<String>)->Unit)?) {
        SPUtils.addStringList(SP_KEY_HISTORY, historyItem, limitCount = 10)
            .subscribe(object : BaseObserver<List<String>>(){
                override fun onSuccess(t: List<String>) {
                    after?.apply { invoke(t) }
                }
            })
    }

    override fun clearRecentSeen() {
        SPUtils.clearStringList(SP_KEY_RECENT_SEEN)
    }

    override fun clearSearchedWords() {
        SPUtils.clearStringList(SP_KEY_HISTORY)
    }

    override fun getRecentSeen(): Observable<List<ProductBean>> {
        return SPUtils.getStringList(SP_KEY_RECENT_SEEN)
            .flatMap { recentSeen ->
                RetrofitManager.getApiService(SearchService::class.java)
                    .search(requestBody = HttpParameterHelper.createParameters(
                        "keyword" to "",
                        "productCodes" to recentSeen.toList()))
                    .flatMap { bean ->
                        Observable.create<List<ProductBean>>{ e ->
                            val list = when(bean.ret) {
                                // A ret of 1 is read as success; any other value, or missing data,
                                // yields an empty list, which sortProducts returns unchanged.
                                1 -> {
                                    bean.data?.storeProductSalesVOList ?: listOf()
                                }
                                else -> {
                                    listOf()
                                }
                            }
                            e.onNext(sortProducts(recentSeen, list))
                        }
                    }
            }
    }

    override fun getSearchedWords(): Observable<List<String>> {
        return SPUtils.getStringList(SP_KEY_HISTORY)
    }
}
