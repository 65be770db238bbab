/*
 * Shows autocomplete suggestions for the typed search text in a vertical RecyclerView.
 * requestAssociationWords records the input and asks the view model for suggestions while the
 * fragment is visible; otherwise it keeps the word and resends it in onStart, and onStop drops it.
 * Suggestions arrive through the view model's associationWords LiveData, which is observed once
 * the content view is shown, and they are handed to the adapter together with the input word.
 * Tapping a suggestion updates the SearchViewModel's search bean and posts the word to
 * insertedSearchedWord.
 */
package com.heytap.store.product.views.fragments.search

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.product.R
import com.heytap.store.product.databinding.SearchAssociationFragmentBinding
import com.heytap.store.product.viewmodels.search.SearchAssociationViewModel
import com.heytap.store.product.viewmodels.search.SearchViewModel
import com.heytap.store.product.views.adapters.AssociationWordAdapter
import com.heytap.store.product.views.adapters.AssociationWordDivider

class SearchAssociationFragment :
    StoreBaseFragment<SearchAssociationViewModel, SearchAssociationFragmentBinding>() {

    /**
     * A vertical list layout manager that turns off predictive item animations and logs any
     * exception from laying out children instead of letting it propagate.
     */
    class LinearWrapperLayoutManager : LinearLayoutManager {
        constructor(context: Context?) : super(context)
        constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
            context,
            orientation,
            reverseLayout
        )

        constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
        )

        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                // If this throws, the error is only logged and the layout pass ends early.
                super.onLayoutChildren(recycler, state)
            } catch (e: Exception) {
                LogUtils.e(e.message ?: "")
            }
        }
    }

    override fun createViewModel(): SearchAssociationViewModel {
        return getActivityScopeViewModel(SearchAssociationViewModel::class.java)
    }

    override val pageName: String by lazy { javaClass.simpleName }
    override val layoutId: Int by lazy { R.layout.search_association_fragment }
    override val needLoadingView: Boolean by lazy { false }
    /**
     * Holds a word requested while the fragment was not visible; an empty value means nothing is
     * pending.
     */
    private var retainSearch = ""
    /**
     * The latest requested word, passed to the adapter with each result list.
     */
    private var inputWord = ""

    private val searchActivityViewModel by lazy {
        getActivityScopeViewModel(SearchViewModel::class.java)
    }
    private val associationWordAdapter: AssociationWordAdapter by lazy {
        AssociationWordAdapter().apply {
            setOnItemClick { word: String, position: Int ->
                searchActivityViewModel.searchBean.apply {
                    setSugWord(word)
                    positionId = position.toString()
                    sceneId = ResourcesUtils.getString(R.string.analytics_search_action_sug)
                    searchActivityViewModel.searchBean = this
                }
                // postValue hands the word to observers of insertedSearchedWord on the main
                // thread.
                searchActivityViewModel.insertedSearchedWord.postValue(word)

            }
        }
    }

    private val associationLayoutManager: LinearWrapperLayoutManager by lazy {
        LinearWrapperLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    private val associationDivider: AssociationWordDivider by lazy {
        AssociationWordDivider(resources.getColor(R.color.association_divider_color, null))
    }

    private fun bindViewData() {
        createViewModel().associationWords.observe(viewLifecycleOwner) {
            // Results that arrive while the binding has no list are dropped.
            if (binding?.searchAssociationRv == null) return@observe
            // Posting defers the update to the list's message queue; inputWord is read when it
            // runs, so the adapter gets the latest typed word.
            binding?.searchAssociationRv?.post {
                associationWordAdapter.setDataList(inputWord, it)
            }
        }
    }

    private fun initView() {
        binding?.searchAssociationRv?.run {
            // The layout manager, adapter and divider are lazily created, so the same instances
            // are reused on each call.
            layoutManager = associationLayoutManager
            adapter = associationWordAdapter
            addItemDecoration(associationDivider)
        }
        bindViewData()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // A word queued while the fragment was hidden is requested again once it starts.
        if (retainSearch.isNotEmpty()) {
            requestAssociationWords(retainSearch)
        }
    }

    override fun onStop() {
        super.onStop()
        // A pending word from before this stop is discarded; a word requested while stopped still
        // survives to the next onStart.
        retainSearch = ""
    }

    fun requestAssociationWords(associationWord: String) {
        inputWord = associationWord
        // When the fragment is not visible, the network request is skipped and the word is kept
        // for onStart.
        if (isVisible) {
            viewModel.requestAssociationWords(associationWord)
        } else {
            retainSearch = associationWord
        }
    }
}
