/*
 * Drives the search page shown before a query is typed: a wrapping list of past search words, a
 * horizontal list of recently seen products, and two server-provided recommendation lists. When
 * the base class shows the content view, the fragment sets up the RecyclerViews, asks a preview
 * view model to load history and recent items, and observes both LiveData streams. It then
 * requests page detail from the activity's search view model. Taps on history words write
 * analytics fields into that view model and post the word there. Taps on recommendations either
 * run the button's action or pass the word to searchWordCallBack. The shared background is shown
 * only while at least one of the two local areas is visible.
 */
package com.heytap.store.product.views.fragments.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.bean.action
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.product.R
import com.heytap.store.product.bean.analytics.SearchBean
import com.heytap.store.product.databinding.SearchPreviewFragmentBinding
import com.heytap.store.product.http.response.search.ProductBean
import com.heytap.store.product.http.response.search.SearchBtnResponse
import com.heytap.store.product.http.response.search.SearchPageDetailResponse
import com.heytap.store.product.viewmodels.search.SearchPreviewViewModel
import com.heytap.store.product.viewmodels.search.SearchViewModel
import com.heytap.store.product.views.adapters.RecentSeenAdapter
import com.heytap.store.product.views.adapters.RecentSeenDecoration
import com.heytap.store.product.views.adapters.SearchRecommendWordAdapter
import com.heytap.store.product.views.adapters.SearchedWordAdapter
import com.heytap.store.product.views.widgets.ConfirmDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

class SearchPreviewFragment : StoreBaseFragment<SearchPreviewViewModel, SearchPreviewFragmentBinding>() {

    override fun createViewModel(): SearchPreviewViewModel {
        return getActivityScopeViewModel(SearchPreviewViewModel::class.java)
    }

    override val needLoadingView = false
    override val layoutId: Int by lazy {
        R.layout.search_preview_fragment
    }

    override val pageName: String by lazy {
        this::class.java.simpleName
    }

    private val searchActivityViewModel: SearchViewModel by lazy {
        getActivityScopeViewModel(SearchViewModel::class.java)
    }

    /**
     * Built on the first tap of the clear button, so requireContext is only reached once the
     * fragment is attached; confirming asks the view model to clear history before dismissing.
     */
    private val clearDialog: ConfirmDialog by lazy {
        val dialog = ConfirmDialog(requireContext())
        dialog.setTipText(ResourcesUtils.getString(R.string.search_clear_history_tips))
        dialog.setLeftButton(ResourcesUtils.getString(R.string.search_clear_history_cancel_text)) {
            dialog.dismiss()
        }
        dialog.setRightButton(ResourcesUtils.getString(R.string.search_clear_history_confirm_text)) {
            viewModel.clearHistory()
            dialog.dismiss()
        }
        return@lazy dialog
    }

    private val historyAdapter: SearchedWordAdapter by lazy {
        val adapter = SearchedWordAdapter()
        // Fills the shared search bean with the tapped word, the history scene and the tap
        // position, then posts the word through insertedSearchedWord; postValue lets the value be
        // set from any thread. The index is converted through toInt, so an index of 3 is stored as
        // "3".
        adapter.setOnItemClick { value, index ->
            val searchBean = searchActivityViewModel.searchBean
            searchBean.setHistoryWord(value)
            searchBean.sceneId = ResourcesUtils.getString(R.string.analytics_search_action_history)
            val position = index.toInt().toString()
            searchBean.positionId = position
            searchActivityViewModel.searchBean = searchBean
            searchActivityViewModel.insertedSearchedWord.postValue(value)
        }
        return@lazy adapter
    }

    private val historyDecoration: RecyclerView.ItemDecoration by lazy {
        SearchedWordAdapter.getItemDecoration()
    }

    /**
     * ROW with WRAP places the words left to right and moves to a new line when a row is full.
     */
    private val historyLayoutManager: FlexboxLayoutManager by lazy {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        return@lazy layoutManager
    }

    private val recentSeenAdapter: RecentSeenAdapter by lazy {
        val adapter = RecentSeenAdapter(requireContext())

        // productClick is declared further down, but this lazy block runs only after construction,
        // so that property is already initialized here.
        adapter.setOnItemClickCallback(productClick)
        return@lazy adapter

    }
    private val recentSeenDecoration: RecentSeenDecoration by lazy {
        RecentSeenDecoration()
    }
    private val recentSeenLayoutManager: LinearWrapperLayoutManager by lazy {
        LinearWrapperLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Set by the host; while a callback is null the page detail or chosen word is simply not
     * forwarded.
     */
    var searchSuggestedListCallBack: ((SearchPageDetailResponse) -> Unit)? = null
    var searchWordCallBack: ((String) -> Unit)? = null

    private fun bindRecentSeenLayout() {
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed.
        // A null or empty list hides the area, and the background is recomputed after every
        // change.
        viewModel.recentSeen.observe(viewLifecycleOwner, { seens ->
            LogUtils.i("bindRecentSeenLayout seens=$seens")
            binding?.recentSeenArea?.apply {
                if (seens == null || seens.isEmpty()) {
                    this.visibility = View.GONE
                } else {
                    recentSeenAdapter.setDataList(seens)
                    this.visibility = View.VISIBLE
                }
            }
            changeFragmentBackGround()
        })
    }

    private fun bindSearchHistoryLayout() {
        // Same hide-on-null-or-empty rule as the recent list, followed by the same background
        // recomputation.
        viewModel.searchedWords.observe(viewLifecycleOwner, {
            binding?.searchHistoryArea?.apply {
                if (it == null || it.isEmpty()) {
                    visibility = View.GONE
                } else {
                    historyAdapter.setDataList(it)
                    visibility = View.VISIBLE
                }
            }
            changeFragmentBackGround()
        })
        binding?.clearHistoryButton?.setOnClickListener {
            clearDialog.show()
        }
    }

    private fun bindView() {
        bindSearchHistoryLayout()
        bindRecentSeenLayout()
    }

    /**
     * The background is dropped only when neither area is VISIBLE, and INVISIBLE counts as not
     * visible. Because both observers call this, the result reflects whichever list changed last
     * together with the other's current state.
     */
    private fun changeFragmentBackGround() {
        if (binding?.recentSeenArea?.visibility != View.VISIBLE && binding?.searchHistoryArea?.visibility != View.VISIBLE) {
            binding?.searchPreviewContent?.background = null
        } else {
            binding?.searchPreviewContent?.background =
                resources.getDrawable(R.drawable.search_fragment_bg, null)
        }
    }

    @SuppressLint("CheckResult")
    private fun getPageDetail() {
        // Results are moved to the main thread because they update views. Work happens in
        // doOnNext, so the success consumer is empty and errors are only logged through
        // RxAction.errorPrint. A response whose data is null updates nothing.
        searchActivityViewModel.getPageDetail().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val data = it?.data as SearchPageDetailResponse?
                if (data != null) {
                    updateRecommendSuggestedView(data)
                    searchSuggestedListCallBack?.invoke(data)
                }
            }.doOnError {
            }.doFinally {
            }.subscribe(Functions.emptyConsumer(),
                RxAction.errorPrint("getPageDetail"))
    }

    private fun initView() {
        val historyContent = binding?.searchHistoryContent

        historyContent?.apply {
            layoutManager = historyLayoutManager
            adapter = historyAdapter
            addItemDecoration(historyDecoration)
        }
        val recentSeenContent = binding?.recentSeenContent
        recentSeenContent?.apply {
            layoutManager = recentSeenLayoutManager
            addItemDecoration(recentSeenDecoration)
            adapter = recentSeenAdapter
        }


        binding?.rvRecommendSuggestedLink?.apply {
            val linkContext = this.context
            // the list lives inside a scrolling parent, so it does not scroll by itself
            layoutManager =
                object : LinearLayoutManager(linkContext) {
                    override fun canScrollVertically(): Boolean = false
                }
            isNestedScrollingEnabled = false
        }

        // Same fixed layout as the link list above, for the second recommendation list.
        binding?.rvRecommendSuggestedWord?.apply {
            val wordContext = this.context
            layoutManager =
                object : LinearLayoutManager(wordContext) {
                    override fun canScrollVertically(): Boolean = false
                }
            isNestedScrollingEnabled = false
        }

        // Loading is requested after the lists have adapters; LiveData hands its latest value to
        // observers that bindView adds afterwards, so data arriving first is not lost.
        createViewModel().getSearchedWordAndRecentSeen()
        bindView()
    }

    /**
     * Reports the click before anything else. TextUtils.isEmpty is true for null as well as "", so
     * the !! is reached only with a non-empty product code.
     */
    private val productClick: (productBean: ProductBean, position: Int?) -> Unit = { product, i ->
        recentSeenClickReport(product, i)
        if (!TextUtils.isEmpty(product.productCode)) {
            viewModel.addRecentSeenProduct(product.productCode!!)
        }
    }

    private fun recentSeenClickReport(product: ProductBean, position: Int?) {
        val bean = SearchBean()
        // A null position becomes the text "null" here.
        bean.positionId = position.toString()
        bean.sceneId = ResourcesUtils.getString(R.string.analytics_recent_seen)
        bean.itemId = product.productCode
        bean.skuId = product.productCode
        bean.reportClick()
    }

    /**
     * Each list gets its adapter once, with 1 for direct links and 2 for search words, and later
     * responses reuse it. The data and click callback are set again on every update. A null
     * response hides both layouts.
     */
    private fun updateRecommendSuggestedView(searchPageDetailResponse: SearchPageDetailResponse?) {

        //直接搜索列表
        if (searchPageDetailResponse == null || searchPageDetailResponse.directBtnList.isNullOrEmpty()) {
            binding?.recommendSuggestedLinkLayout?.visibility = View.GONE
        } else {
            binding?.recommendSuggestedLinkLayout?.visibility = View.VISIBLE
            binding?.rvRecommendSuggestedLink?.run {
                if (adapter == null) {
                    adapter =
                        SearchRecommendWordAdapter(1)
                }
                (adapter as SearchRecommendWordAdapter).setDatas(searchPageDetailResponse.directBtnList)
                (adapter as SearchRecommendWordAdapter).setOnItemClickCallback { searchBtnResponse: SearchBtnResponse, position: Int ->
                    searchBtnResponse.action.action(
                        this.context
                    )()
                }
            }
        }
        //代入搜索
        if (searchPageDetailResponse == null || searchPageDetailResponse.searchBtnList.isNullOrEmpty()) {
            binding?.recommendWordLayout?.visibility = View.GONE
        } else {
            binding?.recommendWordLayout?.visibility = View.VISIBLE
            binding?.rvRecommendSuggestedWord?.run {
                if (adapter == null) {
                    adapter =
                        SearchRecommendWordAdapter(2)
                }
                (adapter as SearchRecommendWordAdapter).setDatas(searchPageDetailResponse.searchBtnList)
                (adapter as SearchRecommendWordAdapter).setOnItemClickCallback { searchBtnResponse: SearchBtnResponse, position: Int ->
                    searchBtnResponse.wordName?.let { word -> searchWordCallBack?.invoke(word) }
                }
            }
        }
        //增加一条分割线
        if (searchPageDetailResponse != null && !searchPageDetailResponse.directBtnList.isNullOrEmpty() && searchPageDetailResponse != null && !searchPageDetailResponse.searchBtnList.isNullOrEmpty()) {
            binding?.recommendWordLine?.visibility = View.VISIBLE
        } else {
            binding?.recommendWordLine?.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // Views are set up before the request is sent, so the binding's lists and layout managers
        // are in place when updateRecommendSuggestedView runs.
        initView()
        getPageDetail()
    }
}
