/*
 * Shows one category's products grouped by series in a vertical list, with a horizontal tab strip
 * that has one tab per series and supports pull-to-refresh. Data comes from the view model. It is
 * applied to the adapter and tabs together and then written to CategoryCacheHelper. If the adapter
 * is still empty during setup, cached series are rendered first. The automatic load starts from
 * whichever of setUserVisibleHint or onResume first finds the fragment both visible and resumed,
 * and hasRequestedData keeps it to one run. RxBus subscriptions are collected in
 * lifecycleComposite and cleared in onDestroy.
 */
package com.heytap.store.product.views.fragments.category

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.product.R
import com.heytap.store.product.databinding.CategorySeriesProductFragmentBinding
import com.heytap.store.product.helper.CategoryCacheHelper
import com.heytap.store.product.http.response.category.CategoryResponseBean
import com.heytap.store.product.listener.AppBarStateChangeListener
import com.heytap.store.product.viewmodels.category.CategoryProductViewModel
import com.heytap.store.product.views.adapters.CategorySeriesProductAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class CategorySeriesProductFragment :
    StoreBaseFragment<CategoryProductViewModel, CategorySeriesProductFragmentBinding>(),
    OnRefreshListener {
    override val pageName: String by lazy { javaClass.simpleName }
    override val layoutId: Int
        get() = R.layout.category_series_product_fragment
    /**
     * The adapter's data serves as the "something is already on screen" check that decides between
     * spinner, silent reload, and error page.
     */
    private val categoryProductAdapter = CategorySeriesProductAdapter()
    /**
     * Filled from arguments in showFragmentContentView and retryLoadCategory. An empty value means
     * no request is made.
     */
    var categoryCode: String = ""
    override fun createViewModel(): CategoryProductViewModel {
        return getActivityScopeViewModel(CategoryProductViewModel::class.java)
    }

    /**
     * Configures refresh only, with load-more off. Content is disabled while refreshing, so the
     * list cannot be scrolled until finishRefresh is called.
     */
    private fun initSmartRefresh(refreshLayout: SmartRefreshLayout?) {
        refreshLayout?.setEnableAutoLoadMore(false)
            ?.setEnableLoadMore(false)
            ?.setEnableRefresh(true)
            ?.setOnRefreshListener(this)
            ?.setEnableOverScrollDrag(false)
            ?.setEnableOverScrollBounce(false)
            ?.setDisableContentWhenRefresh(true)
    }

    private var smartRefresh: SmartRefreshLayout? = null
    /**
     * -1 marks "not read from arguments yet". The value is only logged.
     */
    private var pagePosition = -1
    private var lifecycleComposite = CompositeDisposable()

    /**
     * Registers the state views at construction, before any view exists. The error page's refresh
     * button shows the spinner and retries the request.
     */
    init {
        addLoadingViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return ProgressBar(context)
            }
        })
        addNetworkErrorViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                val view = LayoutInflater.from(context)
                    .inflate(com.heytap.store.businessbase.R.layout.page_network_error, null)
                val refreshTv =
                    view.findViewById<AppCompatTextView>(com.heytap.store.businessbase.R.id.tv_refresh)
                refreshTv.setOnClickListener {
                    showLoadingView()
                    retryLoadCategory()
                }
                return view
            }
        })

    }

    /**
     * Falls back to the arguments when the code is empty. If it is still empty, nothing can be
     * requested, so content is shown and any running refresh is ended.
     */
    private fun retryLoadCategory() {
        if (categoryCode.isNullOrEmpty()) {
            categoryCode = arguments?.getString(CATEGORY_CODE) ?: ""
        }
        if (categoryCode.isNotEmpty()) {
            getCategoryProduct(categoryCode)
        } else {
            showContentView()
            smartRefresh?.finishRefresh()
        }
    }

    /**
     * Zero means not yet measured. The check on each scroll retries until svView has been laid out
     * with a non-zero height.
     */
    private var viewHeight = 0
    private fun initListener() {
        binding?.recyclerViewProductList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The total distance the list has scrolled from its top, used to move svBackground
                // by the same amount.
                val offset = recyclerView.computeVerticalScrollOffset()
                updateBackgroundScrollOffset(dy, offset)
                if (viewHeight == 0) {
                    viewHeight = binding?.svView?.height ?: 0
                }
            }
        })
    }

    private var lastScrollOffset = 0
    /**
     * The background only moves forward in the scroll direction. For example, with
     * lastScrollOffset 300, dy +20 and offset 320, it scrolls to 320. With dy +20 but offset 290,
     * nothing changes.
     */
    private fun updateBackgroundScrollOffset(dy: Int, offset: Int) {
        if ((dy > 0 && offset > lastScrollOffset) || (dy < 0 && offset < lastScrollOffset)) {
            binding?.svBackground?.smoothScrollTo(0, offset)
            lastScrollOffset = offset
        }
    }

    /**
     * Guards only the automatic first load. Pull-to-refresh and the error-page retry do not check
     * or set it.
     */
    private var hasRequestedData = false

    private fun initView() {
        // 创建布局管理
        val linearLayoutManager = object : LinearLayoutManager(activity) {
            // SNAP_TO_START makes the target item stop at the top of the list instead of at
            // whichever edge needs the least scrolling, so a tapped series starts at the top.
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State?,
                position: Int
            ) {
                // 平滑滚动时让目标项停靠在顶部
                val scroller = object : LinearSmoothScroller(recyclerView.context) {
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                }
                scroller.targetPosition = position
                startSmoothScroll(scroller)
            }
        }
        binding?.recyclerViewProductList?.layoutManager = linearLayoutManager
        binding?.recyclerViewProductList?.adapter = categoryProductAdapter
        // The TabLayout's first child is cast as the strip that holds the tab views, and it gets
        // vertical dividers between tabs. The cast throws if binding is null.
        val slidingTabLayout = binding?.tabLayoutSeries?.getChildAt(0) as LinearLayout
        slidingTabLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        slidingTabLayout.dividerDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.tablayout_divider_vertical
        )
        slidingTabLayout.dividerPadding =
            ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_8)

        binding?.tabLayoutSeries?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A tab's position equals the adapter position because setTabSeries adds one tab per
            // series, in the same list order passed to setData.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val currentItem = tab.position
                binding?.recyclerViewProductList?.let {
                    moveToPosition(linearLayoutManager, it,currentItem)
                }
                viewModel.logClickExpose(tab.text as String?)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Reselecting scrolls again, so tapping the current tab after scrolling away returns
            // to the start of that series.
            override fun onTabReselected(tab: TabLayout.Tab) {
                binding?.recyclerViewProductList?.let {
                    moveToPosition(linearLayoutManager, it,tab.position)
                }
            }
        })
        binding?.recyclerViewProductList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 列表滚动时同步选中的 tab
                val firstItem = linearLayoutManager.findFirstVisibleItemPosition()
                // setScrollPosition moves the indicator without selecting the tab. The selection
                // listener therefore does not fire, which avoids a scroll-to-tab-to-scroll loop.
                binding?.tabLayoutSeries?.setScrollPosition(firstItem, 0f, true)
            }
        })
    }


    /**
     * Cache is used only when nothing is shown, so it never replaces data that is already
     * displayed. The callback is moved to the UI thread, and a null or empty cache leaves the
     * current state view as it is.
     */
    private fun renderCacheData() {
        if (categoryProductAdapter.data.isNotEmpty()) {
            return
        }
        CategoryCacheHelper.getSeriesProducts(categoryCode) {
            runOnUiThread {
                if (!it.isNullOrEmpty()) {
                    hideLoadingView()
                    showContentView()
                    applySeriesData(it)
                }
            }
        }
    }

    /**
     * Adapter and tabs are set from the same list so that tab positions and list positions stay
     * aligned.
     */
    private fun applySeriesData(data: List<CategoryResponseBean>) {
        categoryProductAdapter.setData(data)
        setTabSeries(data)
    }

    /**
     * 请求系列商品数据
     */
    @SuppressLint("CheckResult")
    private fun getCategoryProduct(categoryCode: String) {
        // When data is already visible, the reload runs without a spinner and the old content
        // stays until the result arrives.
        val hasCachedData = categoryProductAdapter.data.isNotEmpty()
        if (!hasCachedData) {
            showLoadingView()
        }
        viewModel.getCategoryProduct(categoryCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                hideLoadingView()
                showContentView()
                applySeriesData(it)
                // A successful result is cached under this categoryCode for the next
                // renderCacheData.
                CategoryCacheHelper.setSeriesProducts(categoryCode, it)
            }
            .doOnError {
                hideLoadingView()
                LogUtils.d("getCategoryProduct categoryProductAdapter.data=${categoryProductAdapter.data.size}")
                // The error page appears only when there is nothing to show. Otherwise the earlier
                // data stays visible.
                if (categoryProductAdapter.data.isEmpty()) showNetworkErrorView()
            }
            .doFinally {
                // Runs after success, error, or disposal, so the pull-to-refresh spinner always
                // stops.
                smartRefresh?.finishRefresh()
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getCategoryProduct"))
    }


    private fun setTabSeries(
        result: List<CategoryResponseBean>
    ) {
        val tabLayout = binding?.tabLayoutSeries
        // Tabs are rebuilt from scratch on every apply. The !! throws if the binding is gone.
        tabLayout!!.removeAllTabs()
        result.forEach {
            try {
                if (activity != null) {
                    val v = getTabView(it.categoryName)
                    if (v != null)
                        tabLayout.addTab(
                            tabLayout.newTab().setCustomView(v)
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace() }
        }

    }


    @SuppressLint("CheckResult")
    private fun appBarLayoutObserver() {
        // The event is compared by identity with COLLAPSED. Any other event hides the shadow.
        RxBus.get().receiveEvent("rx_event_category_AppBarLayout", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it === AppBarStateChangeListener.State.COLLAPSED) {
                    setShadowShade(true)
                } else {
                    setShadowShade(false)
                }
            }
            .subscribe(Functions.emptyConsumer()) { obj: Throwable ->
                obj.printStackTrace()
            }
            .addTo(lifecycleComposite)
    }

    /**
     * 获取tab子view
     */
    private fun getTabView(title: String?): View? {
        // Inflated with no parent, so the layout's root layout params are not applied until
        // TabLayout adds the view.
        val v = LayoutInflater.from(context)
            .inflate(R.layout.tab_category_title_item_view, null)
        val tv = v.findViewById<TextView>(R.id.textview)
        tv.text = title
        return v
    }

    @MainThread
    @SuppressLint("CheckResult")
    private fun initShowCategoryObserver() {
        // Stores the latest visibility flag sent over RxBus.
        RxBus.get().receiveEvent("rx_event_show_category", Boolean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                isShowCategory = it
            }
            .subscribe(Functions.emptyConsumer())
            .addTo(lifecycleComposite)
    }

    /**
     * Pull-to-refresh reuses the normal request. With no code, the spinner is stopped at once.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (!categoryCode.isNullOrEmpty()) {
            getCategoryProduct(categoryCode)
        } else {
            smartRefresh?.finishRefresh()
        }
    }

    /**
     * 变为可见且已处于 resumed 状态时，若尚未请求过数据则加载数据。
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        LogUtils.d("CategorySeriesProductFragment setUserVisibleHint isVisibleToUser=$isVisibleToUser")
        super.setUserVisibleHint(isVisibleToUser)
        // Both visible and resumed are required here. onResume covers the case where the
        // visibility hint arrives first.
        if (isVisibleToUser && isResumed && !hasRequestedData) {
            if (categoryProductAdapter.data.isEmpty()) {
                showLoadingView()
            }
            getCategoryProduct(categoryCode)
            hasRequestedData = true
        }
    }


    /**
     * Only adds logging to the inherited value.
     */
    override fun getUserVisibleHint(): Boolean {
        val isVisibleHint = super.getUserVisibleHint()
        LogUtils.d("CategorySeriesProductFragment getUserVisibleHint isVisibleHint=$isVisibleHint")
        return isVisibleHint
    }

    override fun onHiddenChanged(hidden: Boolean) {
        LogUtils.d("CategorySeriesProductFragment onHiddenChanged=$hidden")
        super.onHiddenChanged(hidden)

    }

    override fun onResume() {
        super.onResume()
        // Mirrors setUserVisibleHint for the case where the fragment resumes after it became
        // visible.
        if (userVisibleHint && !hasRequestedData) {
            if (categoryProductAdapter.data.isEmpty()) {
                showLoadingView()
            }
            getCategoryProduct(categoryCode)
            hasRequestedData = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * clear disposes the RxBus subscriptions and leaves the composite reusable.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleComposite.clear()
    }

    private var isShowCategory = true
    /**
     * Scrolls the list so that position ends at the top. Example: with items 3 to 7 visible and a
     * target of 5, child index 5 - 3 = 2; if its top is 240 px, scrollBy(0, 240) brings it to the
     * top. Targets at or above the first visible item, or past the last, use
     * smoothScrollToPosition, which snaps to start through the custom layout manager.
     */
    fun moveToPosition(
        manager: LinearLayoutManager,
        mRecyclerView: RecyclerView,
        position: Int
    ) {
        val firstItem = manager.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()
        if (position <= firstItem) {
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            val top = mRecyclerView.getChildAt(position - firstItem).top
            mRecyclerView.smoothScrollBy(0, top)
        } else {
            mRecyclerView.smoothScrollToPosition(position)
        }
    }

    /*
    * 设置二级栏目顶部阴影是否显示
    * */
    fun setShadowShade(isShow: Boolean) {
        if (!isShow) {
            binding?.ivShadowShade?.visibility = View.GONE
        } else {
            binding?.ivShadowShade?.visibility = View.VISIBLE
        }
    }


    /**
     * Reports to the base class that no loading view is needed. This fragment calls
     * showLoadingView itself, and only when the adapter is empty.
     */
    override val needLoadingView: Boolean
        get() = false

    /**
     * Sets up the view. smartRefresh must be assigned before any request, since finishRefresh goes
     * through it. categoryCode must be read before renderCacheData, which looks up the cache by
     * it.
     */
    override fun showFragmentContentView() {
        if (pagePosition == -1) {
            pagePosition = arguments?.getInt(POSITION) ?: -1
        }
        LogUtils.d("showFragmentContentView pagePosition=$pagePosition")
        super.showFragmentContentView()
        smartRefresh = binding?.refreshLayout
        initSmartRefresh(smartRefresh)
        categoryCode = arguments?.getString(CATEGORY_CODE) ?: ""
        initView()
        initListener()
        appBarLayoutObserver()
        initShowCategoryObserver()
        renderCacheData()

    }

    companion object {
        const val CATEGORY_CODE = "categoryCode"
        const val POSITION = "pagePosition"

        /**
         * Stores the code and page position in arguments, which showFragmentContentView reads. A
         * null categoryId later becomes an empty code.
         */
        fun newInstance(
            categoryId: String?,
            pagePosition: Int
        ): CategorySeriesProductFragment {
            val fragment = CategorySeriesProductFragment()
            val bundle = Bundle()
            bundle.putString(
                CATEGORY_CODE,
                categoryId
            )
            bundle.putInt(POSITION, pagePosition)
            fragment.arguments = bundle
            return fragment
        }

    }

}
