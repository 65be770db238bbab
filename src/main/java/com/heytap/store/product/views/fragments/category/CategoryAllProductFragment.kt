/*
 * Shows a paged product grid for one category, with pull-to-refresh, load-more from scrolling or
 * from the refresh layout, a filter popup, and a cached list drawn before the network reply.
 * newInstance packs the arguments, and showFragmentContentView reads them. It then wires up the
 * grid, refresh layout, popup, scroll listener and RxBus subscriptions, then draws the cache. The
 * first network load runs once, when the fragment is both resumed and visible. Every request goes
 * through getData into getCategoryProduct, which merges pages into categoryPageResponse, rebuilds
 * the adapter list and switches the footer or load-more on or off. The flags isNeedLoadMore and
 * enableLoadMore gate load-more, and lifecycleComposite holds all subscriptions until onDestroy.
 */
package com.heytap.store.product.views.fragments.category

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.manager.GridWrapperLayoutManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.http.response.Page
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.product.R
import com.heytap.store.product.databinding.CategoryAllProductFragmentBinding
import com.heytap.store.product.helper.CategoryCacheHelper
import com.heytap.store.product.http.request.ProductFilterRequest
import com.heytap.store.product.http.response.category.CategoryFilterGroupResponse
import com.heytap.store.product.http.response.category.CategoryPageResponse
import com.heytap.store.product.http.response.category.CategoryRequestType
import com.heytap.store.product.listener.AppBarStateChangeListener
import com.heytap.store.product.viewmodels.category.CategoryAllProductViewModel
import com.heytap.store.product.views.adapters.CategoryProductAdapter
import com.heytap.store.product.views.popupWindow.CategoryMoreFilterWindow
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

//全部
class CategoryAllProductFragment :
    StoreBaseFragment<CategoryAllProductViewModel, CategoryAllProductFragmentBinding>(),
    OnLoadMoreListener,
    OnRefreshListener {

    /**
     * Computed lazily from the runtime class's simple name.
     */
    override val pageName: String by lazy { javaClass.simpleName }
    override val layoutId: Int = R.layout.category_all_product_fragment
    override var needLoadingView: Boolean = false

    /**
     * One adapter for the fragment's whole life; whether its data is empty decides between the
     * loading view, the error view and leaving the list in place.
     */
    private val productAdapter = CategoryProductAdapter()

    private var smartRefresh: SmartRefreshLayout? = null

    /**
     * Height of categorySvView, read on the first scroll event that finds it still 0.
     */
    private var viewHeight: Int = 0
    /**
     * Offset the background view was last scrolled to; updateBackgroundScrollOffset compares new
     * offsets against it.
     */
    private var lastScrollOffset = 0

    /**
     * Bundle keys written by newInstance and read back in showFragmentContentView.
     */
    companion object {
        const val CATEGORY_CODE = "categoryCode"
        const val FILTER_GROUPS = "filterGroups"
        const val POSITION = "pagePosition"

        /**
         * A null categoryId is stored as is and later read back as an empty string; pagePosition
         * is what filter-button events are matched against.
         */
        fun newInstance(
            categoryId: String?,
            filterGroups: ArrayList<CategoryFilterGroupResponse>,
            pagePosition: Int
        ): CategoryAllProductFragment {
            val allProductFragment = CategoryAllProductFragment()
            val bundle = Bundle()
            bundle.putString(CATEGORY_CODE, categoryId)
            bundle.putInt(POSITION, pagePosition)
            bundle.putParcelableArrayList(FILTER_GROUPS, filterGroups)
            allProductFragment.arguments = bundle
            return allProductFragment
        }
    }

    /**
     * Registers the loading and network-error view factories at construction, before any view
     * exists. The error view's refresh button shows loading and retries.
     */
    init {
        addLoadingViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(context)
                    .inflate(com.heytap.store.businessbase.R.layout.component_loading, null)
            }
        }
        )
        addNetworkErrorViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                val inflate = LayoutInflater.from(context)
                    .inflate(com.heytap.store.businessbase.R.layout.page_network_error, null)
                val refresh: AppCompatTextView =
                    inflate.findViewById(com.heytap.store.businessbase.R.id.tv_refresh)
                refresh.setOnClickListener {
                    showLoadingView()
                    retryLoadCategory()
                }
                return inflate
            }
        }
        )
    }

    /**
     * The view model comes from an activity-scope lookup. Its currentPage is rewritten at the
     * start of every request, so it tracks the page last asked for.
     */
    override fun createViewModel(): CategoryAllProductViewModel =
        getActivityScopeViewModel(CategoryAllProductViewModel::class.java)

    private var moreFilterWindow: CategoryMoreFilterWindow? = null

    /**
     * Empty until showFragmentContentView reads the arguments; while empty, retryLoadCategory
     * sends no request.
     */
    var categoryCode: String = ""

    /**
     * Replaced by the argument list, which is null if the key is missing.
     */
    var filterGroups: ArrayList<CategoryFilterGroupResponse>? = ArrayList()

    /**
     * -1 means not yet read from arguments; once set, later calls keep it.
     */
    private var pagePosition = -1

    //二级页面过滤request
    var filterRequests = ArrayList<ProductFilterRequest>()

    /**
     * Set back to false whenever the filter popup is dismissed.
     */
    private val isMoreFilterSelected = ObservableBoolean()

    /**
     * Holds the request and RxBus subscriptions so onDestroy can clear them together.
     */
    private var lifecycleComposite = CompositeDisposable()

    /**
     * False while a load-more request is running; doFinally sets it true again, so only one
     * scroll-triggered load-more runs at a time.
     */
    private var isNeedLoadMore = true

    /**
     * Turned off once the last page arrives; a refresh-type request turns it back on.
     */
    private var enableLoadMore = true

    // 二级页面数据
    private var categoryPageResponse: CategoryPageResponse? = CategoryPageResponse(ArrayList())
    /**
     * super runs before binding is read. The adapter is attached before renderCacheData, so cached
     * items can show before any network reply.
     */
    override fun showFragmentContentView() {
        if (pagePosition == -1) {
            pagePosition = arguments?.getInt(POSITION) ?: -1
        }
        super.showFragmentContentView()
        smartRefresh = binding?.loadMoreLayout
        categoryCode = arguments?.getString(CATEGORY_CODE) ?: ""
        filterGroups = arguments?.getParcelableArrayList(FILTER_GROUPS)
        val halfSpan: Int = 2
        val thirdSpan: Int = 3
        // Tablets get a 3-column grid, others 2.
        val spanCount = if (SplitUtils.isPad) {
            thirdSpan
        } else {
            halfSpan
        }
        val codeLayoutManager = GridWrapperLayoutManager(activity, spanCount)
        binding?.recyclerView?.layoutManager = codeLayoutManager
        binding?.recyclerView?.adapter = productAdapter
        initSmartRefresh(smartRefresh)
        setMoreFilterWindow()
        initListener()
        initFilterObserver()
        refreshObserver()
        appBarLayoutObserver()
        initShowCategoryObserver()
        renderCacheData()
    }

    /**
     * Re-reads the code from arguments if it is still empty. With no code it just drops the error
     * view and stops both refresh indicators.
     */
    private fun retryLoadCategory() {
        if (categoryCode.isEmpty()) {
            categoryCode = arguments?.getString(CATEGORY_CODE) ?: ""
        }
        if (categoryCode.isNotEmpty()) {
            getData(CategoryRequestType.TYPE_REFRESH.value)
        } else {
            showContentView()
            smartRefresh?.finishRefresh()
            smartRefresh?.finishLoadMore()
        }
    }

    /**
     * The cache callback is moved onto the UI thread before touching views, and an empty or null
     * cached list leaves the screen as it is.
     */
    private fun renderCacheData() {
        CategoryCacheHelper.getAllProducts(categoryCode) {
            it?.let { cacheData ->
                runOnUiThread {
                    if (!cacheData.productList.isNullOrEmpty()) {
                        showListView(cacheData)
                    }
                }
            }
        }
    }


    /**
     * 渲染列表
     */
    private fun showListView(it: CategoryPageResponse) {
        // The view model turns the response into the adapter's item list; setFootView then decides
        // footer and load-more state from the page info.
        val data = viewModel.getData(it)
        hideLoadingView()
        showContentView()
        productAdapter.setData(data)
        setFootView(it.page, data.isNotEmpty())
    }

    /**
     * 创建筛选弹窗，选择后按新的筛选条件刷新
     */
    private fun createMoreFilterWindow(): CategoryMoreFilterWindow {
        // When a filter choice is confirmed, it replaces the current filter list and reloads from
        // page one with those filters.
        return CategoryMoreFilterWindow(requireContext(), filterGroups) {
            filterRequests.clear()
            filterRequests.addAll(it)
            enableLoadMore = false
            getData(CategoryRequestType.TYPE_REFRESH.value)
        }
    }

    /**
     * 列表滚动监听
     */
    private fun initListener() {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Measured lazily because the view may have no height until the list has scrolled.
                if (0 == viewHeight) {
                    viewHeight = binding?.categorySvView?.height ?: 0
                }
                val contentVerticalOffset = recyclerView.computeVerticalScrollOffset()
                updateBackgroundScrollOffset(dy, contentVerticalOffset)

                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePos: Int = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                //最后一个可见的ITEM+1 如果等于totalItemCount，说明它卡在 loading 上面，
                // 要加载下一页，注意最后一个 item 是 loading。
                if (totalItemCount == lastVisiblePos + 1 + 1 && isNeedLoadMore && enableLoadMore && dy > 0) {
                    isNeedLoadMore = false
                    getData(CategoryRequestType.TYPE_LOAD_MORE.value)
                }
            }
        })
    }

    /**
     * Filters are serialised to JSON afresh on every request, so the server sees whatever
     * filterRequests holds at that moment.
     */
    private fun getData(type: Int) {
        val filterJson = Gsons.toJson(filterRequests)
        getCategoryProduct(categoryCode, filterJson, type)
    }


    /**
     * Moves the background only when the scroll direction and the offset change agree. Example: dy
     * = 12, offset 300 and last 288 scroll it to 300, while dy = 12 with the offset still 288 does
     * nothing.
     */
    private fun updateBackgroundScrollOffset(dy: Int, currentVerticalOffset: Int) {
        val direct = if (dy > 0) {
            currentVerticalOffset > lastScrollOffset
        } else {
            dy < 0 && currentVerticalOffset < lastScrollOffset
        }
        if (direct) {
            binding?.categorySvBackground?.smoothScrollTo(0, currentVerticalOffset)
            lastScrollOffset = currentVerticalOffset
        }
    }

    @SuppressLint("CheckResult")
    private fun getCategoryProduct(categoryCode: String, requestString: String, type: Int) {
        // For load-more, the next page is one past the accumulated response's currentPage: a
        // stored page 2 requests 3, and missing page info requests 2. A refresh resets to page 1
        // and turns load-more back on.
        var lastPageNum = 1
        if (type == CategoryRequestType.TYPE_LOAD_MORE.value) {
            lastPageNum = categoryPageResponse?.page?.currentPage ?: 1
            viewModel.currentPage = lastPageNum
            viewModel.currentPage = viewModel.currentPage + 1
        } else {
            enableLoadMore = true
            viewModel.currentPage = 1
        }
        // The full-screen loading view appears only when nothing is shown yet; otherwise the
        // refresh layout's own indicator is enough.
        if (productAdapter.data.isNullOrEmpty()) {
            showLoadingView()
        }
        viewModel.getCategoryProduct(
            categoryCode, requestString, viewModel.currentPage,
            ConfigManagerDataHelper.categoryPageSize
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                hideLoadingView()
                showContentView()
                //加载更多数据
                if (type == CategoryRequestType.TYPE_LOAD_MORE.value) {
                    // Load-more appends to the accumulated list. A refresh clears and refills it,
                    // and only refresh results are written to the cache. A null productList leaves
                    // the stored items untouched.
                    it.productList?.let { data ->
                        categoryPageResponse?.productList?.addAll(
                            data
                        )
                    }
                } else {//刷新的数据
                    it.productList?.let { data ->
                        categoryPageResponse?.productList?.clear()
                        categoryPageResponse?.productList?.addAll(
                            data
                        )
                    }
                    CategoryCacheHelper.setAllProducts(categoryCode, it)
                }
                //设置page保持数据最新
                categoryPageResponse?.page = it.page

                // The whole adapter list is rebuilt from the accumulated response each time, not
                // just the new page.
                val data = viewModel.getData(categoryPageResponse)
                productAdapter.setData(data)
                // More pages remain only while currentPage < totalPage. Example: page 3 of 3, or a
                // null page, takes the else branch, which disables load-more and adds the footer.
                if (viewModel.currentPage < (it.page?.totalPage
                        ?: 0) && it.page != null
                ) {
                    smartRefresh?.setEnableLoadMore(true)
                    productAdapter.removeAllFooterView()
                } else {
                    // 设置不能加载更多
                    smartRefresh?.setEnableLoadMore(false)
                    enableLoadMore = false
                    smartRefresh?.finishLoadMore()
                    productAdapter.setFooterView()
                }
            }
            .doOnError {
                // On failure, items already shown are kept; the error view appears only when the
                // list is empty.
                hideLoadingView()
                if (productAdapter.data.isEmpty()) {
                    showNetworkErrorView()
                }

            }
            .doFinally {
                // Runs on success and failure alike, so the indicators always stop and load-more
                // is allowed again.
                smartRefresh?.finishRefresh()
                smartRefresh?.finishLoadMore()
                isNeedLoadMore = true
            }.subscribe(Functions.emptyConsumer()) { e: Throwable? ->
                if (CategoryRequestType.TYPE_LOAD_MORE.value == type) {
                    // A failed load-more steps currentPage back, so the next attempt asks for the
                    // same page again.
                    viewModel.currentPage = viewModel.currentPage - 1
                }
                RxAction.errorPrint("getCategoryProduct")
            }.addTo(lifecycleComposite);
    }


    /**
     * Used for the cached render. A null page adds the footer and disables load-more. Otherwise
     * the footer is added when there is data and totalPage is at least 1, with a null totalPage
     * counted as 1.
     */
    private fun setFootView(page: Page?, dataNotNull: Boolean) {
        if (page == null) {
            productAdapter.setFooterView()
            smartRefresh?.setEnableLoadMore(false)
        }
        if (page != null && (page.totalPage ?: 1) >= 1 && dataNotNull) {
            productAdapter.setFooterView()
        }
    }


    /**
     * The popup is built once per content setup with the filterGroups read from arguments.
     */
    private fun setMoreFilterWindow() {
        moreFilterWindow = createMoreFilterWindow()
        moreFilterWindow?.setOnDismissListener {
            isMoreFilterSelected.set(false)
        }
    }

    @SuppressLint("CheckResult")
    private fun initFilterObserver() {
        // The filter-button event carries a page position, so only the fragment whose pagePosition
        // matches opens its popup, using the current orientation.
        RxBus.get()
            .receiveEvent("rx_event_filter_button", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it is Int && pagePosition == it) {
                    LogUtils.e("initFilterObserver pagePosition=$pagePosition")
                    moreFilterWindow?.show(binding?.root, context?.resources?.configuration?.orientation)
                }
            }
            .subscribe(Functions.emptyConsumer()) { obj: Throwable -> obj.printStackTrace() }
            .addTo(lifecycleComposite)
    }

    @SuppressLint("CheckResult")
    private fun refreshObserver() {
        // A refresh event naming this category drops the accumulated response, so the next
        // load-more starts from missing page info and asks for page 2.
        RxBus.get()
            .receiveEvent("rx_event_category_refresh", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (categoryCode == it) {
                    categoryPageResponse = CategoryPageResponse(ArrayList())
                }
            }
            .subscribe(Functions.emptyConsumer()) { obj: Throwable -> obj.printStackTrace() }
            .addTo(lifecycleComposite)
    }

    @SuppressLint("CheckResult")
    private fun appBarLayoutObserver() {
        // The shadow shows only for a COLLAPSED app-bar state; any other value hides it.
        RxBus.get()
            .receiveEvent("rx_event_category_AppBarLayout", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it == AppBarStateChangeListener.State.COLLAPSED) {
                    setShadowShade(true)
                } else {
                    setShadowShade(false)
                }
            }
            .subscribe(Functions.emptyConsumer()) { obj: Throwable -> obj.printStackTrace() }
            .addTo(lifecycleComposite)
    }

    fun setShadowShade(isShow: Boolean) {
        binding?.ivShadowShade?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    //监听展开收起tab事件
    private var isShowCategory = true

    @SuppressLint("CheckResult")
    @MainThread
    private fun initShowCategoryObserver() {
        // Stores the latest expand/collapse flag; no error handler is passed to subscribe.
        RxBus.get()
            .receiveEvent("rx_event_show_category", Boolean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                isShowCategory = it
            }.subscribe(Functions.emptyConsumer())
            .addTo(lifecycleComposite)
    }


    /**
     * Loads more only if no load-more is running, then blocks further ones until doFinally.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (isNeedLoadMore) {
            getData(CategoryRequestType.TYPE_LOAD_MORE.value)
        }
        isNeedLoadMore = false
    }

    /**
     * Resets both flags, drops accumulated data, re-enables load-more and removes the footer
     * before asking for page 1, so the old end-of-list state does not persist.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isNeedLoadMore = true
        enableLoadMore = true
        categoryPageResponse = CategoryPageResponse(ArrayList())
        smartRefresh?.setEnableLoadMore(true)
        productAdapter.removeAllFooterView()
        getData(CategoryRequestType.TYPE_REFRESH.value)
    }

    /**
     * Makes the first network request happen once, from whichever of onResume or
     * setUserVisibleHint first sees the fragment both visible and resumed.
     */
    private var hasRequestedData = false
    override fun onResume() {
        super.onResume()
        if (this.userVisibleHint && !hasRequestedData) {
            if(productAdapter.data.isNullOrEmpty()){
                showLoadingView()
            }
            getData(CategoryRequestType.TYPE_REFRESH.value)
            // 标记已经请求过
            hasRequestedData = true
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed && !hasRequestedData) {
            if(productAdapter.data.isNullOrEmpty()){
                showLoadingView()
            }
            getData(CategoryRequestType.TYPE_REFRESH.value)
            // 标记已经请求过
            hasRequestedData = true
        }
    }

    /**
     * Clearing disposes every request and RxBus subscription so none call back into this fragment
     * later.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleComposite.clear()
        moreFilterWindow = null
    }

    /**
     * An open popup is closed and shown again after 500 ms with the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (moreFilterWindow?.isShowing == true) {
            moreFilterWindow?.dismiss()
            postDelayed(500) {
                moreFilterWindow?.show(binding?.root, newConfig.orientation)
            }
        }
    }

    /**
     * 初始化刷新控件参数
     */
    private fun initSmartRefresh(smartRefresh: SmartRefreshLayout?) {
        // Load-more starts disabled; getCategoryProduct enables it only when more pages exist.
        // Both refresh and load-more callbacks go to this fragment.
        smartRefresh?.setEnableAutoLoadMore(false)
        smartRefresh?.setEnableLoadMore(false)
        smartRefresh?.setEnableRefresh(true)
        // 设置刷新监听
        smartRefresh?.setOnRefreshListener(this)
        smartRefresh?.setOnLoadMoreListener(this)
        smartRefresh?.setEnableLoadMoreWhenContentNotFull(false)
        smartRefresh?.setEnableOverScrollDrag(false)
        smartRefresh?.setEnableOverScrollBounce(false)
        //禁用列表内容 当刷新后
        smartRefresh?.setDisableContentWhenRefresh(true)
        // Content also ignores touches while load-more runs.
        smartRefresh?.setDisableContentWhenLoading(true)
    }

    var callback: ((filterRequest:ArrayList<ProductFilterRequest>)->Unit)? = null
}
