/*
 * Runs a keyword search and later re-queries it with sort and price filters. getSearchResult
 * stores the response fields, then posts searchState as (keyword, HAS_REQUESTED_SEARCH_RESULT) on
 * success and on failure alike. Observers therefore read searchResult after that signal. The four
 * IFilterController sort methods build filter groups and send them with the keyword held in
 * searchState, so they rely on a search having posted its keyword first. Their results arrive in
 * productsAfterFiltration, and failed or non-1 replies become empty beans.
 */
package com.heytap.store.product.viewmodels.search

import androidx.lifecycle.MutableLiveData

import com.heytap.store.businessbase.common.BaseObserver
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.product.bean.search.FilterGroupQuery
import com.heytap.store.product.http.response.search.SearchDataRecommendResponseBean
import com.heytap.store.product.http.response.search.SearchDataResponseBean
import com.heytap.store.product.http.response.search.SearchResponseBean
import com.heytap.store.product.models.ISearchResult
import com.heytap.store.product.models.SearchResultModel
import com.heytap.store.product.views.widgets.IFilterController
import com.heytap.store.product.views.widgets.PriceRangeBean

import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

class SearchResultViewModel: BaseViewModel(), IFilterController {
    var experimentId: List<String>? = null

    /**
     * 搜索词 搜索状态 of pair
     */
    val searchState = MutableLiveData<Pair<String, SearchState>>(Pair("", SearchState.HAS_NOT_REQUESTED))
    private val searchResultModel: ISearchResult by lazy { SearchResultModel() }
    val productsAfterFiltration = MutableLiveData<SearchDataResponseBean>()
    /**
     * A plain field, not LiveData. It is assigned in the callback before the state is posted, so
     * reading it after a searchState change gives the matching result.
     */
    var searchResult: SearchDataResponseBean = SearchDataResponseBean()
    var recommendResult: SearchDataRecommendResponseBean = SearchDataRecommendResponseBean()
    var searchId: String = ""

    /**
     * offSet and number are passed straight to the model, and the request runs on the io
     * scheduler. searchId and experimentId are taken from the data even when ret is not 1.
     */
    fun getSearchResult(keyword: String, offSet: Int, number: Int) {
        LogUtils.d("SearchResultFragment getSearchResult keyword=$keyword")
        searchResultModel.getSearchResult(keyword, offSet, number)
            .subscribeOn(Schedulers.io())
            .subscribe(object: BaseObserver<SearchResponseBean>(){
                override fun onSuccess(t: SearchResponseBean) {
                    searchId = t.data?.searchId ?: ""
                    experimentId = t.data?.experimentIds
                    // For example, ret 0 with data present still stores an empty bean.
                    searchResult = if(t.ret == 1) t.data ?: SearchDataResponseBean() else SearchDataResponseBean()
                    // Posted after the assignments above, so an observer reacting to this state
                    // finds searchResult already set.
                    setSearchState(keyword, SearchState.HAS_REQUESTED_SEARCH_RESULT)
                }

                // searchId and experimentId keep their values from the previous search.
                override fun onFailure(e: Throwable?) {
                    searchResult = SearchDataResponseBean()
                    setSearchState(keyword, SearchState.HAS_REQUESTED_SEARCH_RESULT)
                }
            })
    }

    /**
     * 来自IFilterController
     */
    override fun sortByPrice(isReverse: Boolean, priceRangeBean: PriceRangeBean?) {
        val filterGroupQueries = LinkedList<FilterGroupQuery>()
        // isReverse true sorts from high to low, and false from low to high.
        val priceQueryOption = if(isReverse) "HIGHTOLOW" else "LOWTOHIGH"
        filterGroupQueries.add(FilterGroupQuery("PRICESORT", priceQueryOption))
        if (priceRangeBean != null) {
            filterGroupQueries.add(FilterGroupQuery("SELF-DEFINITION-PRICE", tranPriceRangeBeanToString(priceRangeBean)))
        }
        // Uses the keyword from searchState, which is "" before any search. Because it is set with
        // postValue, it may lag until the main thread applies the update.
        doRequestFilter(searchState.value?.first ?: "", filterGroupQueries)
    }

    /**
     * The first argument receives the search keyword, not option types.
     */
    private fun doRequestFilter(queryOptionTypes: String, groupOptions: List<FilterGroupQuery>) {
        searchResultModel.getFilterResult(queryOptionTypes, groupOptions)
            .subscribe(object : BaseObserver<SearchResponseBean>() {
                override fun onSuccess(t: SearchResponseBean) {
                    productsAfterFiltration.postValue(
                        if (t.ret == 1) t.data ?: SearchDataResponseBean() else SearchDataResponseBean())
                }

                override fun onFailure(e: Throwable?) {
                    productsAfterFiltration.postValue(SearchDataResponseBean())
                }
            })
    }

    private fun setSearchState(keyword: String, state: SearchState) {
        // postValue lets this be called from the io thread that delivers search replies.
        searchState.postValue(Pair(keyword, state))
    }

    // Builds the "low,high" price range value; a missing low bound becomes "0" when a high bound exists
    private fun tranPriceRangeBeanToString(priceRangeBean: PriceRangeBean): List<String> {
        // Further examples: low 100 and high 300 give "100,300", low 100 with no high gives
        // "100,", and neither bound gives ",".
        val lowPrice = if(priceRangeBean.lowPrice != null) priceRangeBean.lowPrice!!.toInt().toString() else if(priceRangeBean.highPrice != null) "0" else ""
        val highPrice =  if(priceRangeBean.highPrice != null) priceRangeBean.highPrice!!.toInt().toString() else ""
        // The range is returned as a single-element list.
        return arrayListOf(StringBuilder().append(lowPrice).append(",").append(highPrice).toString())
    }

    /**
     * Relevance goes under the SORT group, while price ordering uses PRICESORT. Any price range is
     * added as a second group.
     */
    override fun sortByRelevance(priceRangeBean: PriceRangeBean?) {
        val filterGroupQueries = LinkedList<FilterGroupQuery>()
        val priceQueryOption = "RECOMMENDED"
        filterGroupQueries.add(FilterGroupQuery("SORT", priceQueryOption))
        if (priceRangeBean != null) {
            filterGroupQueries.add(FilterGroupQuery("SELF-DEFINITION-PRICE", tranPriceRangeBeanToString(priceRangeBean)))
        }
        doRequestFilter(searchState.value?.first ?: "", filterGroupQueries)
    }

    /**
     * Same shape as sortByRelevance, but with DISCOUNT as the SORT option.
     */
    override fun sortByDiscount(priceRangeBean: PriceRangeBean?) {
        val filterGroupQueries = LinkedList<FilterGroupQuery>()
        val priceQueryOption = "DISCOUNT"
        filterGroupQueries.add(FilterGroupQuery("SORT", priceQueryOption))
        if (priceRangeBean != null) {
            filterGroupQueries.add(FilterGroupQuery("SELF-DEFINITION-PRICE", tranPriceRangeBeanToString(priceRangeBean)))
        }
        doRequestFilter(searchState.value?.first ?: "", filterGroupQueries)
    }

    /**
     * Same shape as sortByRelevance, but with NEW as the SORT option.
     */
    override fun sortByNew(priceRangeBean: PriceRangeBean?) {
        val filterGroupQueries = LinkedList<FilterGroupQuery>()
        val priceQueryOption = "NEW"
        filterGroupQueries.add(FilterGroupQuery("SORT", priceQueryOption))
        if (priceRangeBean != null) {
            filterGroupQueries.add(FilterGroupQuery("SELF-DEFINITION-PRICE", tranPriceRangeBeanToString(priceRangeBean)))
        }
        doRequestFilter(searchState.value?.first ?: "", filterGroupQueries)
    }
}
