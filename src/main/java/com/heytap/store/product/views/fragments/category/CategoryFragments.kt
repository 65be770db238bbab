/*
 * Drives a store category page: it loads the category config, then builds a title strip, a
 * ViewPager2 with one page per category, a recommendation banner, the search bar hint words and a
 * cart badge. Config arrives either from a preloader result (loadPreData) or from the view model's
 * network call (getStoreCategoryConfig), and both paths end in updateUI. updateUI writes the lists
 * into the activity-scoped view model first, and then updateStatus, setRecommendBannerView and
 * initCategoryViewpagerView read them back. The title strip and the pager are tied through
 * selectPage and pagePosition. A title area that can fold or expand swaps between a single-row
 * list and a wrapping flexbox, with MotionLayout and alpha animations. loadPreData called before
 * onViewCreated only sets a flag, and onViewCreated replays it.
 */
package com.heytap.store.product.views.fragments.category

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.annotation.MainThread
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.product.R
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.AnimUtils
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.store.product.bean.DisplayModeType
import com.heytap.store.product.bean.NpsType
import com.heytap.store.product.databinding.CategoryFragmentBinding
import com.heytap.store.product.helper.CategoryCacheHelper
import com.heytap.store.product.http.response.category.CategoryConfigResponse
import com.heytap.store.product.listener.AppBarStateChangeListener
import com.heytap.store.product.listener.LoadResult
import com.heytap.store.product.viewmodels.category.CategoryVMViewModel
import com.heytap.store.product.views.activities.SearchActivity
import com.heytap.store.product.views.adapters.CategoryRecommendBannerAdapter
import com.heytap.store.product.views.adapters.CategoryTitleAdapter
import com.heytap.store.product.views.adapters.ViewPager2Adapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import java.util.ArrayList

/**
 * The view model comes from the activity scope, so other fragments of the same activity share the
 * category list, the filter title and the filter callback.
 */
class CategoryFragments : StoreBaseFragment<CategoryVMViewModel, CategoryFragmentBinding>() {
    override val pageName: String by lazy { javaClass.simpleName }
    override val layoutId: Int = R.layout.category_fragment
    private val recommendBannerAdapter: CategoryRecommendBannerAdapter =
        CategoryRecommendBannerAdapter()
    /**
     * Set when loadPreData runs before the view exists; onViewCreated consumes it once and clears
     * it.
     */
    private var shouldPreloadData: Boolean = false // 是否需要预加载数据标志
    /**
     * Set to true in onViewCreated; onDestroyView does not clear it.
     */
    private var onViewCreated: Boolean = false
    /**
     * Filled from the "categoryId" argument and applied once by showView, which then resets it to
     * "" so that later reloads do not jump back to this category.
     */
    private var pageCategoryCode: String? = ""
    override val needLoadingView: Boolean = false
    /**
     * True while the title area is expanded into the wrapping flexbox; each click on rlCbView
     * flips it.
     */
    private var isChecked: Boolean = false //排序箭头状态
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    var categoryPageTitleAdapter: CategoryTitleAdapter = CategoryTitleAdapter()
    private var viewPager2Adapter: ViewPager2Adapter? = null
    /**
     * The page last requested through selectPage. The filter callback uses it to index
     * categoryConfigList.
     */
    private var pagePosition = 0
    /**
     * Replaced on each initShopCartBadgeObserver call and disposed in onDestroyView.
     */
    private var cartBadgeDisposable: Disposable? = null
    /**
     * The config last given to updateStatus. On a load failure, a non-null value keeps the old
     * content on screen instead of showing the network error view.
     */
    var categoryConfigList: CategoryConfigResponse? = null

    companion object {
        /**
         * Cart counts above this are shown as "99+".
         */
        const val CART_MAX_NUM = 99
        /**
         * When expanding, the sort arrow turns to -180 degrees over 300 ms; when folding, it turns
         * back to 0 over 200 ms.
         */
        const val SORT_ARROW_UNFOLD_ANGLE = -180f
        const val SORT_ARROW_UNFOLD_DURATION = 300L
        const val SORT_ARROW_FOLD_ANGLE = 0f
        const val SORT_ARROW_FOLD_DURATION = 200L

        /**
         * The code is stored under "categoryId", and onViewCreated reads it into pageCategoryCode.
         */
        fun newInstance(categoryId: String?): CategoryFragments {
            val fragments = CategoryFragments()
            val args = Bundle()
            args.putString("categoryId", categoryId)
            fragments.arguments = args
            return fragments
        }
    }

    /**
     * Both run at construction time, so "rx_event_show_category" events are received even before
     * the view exists. scrollToStoreCategory drops them until the category list has loaded.
     */
    init {
        addLoadingViewCreator(object : StateViewService {
            override fun createStateView(context: Context): View {
                return LayoutInflater.from(context)
                    .inflate(com.heytap.store.businessbase.R.layout.component_loading, null)
            }
        })
        initShowTabObserver()
    }

    /**
     * 依赖通信的VM
     */
    override fun createViewModel(): CategoryVMViewModel {
        return getActivityScopeViewModel(CategoryVMViewModel::class.java)
    }

    /**
     * 过滤栏初始化
     */
    private fun flexboxLayoutView() {
        // The list scrolls back to the first title before the wrapping layout takes over.
        binding?.recyclerViewCategoryTitle?.smoothScrollToPosition(0)
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        binding?.recyclerViewCategoryTitle?.layoutManager = flexboxLayoutManager
        binding?.recyclerViewCategoryTitle?.clipToOutline = true
        // In the expanded state, the arrow is described with the collapse string, which is the
        // action a tap now performs.
        getSortArrowView()?.apply {
            contentDescription = appService?.getLocalString()?.sortArrowCollapse
        }
    }

    /**
     * 获取分类switch
     */
    @SuppressLint("CheckResult")
    private fun getCategoryPageTitleList() {
        // This reads the view model list, which updateUI filled before calling updateStatus.
        categoryPageTitleAdapter.setDatas(viewModel.categoryPageCategoryList)
        initCategoryViewpagerView()
    }

    @SuppressLint("CheckResult")
    private fun getSearch() {
        // Fetches the page detail and fills the search bar's rotating words under the "CATEGORIES"
        // key. A response without data leaves the bar unchanged, and errors are printed through
        // RxAction.errorPrint.
        viewModel.getPageDetail().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { searchPageDetailResponse ->
                searchPageDetailResponse.data?.let {
                    binding?.apply {
                        includeCategorySearchBar.tvSearch.setData(
                            "CATEGORIES",
                            viewModel.getSearchWordList(it)
                        )
                    }
                }

            }
            .doOnError {

            }
            .doFinally {

            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getPageDetail"))
    }

    private fun getSortArrowView(): AppCompatImageView? {
        return binding?.cbView
    }

    @SuppressLint("CheckResult")
    private fun getStoreCategoryConfig() {
        // A success with null data calls updateStatus(null). The view model lists are not touched
        // on that path, so the banner and pager are rebuilt from whatever the lists already hold.
        showLoadingView()
        viewModel.getStoreCategoryConfig(requireContext(), object : LoadResult<CategoryConfigResponse> {
            override fun success(data: CategoryConfigResponse?) {
                hideLoadingView()
                data?.let {
                    updateUI(it)
                } ?: run {
                    this@CategoryFragments.updateStatus(null)
                    this@CategoryFragments.showContentView()
                }
            }

            override fun fail(msg: String?, code: String?) {
                hideLoadingView()
                // If an earlier config is on screen, the status view is hidden and the old content
                // stays. Otherwise the network error view is shown, and its click callback (set in
                // initClick) retries.
                categoryConfigList?.let {
                    binding?.fragmentStatusView?.hideStatusView()
                } ?: binding?.fragmentStatusView?.showNetWorkErrorView()
                msg?.let {
                    ToastUtils.show(it)
                }
            }

        })
    }

    private fun initCategoryView() {
        getCategoryPageTitleList()
    }

    /**
     *全部，筛选适配
     */
    private fun initCategoryViewpagerView() {
        // The adapter is created once and reused on every reload.
        if (viewPager2Adapter == null) {
            viewPager2Adapter = ViewPager2Adapter(this@CategoryFragments)
        }
        // Old pages are cleared before the new list is built; the pager removes them once their
        // ids are gone, so a reload does not keep pages for categories that are gone.
        viewPager2Adapter?.clearFragments()
        // count gives each page its position in the category list, which is passed to the page
        // fragment.
        var count = 0
        val mList = ArrayList<Fragment>()
        viewModel.categoryPageCategoryList.forEach { itemData ->
            val index = count++
            if (DisplayModeType.ALL.type == itemData.displayMode) {
                itemData.filterGroups?.let {
                    mList.add(CategoryAllProductFragment.newInstance(itemData.categoryCode, it, index))
                } ?: mList.add(Fragment())
            } else if (DisplayModeType.SERIES.type == itemData.displayMode) {
                mList.add(CategorySeriesProductFragment.newInstance(itemData.categoryCode, index))
            } else {
                mList.add(Fragment())
            }
        }
        viewPager2Adapter?.setFragments(mList)
        binding?.viewpager2Category?.adapter = viewPager2Adapter
        binding?.viewpager2Category?.isUserInputEnabled = false  //禁用滑动事件
        // A callback is registered on each call of this method, and each one reacts to every
        // selection.
        binding?.viewpager2Category?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For a selected page, the view model sets the filter title (only while an
                // activity is attached), the title strip is rebuilt with that index highlighted,
                // and the category name is logged.
                if (position >= 0) {
                    if (binding?.ivCompare != null && activity != null) {
                        viewModel.setFilterTitle(position, activity!!)
                    }
                    updateCategoryPageTitle(position)
                    var title = ""
                    viewModel.categoryPageCategoryList.let {
                        title = it.get(position).categoryName ?: ""
                    }
                    viewModel.logClickExpose("", "Selected Filter Criteria", title)

                }
            }
        })
    }

    private fun initClick() {
        binding?.includeCategorySearchBar?.apply {
            searchBarLayout.setOnClickListener {
                context?.let {
                    SearchActivity.startActivity(it)
                }
                viewModel.logClickExpose("Search", "Search button", "")

            }
        }
        binding?.cvCart?.setOnClickListener {
            context?.let {
                appService?.startCartActivity(it, pageName)
            }
            viewModel.logClickExpose("", "Shopping Bag Click", "")
        }
        // Tapping the error view shows loading and fetches the config again.
        binding?.fragmentStatusView?.clickCallback = {
            showLoadingView()
            getStoreCategoryConfig()
        }
        // The filter callback looks up the current page in categoryConfigList, not in the view
        // model list. SERIES runs that category's action, and ALL broadcasts
        // "rx_event_filter_button" with pagePosition for the page fragments. Other modes do
        // nothing.
        viewModel.actionFilterCallback = { it ->
            val categoryPageCategoryListResponse =
                categoryConfigList?.categoryPageCategoryList?.get(pagePosition)
            when (categoryPageCategoryListResponse?.displayMode) {
                DisplayModeType.SERIES.type -> {
                    context?.let { ctx ->
                        ActionResponse.createActionCallback(
                            categoryPageCategoryListResponse?.action,
                            ctx
                        ).invoke()
                    }
                    viewModel.logClickExpose("", "Filter Button", binding?.filter?.text.toString())
                }
                DisplayModeType.ALL.type -> {
                    RxBus.get().sendEvent("rx_event_filter_button", pagePosition)
                    viewModel.logClickExpose("", "Filter Button", binding?.filter?.text.toString())
                }
            }

        }
    }

    /**
     * 监听购物车数量并更新角标
     */
    @MainThread
    @SuppressLint("CheckResult")
    private fun initShopCartBadgeObserver(badgeView: AppCompatTextView?) {
        // The first count is read off the main thread and then posted to the UI. Later counts
        // arrive through RxBus.
        doAsync {
            val num: String? = appService?.getCartNumCount()
            runOnUiThread {
                updateBadgeNum(num, badgeView)
            }
        }
        // The previous subscription is disposed first, so calling this again does not stack badge
        // updates.
        cartBadgeDisposable?.dispose()
        cartBadgeDisposable = RxBus.get().receiveEvent(
            "rx_event_update_cart_badge",
            String::class.java
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { s -> updateBadgeNum(s, badgeView) }.subscribe(Functions.emptyConsumer())
    }

    @MainThread
    @SuppressLint("CheckResult")
    private fun initShowTabObserver() {
        LogUtils.e("initShowTabObserver")
        // The subscription result is not stored; each event scrolls to the category code it
        // carries.
        RxBus.get().receiveEvent("rx_event_show_category", String::class.java)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext { categoryId -> scrollToStoreCategory(categoryId)  }
            .subscribe(Functions.emptyConsumer())
    }

    /**
     * Collapsed state: titles sit in one horizontal row, and the arrow is described with the
     * expand string.
     */
    private fun layoutManagerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.recyclerViewCategoryTitle?.layoutManager = linearLayoutManager
        binding?.recyclerViewCategoryTitle?.clipToOutline = true
        getSortArrowView()?.apply {
            contentDescription = appService?.getLocalString()?.sortArrowExpand
        }
    }

    /**
     * The drawable is resolved again after a configuration change, so it picks up resources for
     * the new configuration. mutate keeps its state apart from other users of the same drawable.
     */
    private fun refreshSearchBarStyle() {
        binding?.includeCategorySearchBar?.searchBarLayout?.let {
            val imageViewUnSelected = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.bg_home_search_entrance
            )
            it.background = imageViewUnSelected?.mutate()
        }
    }

    /**
     * 滚动到某分类,根据分类code
     */
    private fun scrollToStoreCategory(categoryId: String) {
        val categoryPageCategoryList = viewModel.categoryPageCategoryList
        // Events that arrive before the list is loaded, or that carry a blank code, are ignored.
        if (!categoryPageCategoryList.isNullOrEmpty() && categoryId.isNotBlank()) {
            smoothScrollSelectCategory(categoryId)
        }
    }

    /**
     * isFold true moves the MotionLayout to its start state, fades the shadow in and turns the
     * arrow to 0. False moves to the end state, fades the shadow out and turns the arrow to -180.
     */
    private fun setAnimate(isFold: Boolean) {
        if (isFold) {
            binding?.mainCategoryTitle?.run { transitionToStart() }
        } else {
            binding?.mainCategoryTitle?.run { transitionToEnd() }
        }

        updateAlpha(isFold)
        updateSortArrowStatus(isFold)
    }

    private fun setPageTitleAdapter() {
        // Negative positions, such as a missing adapter position, are ignored.
        categoryPageTitleAdapter.setOnItemClickListener { view, position ->
            if (position >= 0) {
                selectPage(position)
            }
        }
        // The adapter is set again after each layout manager swap, so the titles are laid out by
        // the new manager.
        binding?.recyclerViewCategoryTitle?.adapter = categoryPageTitleAdapter
    }

    private fun setRecommendBannerView() {
        val recommendBannerListModules = viewModel.recommendBannerListModules
        // With no banner modules, the recommendation area is hidden and nothing else is changed.
        if (recommendBannerListModules.size <= 0) {
            viewModel.isRecommendVisible.set(false)
            return
        }
        viewModel.isRecommendVisible.set(true)
        // The layout manager and adapter are attached only on the first non-empty load; later
        // loads only replace the data.
        if (binding?.rvRecommendBanner?.adapter == null) {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding?.rvRecommendBanner?.layoutManager = layoutManager
            binding?.rvRecommendBanner?.adapter = recommendBannerAdapter

        }
        recommendBannerAdapter.setDatas(recommendBannerListModules)
    }

    /**
     * This runs after the pager is built, so selectPage has pages to move to. Passing false skips
     * the pending category jump.
     */
    private fun showView(isSmoothScrollSelectCategory: Boolean = true) {
        showContentView()
        if (isSmoothScrollSelectCategory && !pageCategoryCode.isNullOrEmpty()) {
            smoothScrollSelectCategory(pageCategoryCode)
            pageCategoryCode = ""
        }
    }

    /**
     * 滚动到某分类,根据分类code
     */
    private fun smoothScrollSelectCategory(categoryId: String?) {
        // This is a linear search that selects the first category with a matching code. For codes
        // [a, b, c] and id "b", it calls selectPage(1); with no match, the page stays as it is.
        if (categoryId.isNullOrEmpty()) {
            return
        }
        for (index in 0 until viewModel.categoryPageCategoryList.size) {
            if (viewModel.categoryPageCategoryList[index].categoryCode == categoryId) {
                selectPage(index)
                break
            }
        }
    }

    /**
     * The title area starts in the collapsed single-row layout.
     */
    private fun switchCategoryTitleView() {
        layoutManagerView()
        //顶部内容变化的监听
        binding?.mainCategoryTitle?.setTransitionListener(object : MotionLayout.TransitionListener {
            //TransitionListener接口的四个方法意思就是四个不同阶段的函数
            //progress:0-1,表示开始到完成的进度
            //triggerId:触发器的 ID
            //positive:向着结束状态转换,则为 true;向着开始状态转换,则为 false。
            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
            }

            //结束状态.当完成转换动画,就回调这个函数
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                LogUtils.e("onTransitionCompleted")
            }

            //startId:开始状态,endId结束装
            //当开始执行转换动画时,就回调这个函数
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
            ) {
                LogUtils.d("onTransitionStarted")
            }

            //当转换处于中间状态时,就回调该方法
            //progress:0-1,表示开始到完成的进度
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {

            }
        })
        binding?.rlCbView?.setOnClickListener {
            isChecked = !isChecked
            if (isChecked) {//箭头朝上的状态（展开过程中或已展开状态下）
                setAnimate(false)
                flexboxLayoutView()

            } else {
                // Folding delays the swap back to the single row by 240 ms, the same length as the
                // shadow fade, so the wrapped rows stay visible while the collapse animation
                // plays.
                setAnimate(true)
                //延迟显示，等待动画完整
                val mHandler = Handler()
                mHandler.postDelayed(
                    { layoutManagerView() }, 240L
                )
            }
            setPageTitleAdapter()
        }
        setPageTitleAdapter()
    }

    private fun toolbarLayoutList() {
        // Each AppBar state change is broadcast as "rx_event_category_AppBarLayout"; a null state
        // is not sent.
        binding?.categoryFragmentAppbar?.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                state?.let {
                    RxBus.get().sendEvent("rx_event_category_AppBarLayout", state)
                }
            }

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                super.onOffsetChanged(appBarLayout, verticalOffset)
            }
        })
    }

    private fun tryShowCategoryNpsBubble() {
        // The NPS bubble is shown with the category config the view model returns, or hidden when
        // it returns null.
        viewModel.fetchCategoryNpsConfig { category ->
            if (category != null) {
                binding?.nssBubble?.showWithCategoryConfig(category, NpsType.CATEGORY.type)
            } else {
                binding?.nssBubble?.hide(NpsType.CATEGORY.type)
            }
        }
    }

    /**
     * 购物车通知
     */
    private fun updateBadgeNum(count: String?, badgeView: AppCompatTextView?) {
        // Null or blank hides the badge. "0" or "-3" hides it. "5" shows 5, and "120" shows "99+".
        // A non-numeric value such as "abc" throws NumberFormatException, which is logged, and the
        // badge stays as it was.
        try {
            if (count.isNullOrBlank()) {
                badgeView?.visibility = View.GONE
                badgeView?.text = ""
            } else {
                val countInt: Int = Integer.parseInt(count)
                if (countInt <= 0) {
                    badgeView?.visibility = View.GONE
                    badgeView?.text = ""
                } else {
                    if (countInt > CART_MAX_NUM) badgeView?.text = "99+"
                    else badgeView?.text = count
                    badgeView?.visibility = View.VISIBLE
                }
            }
        } catch (e: NumberFormatException) {
            LogUtils.e("updateBadgeNum: ${e.message}")
        }
    }

    private fun updateCategoryPageTitle(index: Int) {
        // The view model builds the title list with the given index as current, and the whole list
        // replaces the adapter data.
        val list = viewModel.updateCategoryPageTitle(index)
        categoryPageTitleAdapter.setDatas(list)
    }

    /**
     * categoryConfigList is set before the banner and pager are built, so the filter callback and
     * the fail path see the new config.
     */
    private fun updateStatus(data: CategoryConfigResponse?) {
        binding?.fragmentStatusView?.hideStatusView()
        categoryConfigList = data
        setRecommendBannerView()
        initCategoryView()
    }

    /**
     * The view model lists are filled before updateStatus reads them. showView runs after the
     * pager exists. The config is then cached, and the NPS bubble is checked last.
     */
    private fun updateUI(newDate: CategoryConfigResponse?, isSmoothScrollSelectCategory: Boolean = true) {
        runOnUiThread {
            viewModel.setRecommendModules(newDate)
            viewModel.setCategoryPageCategoryList(newDate)
            updateStatus(newDate)
            showView(isSmoothScrollSelectCategory)
            CategoryCacheHelper.setCategoryConfig(newDate)
            tryShowCategoryNpsBubble()

        }
    }

    fun getData() {
        getStoreCategoryConfig()
    }

    /**
     * The search bar is shown when search is enabled in the basic data or when the dispatcher's
     * app type is INDIA; otherwise it is hidden.
     */
    fun initView() {
        binding?.data = viewModel
        viewModel.errorHint
            .set(appService?.getGeneral()?.pageLoadFailed ?: "")
        viewModel.refreshBtn
            .set(appService?.getGeneral()?.refreshPage ?: "")
        initShopCartBadgeObserver(binding?.ivCartDot)
        switchCategoryTitleView()
        toolbarLayoutList()
        if (appService?.getBasicDataResponse()?.appSearchEnable == true || Dispatcher.get()
                .appType == IDispatcher.INDIA
        ) {
            binding?.clyBar?.visibility = View.VISIBLE
        } else {
            binding?.clyBar?.visibility = View.GONE
        }
    }

    /**
     * Before the view exists, this only records the request. Afterwards, a preloaded config is
     * applied and then cleared from the preloader so it is not used twice; no data, or the failure
     * lambda, falls back to the network fetch.
     */
    fun loadPreData() {
        if (!onViewCreated) {
            shouldPreloadData = true
        } else {
            val dataPreLoader = PreloadDataManager.getDataPreLoader(1)
            dataPreLoader.handlePreloadResult({
                if (it.data != null) {
                    var response: CategoryConfigResponse = it.data as CategoryConfigResponse
                    hideLoadingView()
                    updateUI(response)
                    dataPreLoader.data = null
                } else {
                    getData()
                }
            }) {
                getData()
            }
        }
    }

    /**
     * The banner items are re-bound and the search bar background is reloaded for the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recommendBannerAdapter.notifyDataSetChanged()
        refreshSearchBarStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order here matters. The argument is read before any load so showView can apply it,
        // onViewCreated is set before the deferred preload replays, and views are initialized
        // before data arrives.
        pageCategoryCode = arguments?.getString("categoryId") ?: ""
        onViewCreated = true
        initClick()
        initView()
        showLoadingView()
        if (shouldPreloadData) {
            shouldPreloadData = false
            loadPreData()
        }
        getSearch()
    }

    override fun onDestroyView() {
        // Stops badge updates from reaching the views of a destroyed view hierarchy.
        cartBadgeDisposable?.dispose()
        cartBadgeDisposable = null
        super.onDestroyView()
    }

    /**
     * pagePosition is stored before the switch. Swiping is disabled in initCategoryViewpagerView,
     * so in this class pages change only through here. Exceptions from setCurrentItem are printed
     * and swallowed.
     */
    fun selectPage(position: Int) {
        try {
            pagePosition = position
            binding?.viewpager2Category?.setCurrentItem(position, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * fillAfter keeps the final alpha after the animation ends. Folding fades the shadow from 0 to
     * 1 over 240 ms, and expanding fades it from 1 to 0.
     */
    fun updateAlpha(isFold: Boolean) {
        val darkShadowView = binding?.ivShadowShade
        if (isFold) {
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 240
            alphaAnimation.fillAfter = true
            darkShadowView?.startAnimation(alphaAnimation)
        } else {
            val alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation.duration = 240
            alphaAnimation.fillAfter = true
            darkShadowView?.startAnimation(alphaAnimation)
        }
    }

    /**
     * Both directions use the same interpolator; only the angle and duration constants differ.
     */
    fun updateSortArrowStatus(isFold: Boolean) {
        if (isFold) {
            getSortArrowView()?.animate()?.rotation(SORT_ARROW_FOLD_ANGLE)
                ?.setInterpolator(AnimUtils.getChangeInterpolator())
                ?.setDuration(SORT_ARROW_FOLD_DURATION)?.start()
        } else {
            getSortArrowView()?.animate()?.rotation(SORT_ARROW_UNFOLD_ANGLE)
                ?.setInterpolator(AnimUtils.getChangeInterpolator())
                ?.setDuration(SORT_ARROW_UNFOLD_DURATION)?.start()
        }
    }
}
