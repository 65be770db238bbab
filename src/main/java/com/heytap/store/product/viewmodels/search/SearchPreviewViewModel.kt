/*
 * Supplies the pre-search page with past search words, recently seen products and a random pick of
 * suggestion buttons. History reads and writes go through the history model. Results are posted to
 * LiveData, and failed reads post empty lists so observers still get a value. After a write, the
 * LiveData is refreshed from what the model returns or reloads, not from local state.
 */
package com.heytap.store.product.viewmodels.search

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.heytap.store.businessbase.common.BaseObserver
import com.heytap.store.businessbase.utils.SpResultSubscriber
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.product.bean.SearchBtnType
import com.heytap.store.product.http.response.search.ProductBean
import com.heytap.store.product.http.response.search.SearchBtnResponse
import com.heytap.store.product.http.response.search.SearchPageDetailResponse
import com.heytap.store.product.models.ISearchHistory
import com.heytap.store.product.models.SearchHistoryModel

import java.util.LinkedList

class SearchPreviewViewModel: BaseViewModel() {
    private val searchedModel: ISearchHistory by lazy { SearchHistoryModel() }
    val searchedWords = MutableLiveData<List<String>>()
    val recentSeen = MutableLiveData<List<ProductBean>>()
    /**
     * Set from outside. getSearchedSuggestedList reads both button lists from it, and if it is
     * unset the result is empty.
     */
    val searchedSuggested = ObservableField<SearchPageDetailResponse>()

    /**
     * Merges direct-link buttons and then search buttons into one list. It tags each button with
     * its type, which changes the response objects themselves. It then returns at most four of
     * them in random order.
     */
    fun getSearchedSuggestedList(): List<SearchBtnResponse> {
        val searchBtnResponses = searchedSuggested.get()?.searchBtnList
        val directBtnList = searchedSuggested.get()?.directBtnList
        val linkedList = ArrayList<SearchBtnResponse>()
        directBtnList?.forEach {
            it.type = SearchBtnType.LINKS.type
            linkedList.add(it)
        }
        searchBtnResponses?.forEach {
            it.type = SearchBtnType.SEARCH.type
            linkedList.add(it)
        }

        // For example, 6 buttons give 4 random ones, and 3 give all 3 shuffled. Zero buttons fall
        // to else, and take(4) on an empty list yields an empty list.
        return when(linkedList.size) {
            4, 3, 2, 1 -> getRandomItems(linkedList, linkedList.size)
            else -> getRandomItems(linkedList, 4)
        }
    }

    private fun getRandomItems(searchBtnResponses: List<SearchBtnResponse>, number: Int): List<SearchBtnResponse> {
        return searchBtnResponses.shuffled().take(number)
    }


    fun getSearchedWordAndRecentSeen() {
        requestSearchedWords()
        getRecentSeenProducts()
    }

    private fun requestSearchedWords() {
        // A null result is posted as an empty list, the same as a failure.
        searchedModel.getSearchedWords().subscribe(object: SpResultSubscriber<List<String>>(){
            override fun onSuccess(t: List<String>?) {
                searchedWords.postValue(t ?: emptyList())
            }

            override fun onFailure(e: Throwable?) {
                searchedWords.postValue(emptyList())

            }
        })
    }

    fun addRecentSeenProduct(productCode: String) {
        // Once the model has stored the code, the list is reloaded so recentSeen shows the model's
        // stored order.
        searchedModel.addRecentSeen(arrayOf(productCode)) {
            getRecentSeenProducts()
        }
    }

    private fun getRecentSeenProducts() {
        searchedModel.getRecentSeen().subscribe(object: BaseObserver<List<ProductBean>>() {
            override fun onSuccess(t: List<ProductBean>) {
                recentSeen.postValue(t)
            }

            override fun onFailure(e: Throwable?) {
                recentSeen.postValue(emptyList())
            }

        })
    }

    fun addSearchedWords(word: String) {
        val newWords = LinkedList<String>()
        newWords.addAll(searchedWords.value ?: emptyList())
        if (newWords.contains(word)) {
            newWords.remove(word)
        }
        newWords.addFirst(word)
        // searchedWords is replaced with the list the model passes back after saving.
        searchedModel.addSearchedWords(arrayOf(word)) {
            searchedWords.postValue(it)
        }
    }

    fun clearHistory() {
        clearSearchedWords()
        clearRecentSeen()
    }

    private fun clearRecentSeen() {
        // Observers see the empty list at once, without waiting for the model to clear its
        // storage.
        recentSeen.postValue(emptyList())
        searchedModel.clearRecentSeen()

    }

    private fun clearSearchedWords() {
        searchedWords.postValue(emptyList())
        searchedModel.clearSearchedWords()
    }

}
