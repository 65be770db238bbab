/*
 * Shows product search results for a keyword, switching between a results list (with filter and
 * load-more paging) and a no-result view (with recommended products and suggested words). A search
 * starts from requestSearchRequest or onStart through doSearch, which asks the ViewModel for the
 * first page. The searchState LiveData then drives refreshLayout, which picks a layout from the
 * state and from whether the first page came back empty. Each layout is inflated from its view
 * stub the first time it is shown, and showing one hides the other. Paging lives in offset, which
 * is reset on each new request and incremented by the load-more listener, and product taps in both
 * lists go through productClick.
 */
package com.heytap.store.product.views.fragments.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.base.core.manager.StaggeredGridWrapperLayoutManager
import com.heytap.store.businessbase.bean.action
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.product.R
import com.heytap.store.product.bean.NoProductEnum
import com.heytap.store.product.bean.SearchBtnType
import com.heytap.store.product.databinding.HasSearchResultBinding
import com.heytap.store.product.databinding.NoSearchResultBinding
import com.heytap.store.product.databinding.SearchResultFragmentBinding
import com.heytap.store.product.http.response.search.ProductBean
import com.heytap.store.product.http.response.search.SearchDataResponseBean
import com.heytap.store.product.http.response.search.SearchPageDetailResponse
import com.heytap.store.product.viewmodels.search.SearchPreviewViewModel
import com.heytap.store.product.viewmodels.search.SearchResultViewModel
import com.heytap.store.product.viewmodels.search.SearchState
import com.heytap.store.product.viewmodels.search.SearchViewModel
import com.heytap.store.product.views.adapters.SearchNoResultTagAdapter
import com.heytap.store.product.views.adapters.SearchRecommendAdapter
import com.heytap.store.product.views.adapters.SearchRecommendDecoration
import com.heytap.store.product.views.adapters.SearchResultAdapter
import com.heytap.store.product.views.widgets.SearchFilter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SearchResultFragment : StoreBaseFragment<SearchResultViewModel, SearchResultFragmentBinding>() {
    //当前搜索关键词
    private var searchWord = ""

    /**
     * Takes the keyword of the first search state whose result carries a product list and keeps it
     * while it stays non-empty.
     */
    private var queryWord: String = ""

    private var hasResultLayout: ViewGroup? = null

    private var smartRefreshLayout: SmartRefreshLayout? = null

    private var noResultLayout: NestedScrollView? = null

    private var recommendTitle: TextView? = null

    private var recommendRv: RecyclerView? = null

    private var searchNoResultTagRv: RecyclerView? = null

    private var noResultTip: TextView? = null

    /**
     * These lateinit views are assigned only when the result stub is inflated in
     * setHasResultLayoutVisible, so code that reads them must run after that layout has been shown
     * once.
     */
    private lateinit var filterLayout: SearchFilter

    private lateinit var filterNoneResultIv: ImageView

    private lateinit var resultRv: RecyclerView

    private var toWindowTime = 30L

    /**
     * Page size sent with every request and used to turn recallNumber into a page count.
     */
    private val defaultNumber = 10

    /**
     * Pages are 1-based, so this is the first page and the value every new search restarts from.
     */
    private var defaultOffset = 1

    private var offset = defaultOffset

    /**
     * Last list scroll offset at which the background was synced, compared against in
     * updateBackgroundScrollOffset.
     */
    private var lastScrollOffset: Int = 0

    /**
     * Activity-scoped, so the searchBean used for analytics reporting is shared with the hosting
     * activity and other fragments.
     */
    private val searchActivityViewModel by lazy {
        getActivityScopeViewModel(SearchViewModel::class.java)
    }
    private val searchPreviewViewModel by lazy {
        getActivityScopeViewModel(SearchPreviewViewModel::class.java)
    }

    private val appService by lazy {
        HTAliasRouter.instance.getService(AppService::class.java)
    }

    /**
     * Layout selectors passed to switchLayout by refreshLayout.
     */
    companion object {
        private const val RESULT_LAYOUT = 1
        private const val RECOMMEND_LAYOUT = 2
    }

    override val pageName: String by lazy {
        javaClass.simpleName
    }

    override val layoutId: Int by lazy {
        R.layout.search_result_fragment
    }
    override val needLoadingView by lazy {
        true
    }

    private var viewHeight = 0

    /**
     * 设置搜索结果的监听回调
     */
    //搜索结果点击回调
    var searchWordCallBack: ((String) -> Unit)? = null

    /**
     * Shared click handler for both the result and recommend adapters: reports the click, then
     * records the product as recently seen only when it has a code.
     */
    private val productClick = { product: ProductBean, position: Int?, isRecommend: Boolean ,searchId:String,experimentId:ArrayList<String> ->
        searchProductReport(product, position, isRecommend,searchId,experimentId)
        if (!product.productCode.isNullOrEmpty()) {
            searchPreviewViewModel.addRecentSeenProduct(product.productCode!!)
        }
    }

    /**
     * doSearch calls this directly instead of reading viewModel to issue its request.
     */
    override fun createViewModel() = getActivityScopeViewModel(SearchResultViewModel::class.java)

    override fun onStart() {
        super.onStart()
        // Re-runs the last requested keyword when the fragment becomes visible; after onStop has
        // cleared searchWord, doSearch receives a blank word and does nothing.
        doSearch(searchWord)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached to viewLifecycleOwner after the base class has created the view.
        bindViewData()
    }


    override fun onStop() {
        super.onStop()
        searchWord = ""
    }

    private fun bindViewData() {
        viewModel.searchState.observe(viewLifecycleOwner) {
            // Copies the current request IDs into the shared searchBean before refreshLayout, so
            // the reportClick fired there carries this search's IDs.
            searchActivityViewModel.searchBean.searchId = viewModel.searchId
            searchActivityViewModel.searchBean.experimentId = viewModel.experimentId
            refreshLayout(it)
            // The state pair holds the keyword first and the SearchState second.
            setQueryWord(it.first)
        }

        viewModel.productsAfterFiltration.observe(viewLifecycleOwner) {
            showProductAfterFiltration(it)
        }
    }

    private fun setQueryWord(keyword: String) {
        val searchResult = viewModel.searchResult
        // Only fills queryWord when it is still empty and the result has a product list, so later
        // searches do not overwrite it.
        if ((searchResult.storeProductSalesVOList != null) && queryWord.isEmpty()) {
            queryWord = keyword
        }
    }

    /**
     * Public entry point for a new search: it stores the suggestion response used by the no-result
     * word chips, restarts paging and re-enables load more, which may have been switched off after
     * the last page.
     */
    fun requestSearchRequest(keyword: String, searchPageDetailResponse: SearchPageDetailResponse?) {
        searchPreviewViewModel.searchedSuggested.set(searchPageDetailResponse)
        searchWord = keyword
        offset = defaultOffset
        smartRefreshLayout?.setEnableLoadMore(true)
        // When hidden, only searchWord is stored; onStart runs the search once the fragment is
        // shown.
        if (isVisible) {
            doSearch(keyword)
        }
    }

    /**
     * Always requests page defaultOffset; later pages come only from the load-more listener.
     */
    private fun doSearch(keyword: String) {
        LogUtils.d("SearchResultFragment  keyword=" + keyword)
        // Blank keywords such as "   " are ignored, so no loading view is shown for them.
        if (keyword.trim().isNotEmpty()) {
            showLoadingView()
            createViewModel().getSearchResult(keyword, defaultOffset, defaultNumber)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener(hasSearchResultBinding:HasSearchResultBinding){
        // Forwards each scroll delta together with the list's total vertical offset so the
        // background can follow the list.
        resultRv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView:RecyclerView, dx:Int, dy:Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateBackgroundScrollOffset(scrollYDis = dy, offset = recyclerView.computeVerticalScrollOffset(),hasSearchResultBinding)
            }
        })
    }

    private fun initSmartRefreshLayout(){
        // Pull-to-refresh is disabled; only loading more at the bottom is used.
        smartRefreshLayout?.setEnableRefresh(false)
        smartRefreshLayout?.setEnableLoadMore(true)
        smartRefreshLayout?.setOnLoadMoreListener {
            if (searchWord.trim().isNotEmpty()) {
                // The page index is advanced before the request, so setHasResultLayoutVisible
                // compares the returned data against the page just asked for.
                offset += 1
                viewModel.getSearchResult(searchWord, offset, defaultNumber)
            } else {
                // With no keyword the load-more spinner is stopped at once instead of waiting for
                // a response.
                it.finishLoadMore()
            }
        }
    }

    private fun refreshLayout(state: Pair<String, SearchState>) {
        // Every state change ends the loading view started in doSearch.
        hideLoadingView()
        if (binding == null) {
            showFragmentContentView()
        }
        when (state.second) {
            SearchState.HAS_NOT_REQUESTED -> {}
            SearchState.HAS_REQUESTED_RECOMMEND_DATA -> {
                switchLayout(RECOMMEND_LAYOUT)
            }
            SearchState.HAS_REQUESTED_SEARCH_RESULT -> {
                var storeProductSalesVos = viewModel.searchResult.storeProductSalesVOList
                // An empty list on the first page switches to the recommend layout, while an empty
                // later page stays on the results layout so the items already loaded remain.
                if (storeProductSalesVos.isNullOrEmpty() && offset == 1) {
                    switchLayout(RECOMMEND_LAYOUT)
                } else {
                    switchLayout(RESULT_LAYOUT)
                }
                // Each completed search result is reported once through the shared searchBean.
                searchActivityViewModel.searchBean.reportClick()
            }
        }
    }

    private fun switchLayout(layoutType: Int) {
        when (layoutType) {
            RESULT_LAYOUT -> {
                setHasResultLayoutVisible(true, viewModel.searchResult)
            }
            RECOMMEND_LAYOUT -> {
                setNoResultLayoutVisible(true, viewModel.searchResult)
            }
            else -> {

            }
        }
    }

    private fun searchProductReport(
        product: ProductBean,
        position: Int?,
        isRecommend: Boolean,
        mSearchId: String,
        mExperimentId: ArrayList<String>
    ) {
        // Works on a clone so per-click fields such as position and scene do not leak into the
        // shared searchBean.
        val searchBean = searchActivityViewModel.searchBean.cloneSearchBean()
        // The adapter position is reported as a string.
        searchBean.positionId = position.toString()
        if (isRecommend) {
            searchBean.sceneId = ResourcesUtils.getString(R.string.analytics_recommend_good)
        } else {
            searchBean.sceneId = ResourcesUtils.getString(R.string.analytics_result_good)
        }
        searchBean.searchId = mSearchId;
        searchBean.experimentId = mExperimentId;
        // The product code is reported as both item and SKU.
        searchBean.itemId = product.productCode
        searchBean.skuId = product.productCode
        searchBean.reportClick()
    }

    /**
     * 显示有结果布局
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setHasResultLayoutVisible(
        isVisible: Boolean,
        searchDataResponseBean: SearchDataResponseBean?
    ) {

        // Inflates the result stub on first use only; a request to hide it before it exists
        // returns without inflating, and a missing binding also returns early.
        if (hasResultLayout == null) {
            if (!isVisible) return
            val hasResultViewStub = binding?.hasResultViewStub ?: return
            hasResultViewStub.viewStub?.inflate()
            val binding = hasResultViewStub.binding as HasSearchResultBinding
            filterLayout = binding.searchFilter
            filterLayout.setFilterController(viewModel)
            filterNoneResultIv = binding.filterNoResultIv
            hasResultLayout = binding.searchHasResultCl
            resultRv = binding.searchResultRv
            smartRefreshLayout = binding.searchSmartRefreshLayout
            // Layout manager, decoration and adapter are lazy fields, so they are created once and
            // reused by this single inflated list.
            resultRv.layoutManager = resultLayoutManager
            resultRv.addItemDecoration(resultRvDecoration)
            resultRv.adapter = resultAdapter
            initListener(binding)
            initSmartRefreshLayout()
        }

        // If inflation did not assign hasResultLayout, the throw below reports the missing layout.
        hasResultLayout?.apply {
            if (isVisible) {

                // The filter is reset every time results are shown, so a new search or page starts
                // unfiltered.
                filterLayout.reset()
                resultRv.visibility = View.VISIBLE
                filterNoneResultIv.visibility = View.GONE
                resultAdapter.setSensorData(searchActivityViewModel.searchBean)
                searchDataResponseBean?.let {
                    it.recallNumber?.let { recallNumber ->
                        val recall = recallNumber.toInt()
                        // Rounds recall up to whole pages: a recall of 25 with 10 per page gives 2
                        // pages plus 1 for the remainder, 3 in total. On offset 3 the data is set
                        // and load more is turned off; on an offset beyond 3 the data is not set.
                        var pageNum = recall / defaultNumber
                        if (recall % defaultNumber > 0) {
                            pageNum += 1
                        }
                        if (pageNum >= offset) {
                            resultAdapter.setDataList(it, offset)
                        }
                        // Only reaching the exact last page disables load more; with a null
                        // recallNumber no data is set and load more stays enabled.
                        if (pageNum == offset) {
                            smartRefreshLayout?.setEnableLoadMore(false)
                        }
                    }
                }
                // Called on every show so the load-more spinner always stops, even when no page
                // was appended.
                smartRefreshLayout?.finishLoadMore()
                setNoResultLayoutVisible(false, null)
                // Jumps to the top only for the first page, so appending a later page keeps the
                // user's scroll position.
                if (offset == defaultOffset) {
                    resultRv.scrollToPosition(0)
                }
            }
            visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } ?: throw UninitializedPropertyAccessException("hasResultLayout")
    }


    /**
     * 设置无结果布局
     */
    private fun setNoResultLayoutVisible(
        isVisible: Boolean,
        searchDataResponseBean: SearchDataResponseBean?
    ) {
        // Same lazy stub inflation as the result layout: hiding before it exists returns without
        // inflating.
        if (noResultLayout == null) {
            if (!isVisible) return
            val noResultViewStub = binding?.noResultViewStub ?: return
            noResultViewStub.viewStub?.inflate()
            val binding = noResultViewStub.binding as NoSearchResultBinding
            noResultLayout = binding.searchNoResultSv
            recommendTitle = binding.searchRecommendTitle
            recommendRv = binding.searchRecommendRv
            searchNoResultTagRv = binding.rvSearchNoResultTag
            noResultTip = binding.tvSearchNoResultTip
            recommendRv!!.layoutManager = recommendLayoutManager
            recommendRv!!.adapter = recommendAdapter
            recommendRv!!.addItemDecoration(recommendDecoration)
        }
        noResultLayout?.apply {
            if (isVisible) {
                // The recommendation title and list show only when the response holds a non-null,
                // non-empty recommendation list.
                if (searchDataResponseBean == null) {
                    setRecommendDataLayoutVisible(false)
                } else {
                    if (searchDataResponseBean.recommendProductSalesVOList == null) {
                        setRecommendDataLayoutVisible(false)
                    } else {
                        if (searchDataResponseBean.recommendProductSalesVOList?.isEmpty() != true) {
                            setRecommendDataLayoutVisible(true)
                            recommendAdapter.setSensorData(searchActivityViewModel.searchBean)
                            recommendAdapter.setDataList(searchDataResponseBean)
                            // Scrolls back to the top so new recommendations are seen from their
                            // start.
                            noResultLayout?.scrollTo(0, 0)
                        } else {
                            setRecommendDataLayoutVisible(false)
                        }
                    }
                }
                setHasResultLayoutVisible(false, null)
                // noProductEnum picks the message: no matching product shows the suggestion chips
                // and the no-result tip, a disabled product hides the chips and shows the sold-out
                // tip, and any other value leaves both as they were.
                if (searchDataResponseBean?.noProductEnum == NoProductEnum.NO_SEARCH_PRODUCT.type) {
                    searchNoResultTagRv?.visibility = View.VISIBLE
                    showRecommendWordLayout()
                    noResultTip?.setText(R.string.no_result_tip)
                } else if (searchDataResponseBean?.noProductEnum == NoProductEnum.SEARCH_PRODUCT_DISABLE.type) {
                    searchNoResultTagRv?.visibility = View.GONE
                    noResultTip?.setText(R.string.no_result_sold_out_tip)
                }
            }
            visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } ?: throw UninitializedPropertyAccessException("noResultLayout")
    }

    /**
     * 显示筛选后的商品或筛选后无结果布局
     */
    private fun showProductAfterFiltration(products: SearchDataResponseBean) {
        // Filter results apply only while the results layout is visible; a non-empty list replaces
        // the adapter data as the first page, and an empty one swaps the list for the
        // filter-no-result image.
        if (hasResultLayout?.visibility == View.VISIBLE) {
            if (products.storeProductSalesVOList?.isNotEmpty() == true) {
                resultRv.visibility = View.VISIBLE
                filterNoneResultIv.visibility = View.GONE
                resultAdapter.setSensorData(searchActivityViewModel.searchBean)
                resultAdapter.setDataList(products, defaultOffset)
                resultRv.scrollToPosition(0)
            } else {
                resultRv.visibility = View.GONE
                filterNoneResultIv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 推荐词布局
     */
    private fun showRecommendWordLayout() {
        // The suggestions come from the response stored by requestSearchRequest.
        val recommendWordList = searchPreviewViewModel.getSearchedSuggestedList()
        searchNoResultTagRv?.apply {
            // The adapter is created once and reused, while the layout manager is replaced on each
            // call with a single-row horizontal staggered grid.
            if (adapter == null) adapter = SearchNoResultTagAdapter()
            layoutManager = object : StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {}
            (adapter as SearchNoResultTagAdapter).setDatas(recommendWordList)
            (adapter as SearchNoResultTagAdapter).setOnItemClickCallback { searchBtnResponse, _ ->
                if (searchBtnResponse.type == SearchBtnType.LINKS.type) {
                    searchBtnResponse.action.action(context).invoke()
                } else if (searchBtnResponse.type == SearchBtnType.SEARCH.type) {
                    searchBtnResponse.wordName?.let {
                        searchWordCallBack?.invoke(it)
                    }
                }
            }
        }
    }

    private fun setRecommendDataLayoutVisible(isVisible: Boolean) {
        // Does nothing until the no-result stub has been inflated and these views are assigned.
        if (recommendTitle == null || recommendRv == null) {
            return
        }
        recommendTitle!!.visibility = if (isVisible) View.VISIBLE else View.GONE
        recommendRv!!.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Adapters call requireContext, so they are created on first access, which happens only while
     * the fragment is attached; both forward clicks to productClick.
     */
    private val resultAdapter by lazy {
        val adapter = SearchResultAdapter(requireContext())
        adapter.setOnItemClickCallback(productClick)
        return@lazy adapter
    }
    private val resultLayoutManager by lazy {
        LinearWrapperLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }
    private val resultRvDecoration by lazy {
        // An empty decoration that adds no offsets or drawing.
        object : RecyclerView.ItemDecoration() {}
    }
    private val recommendAdapter by lazy {
        val adapter = SearchRecommendAdapter(requireContext())
        adapter.setOnItemClickCallback(productClick)
        return@lazy adapter
    }
    private val recommendLayoutManager by lazy {
        // Recommendations are laid out in two vertical columns.
        StaggeredGridWrapperLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }
    private val recommendDecoration by lazy {
        SearchRecommendDecoration()
    }

    /**
     * Moves the background scroll view to the list's offset only when the scroll direction agrees
     * with the change in offset: dy = 12 with an offset of 300 against a last offset of 288
     * scrolls the background to 300, while dy = 0 changes nothing.
     */
    private fun updateBackgroundScrollOffset(scrollYDis: Int, offset: Int, hasSearchResultBinding: HasSearchResultBinding?) {
        val scrollUp = scrollYDis > 0 && offset > lastScrollOffset
        val scrollDown = scrollYDis < 0 && offset < lastScrollOffset
        if (scrollUp || scrollDown) {
            hasSearchResultBinding?.svBackground?.smoothScrollTo(0, offset)
            lastScrollOffset = offset
        }
    }
}
