/*
 * Shows one home-page category tab as a paged list of modules inside a pull-to-refresh layout,
 * painting cached data first and then a preloaded response or a network result.
 * showFragmentContentView sets up the layout, the list and the observers, then calls lazyLoad,
 * which reads the cache and either uses preloader 0's result or calls getData. getData merges each
 * response into the shared homePageResponse, writes it back to the cache off the main thread and
 * passes it to setHomepageModuleList. Paging comes from both the refresh layout's load-more
 * callback and a scroll listener; isNeedLoadMore is closed when a load-more starts and reopened in
 * getData's doFinally. A login change re-requests page 1 with enough items to cover every page
 * already shown.
 */
package com.heytap.store.home.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.datareport.helper.ReportPageHelper
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.loader.DataPreLoader
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.DataCacheHelper
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeBandFragmentLayoutBinding
import com.heytap.store.home.http.response.HomePageResponse
import com.heytap.store.home.http.response.HomeRequestType
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.SlideShowMediaResponse
import com.heytap.store.home.util.PadDataUtils
import com.heytap.store.home.util.RefreshHeaderUtil
import com.heytap.store.home.view.adapter.HomePageModuleListAdapter
import com.heytap.store.home.viewmodels.HomeBandViewModel
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.store.product.bean.DisplayModeType
import com.heytap.store.product.http.response.category.CategoryConfigResponse
import com.heytap.store.product.listener.LoadResult
import com.heytap.store.product.viewmodels.category.CategoryAllProductViewModel
import com.heytap.store.product.viewmodels.category.CategoryProductViewModel
import com.heytap.store.product.viewmodels.category.CategoryVMViewModel
import com.heytap.store.usercenter.service.IAccountResult
import com.heytap.store.usercenter.service.IAccountService
import com.heytap.user.UserService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class HomeBandFragment : StoreBaseFragment<HomeBandViewModel, HomeBandFragmentLayoutBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Receives the float reported by the refresh header built in setRefreshHeader; despite its
     * name, onRefresh and onLoadMore never call it.
     */
    var onRefreshLoadMoreListener: ((Float) -> Unit)? = null
    /**
     * Called on every vertical scroll with two flags: whether the list has scrolled past the first
     * screen (negated isContentTop), and whether it cannot scroll further up.
     */
    var scrollDownListener: ((Boolean, Boolean) -> Unit)? = null
    private val pageNameLazy by lazy {
        this::class.java.simpleName
    }
    /**
     * The runtime class's simple name, computed once; reportViewCount sends it as the page name.
     */
    override val pageName: String get() = pageNameLazy
    /**
     * Reads the binding lazily through `!!`, so the first access must come after the binding
     * exists or it throws.
     */
    val smartRefresh: SmartRefreshLayout by lazy {
        binding!!.swLayout
    }
    private var categoryId = ""
    /**
     * Set in showFragmentContentView as categoryId plus "_V3"; it is the key for every cache read
     * and write, while clearOldCache is keyed by the plain categoryId.
     */
    private var cacheId = ""
    /**
     * Holds the login observer, the search-layout observer and the login-upload request, and is
     * cleared in onDestroy; getData's requests are not added to it.
     */
    private var lifecycleComposite = CompositeDisposable()
    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }
    /**
     * Login state when the fragment is constructed; initUserObserver compares each emitted status
     * against it and refreshes only when the status really changes.
     */
    private var isLogin = userService?.isLogin() ?: false
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    private var isNewBieShowing = false
    private var isCheckingNewBie = false
    /**
     * The list accumulated across pages. Load-more appends into it, while refresh, retry and login
     * change replace it.
     */
    private var homePageResponse: HomePageResponse? = null
    /**
     * True while the last response reports more pages than viewModel.currentPage; the scroll
     * listener's early load-more only runs when this is set.
     */
    private var enableLoadMore = false
    /**
     * One-shot flag, so setHomepageModuleList starts the background preloads only on its first
     * call.
     */
    private var isPreload = false
    /**
     * The latest value from the "rx_event_update_search_layout" event; its media URL styles the
     * refresh header during a pull.
     */
    private var slideShowMediaResponse: SlideShowMediaResponse? = null

    //是否展示loading视图
    override var needLoadingView = false

    override val layoutId: Int get() {
        return R.layout.home_band_fragment_layout
    }

    /**
     * Load-more starts disabled, and getData enables it once a response reports further pages.
     * Content is blocked during refresh and load-more, but the scroll listener turns the load-more
     * block off before it calls autoLoadMore.
     */
    private fun initSmartRefresh(refreshLayout: SmartRefreshLayout) {
        refreshLayout.apply {
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(true)
            setOnRefreshLoadMoreListener(this@HomeBandFragment)
        }
    }

    private val homePageModuleListAdapter = HomePageModuleListAdapter()

    /**
     * type selects the page. Load-more advances from the held response's page, and every other
     * type restarts at page 1. The size is the configured store page size, or a larger size after
     * a login change. sourceFrom is only passed through to reporting.
     */
    @SuppressLint("CheckResult")
    private fun getData(sourceFrom: String, type: Int) {
        var storePageSize = ConfigManagerDataHelper.storePageSize
        // 当是登录状态变化时，重发请求参数设置为：翻到当前页的页数之和
        if (type == HomeRequestType.TYPE_LOGIN_STATUS_CHANGE.value) {
            // Example: after 3 pages of 10 items, i = 30; with storePageSize 10, page 1 is
            // re-requested with size 30, so the list keeps the same length after login.
            val i = (homePageResponse?.page?.currentPage ?: 1) * (homePageResponse?.page?.pageSize
                ?: 1)
            if (i > storePageSize) {
                storePageSize = i
            }
        }
        if (type == HomeRequestType.TYPE_LOAD_MORE.value) {
            viewModel.currentPage = homePageResponse?.page?.currentPage ?: 1
            // A larger batch (login change) is converted to the number of normal-size pages it covers.
            val shownSize = homePageResponse?.page?.pageSize ?: storePageSize
            if (shownSize > storePageSize && storePageSize > 0) {
                viewModel.currentPage = viewModel.currentPage * shownSize / storePageSize
            }
            viewModel.currentPage += 1
        } else viewModel.currentPage = 1

        try {
            // Results are observed on the main thread, because every callback below touches views
            // and the adapter.
            viewModel.getHomepageModule(
                categoryId,
                storePageSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    hideLoadingView()
                    smartRefresh.finishRefresh()
                    showContent()
                    //清除老数据缓存
                    DataCacheHelper.clearOldCache(categoryId)
                    if (type == HomeRequestType.TYPE_LOAD_MORE.value) {

                        it.homepageModuleResponse?.let { response ->
                            if (it.page?.pageSize != null && (homePageResponse?.page?.pageSize ?: 0) >= (it.page?.pageSize ?: 0)) {
                                homePageResponse?.homepageModuleResponse?.addAll(response)
                                homePageResponse?.page = it.page
                            } else {
                                homePageResponse = it
                            }
                        }

                    } else {
                        // For non-load-more responses this sets the load-more flags early; they
                        // are recomputed from totalPage at the end of this callback.
                        if (it.page?.totalRecord != null) {
                            enableLoadMore = true
                            smartRefresh.setEnableLoadMore(true)
                        }
                        homePageResponse = it
                    }

                    // The whole merged response is cached off the main thread, so the next
                    // lazyLoad can paint every loaded page.
                    doAsync {
                        homePageResponse?.let { data ->
                            DataCacheHelper.updateHomeCategoryData(cacheId, data)
                        }
                    }
                    homePageResponse?.let { response ->
                        //更新ui
                        if (type != HomeRequestType.TYPE_LOAD_MORE.value) {
                            // On a fresh load the footer is cleared first, and
                            // setHomepageModuleList then decides whether to add it again.
                            homePageModuleListAdapter.removeAllFooterView()
                        }
                        setHomepageModuleList(response, sourceFrom)
                    }

                    //pageNo只有在请求成功有数据返回的时候才做添加操作
                    if (it.homepageModuleResponse?.isEmpty() == true && type == HomeRequestType.TYPE_LOAD_MORE.value) {
                        viewModel.currentPage--
                    }

                    // Example: currentPage 2 with totalPage 2 disables load-more, and currentPage
                    // 1 with totalPage 2 keeps it on.
                    smartRefresh.setEnableLoadMore(
                        viewModel.currentPage < (it.page?.totalPage ?: 0)
                    )
                    enableLoadMore = viewModel.currentPage < (it.page?.totalPage ?: 0)
                }
                .doOnError {
                    // The full error view appears only when lazyLoad painted no cache;
                    // showNetError also checks that the adapter is empty.
                    if (!cacheExisted) {
                        showNetError()
                    }
                    LogUtils.e("HomeBandFragment doOnError")
                }
                .doFinally {
                    // Runs on success and on failure, so paging is never left blocked after a
                    // request ends.
                    isNeedLoadMore = true
                    LogUtils.d("HomeBandFragment doFinally")
                    smartRefresh.finishRefresh()
                    smartRefresh.finishLoadMore()
                }
                .subscribe({}, {
                    // A failed load-more rolls back the page it advanced, so a retry targets the
                    // same page.
                    if (HomeRequestType.TYPE_LOAD_MORE.value == type) {
                        viewModel.currentPage--
                    }
                    RxAction.errorPrint("getHomepageModule")
                })
        } catch (e: Exception) {
            // Catches only exceptions thrown while building and subscribing the chain; request
            // errors go to the handlers above.
            e.printStackTrace()
        }
    }

    override fun createViewModel(): HomeBandViewModel {
        return HomeBandViewModel()
    }

    private var mRecyclerView: RecyclerView? = null

    /**
     * Must run after mRecyclerView is assigned, because every call here is null-safe and does
     * nothing otherwise.
     */
    private fun initRv() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = layoutManager
        mRecyclerView?.adapter = homePageModuleListAdapter
        initScrollListener()
    }

    private var lastScrollOffset = 0

    /**
     * Index of the last item visible while item 0 is fully visible; isContentTop treats any scroll
     * position up to it as still the first screen.
     */
    private var firstPageLastItem = 0

    private fun initScrollListener() {
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView's idle state. When scrolling settles at the bottom with
                // the gate open, content stays touchable during loading and the layout starts its
                // load-more, which leads to onLoadMore.
                if (newState == 0) {
                    val canScrollVertically = recyclerView.canScrollVertically(1)
                    if (!canScrollVertically && isNeedLoadMore) {
                        smartRefresh.setDisableContentWhenLoading(false)
                        smartRefresh.autoLoadMore()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as LinearLayoutManager).let {

                    val firstCompletelyVisibleItemPosition =
                        it.findFirstCompletelyVisibleItemPosition()
                    // Pull-to-refresh is allowed only when item 0 is fully visible, or when no
                    // item is fully visible and the position is -1.
                    binding?.swLayout?.isEnabled = firstCompletelyVisibleItemPosition <= 0
                    if (firstCompletelyVisibleItemPosition == 0) {
                        firstPageLastItem = it.findLastVisibleItemPosition()
                    }
                    val contentTop = isContentTop()
                    val isScrollTop = !recyclerView.canScrollVertically(-1)
                    // Horizontal-only and layout callbacks with dy 0 do not notify the listener.
                    if (dy != 0) {
                        scrollDownListener?.invoke(!contentTop, isScrollTop)
                    }
                    val findLastVisibleItemPosition = it.findLastVisibleItemPosition()
                    // Loads early when exactly one item lies below the last visible one; for
                    // example, with 20 items, last visible index 18 triggers.
                    if (it.itemCount == findLastVisibleItemPosition + 2) {

                        if (isNeedLoadMore && enableLoadMore) {
                            // The gate closes before the request starts, so further scroll events
                            // cannot issue duplicate page requests.
                            isNeedLoadMore = false
                            getData(
                                "loadMore",
                                HomeRequestType.TYPE_LOAD_MORE.value
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Set when lazyLoad paints cached modules; getData's error path then keeps the cached list
     * instead of showing the error view.
     */
    private var cacheExisted = false
    private fun lazyLoad() {
        // The newer full-response cache wins over the older module-list cache. Either one is
        // painted with isCache true before any network data arrives.
        val newHomeCategoryCache = DataCacheHelper.getNewHomeCategoryCache(cacheId)
        val homeCategoryCache = DataCacheHelper.getHomeCategoryCache(cacheId)
        if (newHomeCategoryCache.homepageModuleResponse?.isNotEmpty() == true) {
            setHomepageModuleList(newHomeCategoryCache, "firstInit", true)
            cacheExisted = true
        } else {
            if (homeCategoryCache.isNotEmpty()) {
                setHomepageModuleList(
                    HomePageResponse(homeCategoryCache as ArrayList<HomepageModuleResponse>),
                    "firstInit",
                    true
                )
                cacheExisted = true
            }
        }
        val dataPreLoader = PreloadDataManager.getDataPreLoader(0)
        // The first callback consumes preloader 0's result, and the second callback also falls
        // back to getData, so a normal request runs whenever no preloaded data is used.
        dataPreLoader.handlePreloadResult({
            if (it.data != null) {
                // The preloaded data must be a Pair whose second element is a HomePageResponse, or
                // these casts throw.
                val response = (it.data as Pair<*, *>).second as HomePageResponse
                homePageResponse = response
                doAsync {
                    DataCacheHelper.updateHomeCategoryData(cacheId, response)
                }
                setHomepageModuleList(response, "preload")
                // This enables only the layout's load-more; enableLoadMore stays unchanged, so the
                // scroll listener's early load-more waits for a getData response.
                if (viewModel.currentPage < (response.page?.totalPage ?: 0)) {
                    smartRefresh.setEnableLoadMore(true)
                }
                // Clearing the data means the preloaded response is used only once.
                dataPreLoader.data = null
            } else {
                getData("firstInit", HomeRequestType.TYPE_REFRESH.value)
            }
        }, {
            getData("firstInit", HomeRequestType.TYPE_REFRESH.value)
        })
    }

    private fun initUserObserver() {
        // Each emission updates the bottom spacer. Only a status different from isLogin triggers a
        // re-request, and the new status is then stored.
        userService?.loginStatus()?.doOnNext {
            showBottomEmpty(it)
            if (isLogin != it) {
                getData(
                    "loginRefresh",
                    HomeRequestType.TYPE_LOGIN_STATUS_CHANGE.value
                )
                isLogin = it
            }
        }?.subscribe({
        }, RxAction.errorPrint("--initUserObserver--"))
            ?.addTo(lifecycleComposite)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the composite stops the observers and the login upload; getData requests are
        // outside it.
        lifecycleComposite.clear()
        // Resets the stored "activityCodeCache" entry off the main thread when the fragment is
        // destroyed.
        doAsync {
            //清除缓存的activityCode
            EasyDataStore.putStringData(
                "activityCodeCache",
                ""
            )
        }
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // The cast throws if the arguments lack a String under CATEGORY_ID, as they do when
        // newInstance was bypassed.
        categoryId = arguments?.get(CATEGORY_ID) as String
        cacheId = categoryId + "_V3"
        // The refresh layout and the list are set up before lazyLoad, because lazyLoad paints into
        // the adapter and getData uses smartRefresh.
        initSmartRefresh(smartRefresh)
        mRecyclerView = binding?.recyclerViewHomeFragment
        initRv()
        lazyLoad()
        initUserObserver()
        setRefreshHeader()
        initTopSearchLayoutStyleObserver()
    }

    private fun preLoadAccountData() {
        doAsync {
            val dataPreLoader =
                PreloadDataManager.getDataPreLoader(2)
            dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                @SuppressLint("CheckResult")
                override fun onLoadData() {
                    val accountService =
                        HTAliasRouter.getInstance().getService(IAccountService::class.java)
                    accountService?.getLayoutData(object :
                        IAccountResult {
                        override fun onAccountLayoutData(data: Any?) {
                            dataPreLoader.data = data
                            dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                            dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                        }

                        override fun onUserInfoData(account: Any?, orders: Any?) {
                        }
                    })
                }
            })
        }
        doAsync {
            val dataPreLoader =
                PreloadDataManager.getDataPreLoader(3)
            dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                @SuppressLint("CheckResult")
                override fun onLoadData() {
                    val accountService =
                        HTAliasRouter.getInstance().getService(IAccountService::class.java)
                    accountService?.getUserInfo(object :
                        IAccountResult {
                        override fun onAccountLayoutData(data: Any?) {

                        }

                        override fun onUserInfoData(account: Any?, orders: Any?) {
                            dataPreLoader.data = Pair(account, orders)
                            dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                            dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                        }

                    })
                }
            })
        }
    }

    /**
     * Loads the category configuration into preloader 1 in the background. On success it marks the
     * preloader loaded and preloads the first category's products; on failure it stores null with
     * LOADED_FAIL.
     */
    private fun preLoadCategoryData() {
        doAsync {
            val dataPreLoader =
                PreloadDataManager.getDataPreLoader(1)
            dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                @SuppressLint("CheckResult")
                override fun onLoadData() {
                    // requireContext throws if this runs after the fragment is detached.
                    CategoryVMViewModel().getStoreCategoryConfig(
                        requireContext(),
                        object : LoadResult<CategoryConfigResponse> {
                            override fun success(data: CategoryConfigResponse?) {
                                dataPreLoader.data = data
                                dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                                dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                                preLoadCategorySubData(data)
                            }

                            override fun fail(msg: String?, errorType: String?) {
                                dataPreLoader.data = null
                                dataPreLoader.loadState = DataPreLoader.LOADED_FAIL
                                dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                            }
                        }
                    )
                }
            })
        }

    }

    /**
     * Only the first category is preloaded, into a preloader keyed by its categoryCode hash. The
     * category's display mode decides which view model fetches. For any other mode onLoadData does
     * nothing, so the preloader never completes.
     */
    private fun preLoadCategorySubData(data: CategoryConfigResponse?) {
        doAsync {
            if (data != null) {
                val categoryVMViewModel = CategoryVMViewModel()
                categoryVMViewModel.setCategoryPageCategoryList(data)
                // 只预加载第一个分类
                categoryVMViewModel.categoryPageCategoryList?.take(1)?.forEach { response ->
                    val dataPreLoader = PreloadDataManager.getDataPreLoader(response.categoryCode.hashCode())
                    dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                        @SuppressLint("CheckResult")
                        override fun onLoadData() {
                            if (DisplayModeType.ALL.type == response.displayMode) {
                                val categoryAllProductViewModel = CategoryAllProductViewModel()
                                // The ALL mode requests page 1 at the configured category page
                                // size, and each outcome sets data and loadState before notifying
                                // the preloader's listener.
                                categoryAllProductViewModel.getCategoryProduct(
                                    response.categoryCode,
                                    "[]",
                                    1,
                                    ConfigManagerDataHelper.categoryPageSize
                                )
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext {
                                        dataPreLoader.data = it
                                        dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                                        dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                                    }
                                    .doOnError {
                                        dataPreLoader.data = null
                                        dataPreLoader.loadState = DataPreLoader.LOADED_FAIL
                                        dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                                    }.doFinally {
                                    }
                                    .subscribe({}, {
                                        it.printStackTrace()
                                    })
                            } else if (DisplayModeType.SERIES.type == response.displayMode) {
                                val categoryProductViewModel = CategoryProductViewModel()
                                // The SERIES mode fetches by category code only, and reports the
                                // result into the same preloader in the same way.
                                categoryProductViewModel.getCategoryProduct(response.categoryCode)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext {
                                        dataPreLoader.data = it
                                        dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                                        dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                                    }
                                    .doOnError {
                                        dataPreLoader.data = null
                                        dataPreLoader.loadState = DataPreLoader.LOADED_FAIL
                                        dataPreLoader.mDataPreLoaderResultListener?.onCompleted()
                                    }.doFinally {
                                    }
                                    .subscribe({}, {
                                        it.printStackTrace()
                                    })


                            }
                        }
                    })
                }
            }
        }
    }

    private fun showContent() {
        showContentView()
        // flMain is shown again here because showNetError hides it.
        binding?.flMain?.visibility = View.VISIBLE
    }

    private fun showNetError() {
        // The error view and toast appear only while the adapter is empty, so a failure over a
        // visible list changes nothing here.
        if (homePageModuleListAdapter.data.size <= 0) {
            ToastUtils.show(getString(R.string.str_network_error), 1)
            showNetworkErrorView()
            binding?.flMain?.visibility = View.INVISIBLE
        }
    }

    /**
     * isCache and sourceFrom only affect reporting. The list itself is rebuilt through
     * viewModel.setData, and on tablets the modules are converted first.
     */
    private fun setHomepageModuleList(
        homePageResponse: HomePageResponse,
        sourceFrom: String,
        isCache: Boolean = false,
    ) {
        val homepageModuleResponse = homePageResponse.homepageModuleResponse
        if (!homepageModuleResponse.isNullOrEmpty()) {
            // Sizes the view cache to the module count, so every module view can stay cached.
            updateContentCacheSize(homepageModuleResponse.size)
        }
        if (SplitUtils.isPad) {
            homePageModuleListAdapter.setList(
                viewModel.setData(
                    PadDataUtils().toPadStoreData(
                        homePageResponse.homepageModuleResponse
                    ), homePageResponse
                )
            )
        } else {
            homePageModuleListAdapter.setList(
                viewModel.setData(
                    homePageResponse.homepageModuleResponse,
                    homePageResponse
                )
            )
        }
        // A footer appears in two cases: the page info is missing, as for cached lists, or the
        // last page equals viewModel.currentPage. Example: page 3 of 3 while currentPage is 3 adds
        // it, and page 2 of 3 removes it. An empty module list always removes it.
        if ((homePageResponse.homepageModuleResponse?.size ?: 0) > 0) {
            if (((homePageResponse.page?.currentPage ?: 0) < (homePageResponse.page?.totalPage
                    ?: 0)) || (homePageResponse.page == null)
                || homePageResponse.page?.currentPage != viewModel.currentPage
            ) {
                if (homePageResponse.page == null) {
                    homePageModuleListAdapter.setFooterView()
                } else {
                    homePageModuleListAdapter.removeAllFooterView()
                }
            } else {
                homePageModuleListAdapter.setFooterView()
            }
        } else {
            homePageModuleListAdapter.removeAllFooterView()
        }
        reportViewCount(sourceFrom, isCache)
        // The first call starts the category preload and gives preloader 2 a listener that
        // completes at once without setting any data.
        if (!isPreload) {
            isPreload = true
            preLoadCategoryData()
            val accountPreloader = PreloadDataManager.getDataPreLoader(2)
            accountPreloader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                @SuppressLint("CheckResult")
                override fun onLoadData() {
                    accountPreloader.mDataPreLoaderResultListener?.onCompleted()
                }
            })
        }
    }

    // 按模块数量调整列表缓存
    private fun updateContentCacheSize(cacheSize: Int) {
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.setItemViewCacheSize(cacheSize)
        // A fresh pool each call drops any views recycled into the previous pool.
        val pool = RecyclerView.RecycledViewPool()
        mRecyclerView?.setRecycledViewPool(pool)
    }

    private fun setRefreshHeader() {
        context?.let { ctx ->
            val util = RefreshHeaderUtil()
            // The header is built by a second RefreshHeaderUtil instance, while util loads the
            // bitmap and restyles the header.
            val refreshHeader = RefreshHeaderUtil().getRefreshHeader(ctx) { f ->
                onRefreshLoadMoreListener?.invoke(f)
            }
            refreshHeader.setOnStateChanged {
                // Pulling down restyles the header from the slide media URL and pauses the banner;
                // returning to None resumes it.
                if (it === RefreshState.PullDownToRefresh) {
                    util.getBitmap(slideShowMediaResponse?.media?.mediaUrl) { bitmap ->
                        util.updateRefreshHeaderStyle(
                            ctx,
                            refreshHeader,
                            binding?.swLayout,
                            bitmap
                        )
                    }
                    stopBanner()
                } else if (it === RefreshState.None) {
                    startBanner()
                }
            }
            binding?.swLayout?.setRefreshHeader(refreshHeader)
        }
    }

    private fun reportViewCount(sourceFrom: String, isCache: Boolean) {
        binding?.run {
            if (root is ViewGroup) {
                // Reporting is delayed by the configured time on the root view. The deep-link flag
                // and URL come from the activity's intent, with defaults when they are absent.
                root.postDelayed(
                    {
                        ReportPageHelper.reportViewCount(
                            pageName,
                            root as ViewGroup,
                            "fragment", activity?.intent?.getBooleanExtra(
                                "store_isDeepLink", false
                            ) ?: false, activity?.intent?.getStringExtra("store_url") ?: "",
                            sourceFrom, isCache
                        )
                    },
                    ConfigManagerDataHelper.reportDelayTime
                )
            }
        }
    }

    /**
     * The load-more gate. onLoadMore and the scroll listener close it before requesting, and
     * getData's doFinally reopens it.
     */
    private var isNeedLoadMore = true

    fun isContentTop(): Boolean {
        try {
            mRecyclerView?.layoutManager?.let {
                if (it is LinearLayoutManager) {
                    // Still counts as top while the first visible index has not passed
                    // firstPageLastItem. Example: if indices 0–4 filled the first screen, a first
                    // visible index of 4 returns true.
                    return it.findFirstVisibleItemPosition() <= firstPageLastItem
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without a linear layout manager the list reports that it is at the top.
        return true
    }

    private fun showBottomEmpty(it: Boolean) {
        // runOnUiThread lets the view change work whichever thread the login status arrives on.
        // The spacer is hidden when logged in and shown when logged out.
        runOnUiThread {
            binding?.bottomEmpty?.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    private fun startBanner() {
        // The banner reacts to this shared event: "true" resumes it and "false" pauses it.
        RxBus.get().sendEvent("rx_event_home_refresh", "true")
    }

    private fun stopBanner() {
        RxBus.get().sendEvent("rx_event_home_refresh", "false")
    }

    fun backTop() {
        try {
            mRecyclerView?.smoothScrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        isNewBieShowing = false
        isCheckingNewBie = false
        // The banner pauses while the fragment is not resumed, and onResume restarts it.
        stopBanner()
    }

    override fun onResume() {
        super.onResume()
        uploadLoginInfo()
        startBanner()
    }

    private fun uploadLoginInfo() {
        // The upload record is keyed by ssoid, with "0" used when no user service exists, so each
        // account uploads at most once after a success.
        val ssoid = userService?.getSsoid() ?: "0"
        if (!DataCacheHelper.getUploadUserRecord(ssoid)) {
            if (userService != null && userService?.isLogin() == true) {
                viewModel.uploadLoginInfo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // The record is written only on success, so a failed upload is retried on
                        // the next resume.
                        DataCacheHelper.setUploadUserRecord(ssoid)
                    }
                    .doOnError {
                        Log.e("duandroid", "uploadLoginInfo err = $it")
                    }
                    .doFinally {
                    }
                    .subscribe({}, RxAction.errorPrint("uploadLoginInfo"))
                    .addTo(lifecycleComposite)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Clears the gate after starting the request, so layout callbacks repeated before
        // doFinally are ignored.
        if (isNeedLoadMore) {
            getData("loadMore", HomeRequestType.TYPE_LOAD_MORE.value)
            isNeedLoadMore = false
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The held response is cleared before the refresh request, and the refresh result then
        // replaces it in getData.
        homePageResponse = HomePageResponse(ArrayList())
        getData("refresh", HomeRequestType.TYPE_REFRESH.value)
    }

    @MainThread
    private fun initTopSearchLayoutStyleObserver() {
        // Stores each search-layout media update so the next pull-down can style the refresh
        // header with it.
        RxBus.get()
            .receiveEvent(
                "rx_event_update_search_layout",
                SlideShowMediaResponse::class.java
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                slideShowMediaResponse = it
            }
            .subscribe {
            }.addTo(lifecycleComposite)
    }

    companion object {
        const val CATEGORY_ID = "categoryId"

        /**
         * Puts the category id into the arguments, which showFragmentContentView reads back with a
         * String cast.
         */
        fun newInstance(categoryId: String): HomeBandFragment {
            val fragment = HomeBandFragment()
            val bundle = Bundle()
            bundle.putString(CATEGORY_ID, categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    init {
        isNeedLoadMore = true
        // Registers the loading, network-error and empty views. Each inflates with requireContext
        // instead of the passed context, so these creators must only run while the fragment is
        // attached.
        addLoadingViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(requireContext())
                    .inflate(R.layout.component_loading, null)
            }

            override fun onStateViewVisibleChanged(isVisible: Boolean) {
                super.onStateViewVisibleChanged(isVisible)

            }
        })
        addNetworkErrorViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(requireContext())
                    .inflate(R.layout.page_network_error, null).apply {

                        val tvRefresh = findViewById<AppCompatTextView>(R.id.tv_refresh)
                        tvRefresh.setOnClickListener {
                            // Retry shows the loading view and repeats the request as a page-1
                            // refresh.
                            showLoadingView()
                            getData("retry", HomeRequestType.TYPE_REFRESH.value)
                        }
                    }
            }

            override fun onStateViewVisibleChanged(isVisible: Boolean) {
                super.onStateViewVisibleChanged(isVisible)

            }
        })
        addEmptyViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(requireContext())
                    .inflate(R.layout.message_page_empty, null)
            }

            override fun onStateViewVisibleChanged(isVisible: Boolean) {
                super.onStateViewVisibleChanged(isVisible)

            }
        })
    }

}
