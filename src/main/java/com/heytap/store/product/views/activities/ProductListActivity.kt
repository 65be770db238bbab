/*
 * Shows the product list for one tag code passed in the "data" extra. The view model loads the
 * category config once and the goods on each pull-to-refresh, and reports back through the
 * IProductListResp callbacks. The config callback picks the sort and price-sort groups, builds a
 * filter request and the sort popup for them, and fills the filter bar. Sort and price sort
 * exclude each other: choosing one clears the other's options, drops it from filterRequests and
 * refetches goods. Sort-icon clicks are logged as tracking events timed from page creation.
 */
package com.heytap.store.product.views.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.databinding.ObservableField
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.base.core.manager.GridWrapperLayoutManager
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.ThemeUtils
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.helper.SkeletonHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.ScreenOrientationHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.store.product.R
import com.heytap.store.product.databinding.ActivityProductListBinding
import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.heytap.store.product.http.response.product.FindFilterGroupResponse
import com.heytap.store.product.http.response.product.FindFilterOptionResponse
import com.heytap.store.product.http.response.product.ProductConfigResponse
import com.heytap.store.product.http.response.product.ProductFilterRequest
import com.heytap.store.product.listener.IProductListResp
import com.heytap.store.product.viewmodels.ActivityProductListVModel
import com.heytap.store.product.views.adapters.CategoryProductAdapter
import com.heytap.store.product.views.popupWindow.SortFilterWindow
import com.oplus.nearx.track.TrackApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.json.JSONObject

class ProductListActivity :
    StoreBaseActivity<ActivityProductListVModel, ActivityProductListBinding>(),
    OnRefreshListener, IProductListResp {

    companion object {
        // App id of the tracking service
        private const val TRACK_APP_ID: Long = 0L

        @JvmStatic
        fun intentFor(context: Context, tagCode: String): Intent =
            Intent(context, ProductListActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("data", tagCode)
            }

        @JvmStatic
        fun startActivity(context: Context, tagCode: String) {
            context.startActivity(intentFor(context, tagCode))
        }
    }

    override val pageName: String by lazy { javaClass.simpleName }
    override val layoutId: Int by lazy { R.layout.activity_product_list }
    override val needLoadingView: Boolean = false
    override val navigationBarColor: Int = R.color.color_ffffff
    override val needAppBar: Boolean = true
    private var filterData: String = ""
    private var smartRefresh: SmartRefreshLayout? = null
    /**
     * Captured when the activity object is constructed, so the logged exposure_time and the value
     * stamped on each product both count from creation, not from the first render.
     */
    private val pageStartMills: Long = System.currentTimeMillis()
    /**
     * Resolved lazily through the router and may be null. JSONObject.put with a null value removes
     * the key, so start_source is then left out of the event.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    val activityTitle: ObservableField<String> = ObservableField()
    /**
     * Assigned only in onProductCategoryConfig when the config carries filter groups. The sort
     * callback and updatePriceFilterIcon both use it, so they depend on that config having
     * arrived.
     */
    private lateinit var sortWindow: SortFilterWindow
    private var skeleton: ViewSkeletonScreen? = null
    private val categoryProductAdapter = CategoryProductAdapter()
    /**
     * Active filters sent with every goods fetch. After any selection it holds the sort request or
     * the price request, never both, because each selection removes the other.
     */
    private val filterRequests: ArrayList<ProductFilterRequest> = ArrayList()
    private var categoryId: String = ""
    private var filterGroups: ArrayList<FindFilterGroupResponse> = ArrayList()
    /**
     * Set by the first config callback so that later refreshes fetch only goods.
     */
    private var isFilterLoaded: Boolean = false
    private var sortGroup: FindFilterGroupResponse? = null
    private var priceSortGroup: FindFilterGroupResponse? = null
    private var sortFilterRequest: ProductFilterRequest? = null
    private var priceFilterRequest: ProductFilterRequest? = null
    /**
     * Position of the chosen sort option, handed to the popup when it is built and each time it is
     * shown.
     */
    private var selectedId: Int = 0

    override fun createViewModel(): ActivityProductListVModel =
        ActivityProductListVModel(intent.getStringExtra("data") ?: "", this)

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    override fun initSystemUI() {
        super.initSystemUI()
        applyStatusBarForUiMode()
    }

    @Suppress("unused")
    fun onBackClick() {
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeScreenOrientation()
        applyStatusBarForUiMode()
    }

    private fun applyStatusBarForUiMode() {
        SystemUIUtils.setStatusBarLightMode(this, ThemeUtils.isDarkMode(this).not())
    }


    override fun changeScreenOrientation() {
        ScreenOrientationHelper.applyOrientation(this)
    }

    /**
     * Order matters: the skeleton is shown before any request, and initRefresh must assign
     * smartRefresh before initData dereferences it with !!.
     */
    override fun onCreateActivityFragment() {
        (binding.flBack.parent as? View)?.let { addStatusBarPaddingTarget(it) }
        initSkeletonView()
        initRefresh()
        initView()
        initData()
        ReportIntentUtil.reportPushMsgLandingPageForActivity(intent, this)
    }

    private fun initData() {
        // Calls the listener directly to run the first load, which includes the config fetch
        // because isFilterLoaded is still false.
        onRefresh(smartRefresh!!)
    }

    private fun initView() {
        binding.view = this
        // Tablets get three columns and phones two, so 10 products fill 4 rows on a tablet and 5
        // on a phone.
        val spanCount = if (SplitUtils.isPad) 3 else 2
        binding.recyclerView.layoutManager = GridWrapperLayoutManager(this, spanCount)
        binding.recyclerView.adapter = categoryProductAdapter
    }

    private fun initRefresh() {
        smartRefresh = binding.refreshLayout
        smartRefresh?.setEnableRefresh(true)
        smartRefresh?.setEnableLoadMore(false)
        smartRefresh?.setEnableAutoLoadMore(false)
        smartRefresh?.setEnableLoadMoreWhenContentNotFull(false)
        smartRefresh?.setEnableOverScrollDrag(false)
        smartRefresh?.setEnableOverScrollBounce(false)
        // Blocks touches on the list while a refresh runs, so filter state is not changed
        // mid-request.
        smartRefresh?.setDisableContentWhenRefresh(true)
        smartRefresh?.setDisableContentWhenLoading(true)
        smartRefresh?.setOnRefreshListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The config is fetched only until it succeeds. The goods call always sends the current
        // filterRequests, so a refresh keeps the active sort or price order.
        if (isFilterLoaded.not()) {
            viewModel.getCategoryConfig()
        }
        viewModel.getCategoryGoods(filterRequests)
    }

    /**
     * Runs once a request completes; it ends the pull animation and removes the skeleton whether
     * or not data arrived.
     */
    override fun doFinally() {
        smartRefresh?.finishRefresh()
        skeleton?.hide()
    }

    private fun initSkeletonView() {
        skeleton = SkeletonHelper.createSkeleton(binding.flSkeleton, R.layout.fragment_product_list_skeleton)
        skeleton?.show()
    }

    override fun onProductCategoryConfig(categoryConfig: ProductConfigResponse) {
        // Setting the flag here stops every later onRefresh from fetching the config again, so
        // filterGroups is filled only once.
        isFilterLoaded = true
        categoryId = categoryConfig.tagCode ?: ""
        activityTitle.set(categoryConfig.tagName)
        val incomingGroups = categoryConfig.filterGroups
        if (incomingGroups != null) {
            filterGroups.addAll(incomingGroups)
            // Only the first group of each type is used; when no group has a given type, that
            // control stays hidden.
            sortGroup = incomingGroups.firstOrNull { it.groupType == "SORT" }
            priceSortGroup = incomingGroups.firstOrNull { it.groupType == "PRICESORT" }
            initSortFilterRequest()
            val sortGroupOptions = sortGroup?.filterOptions ?: emptyList()
            // The popup is built with the current selectedId, which is 0 on the first load.
            // Dismissing it flips the sort arrow back.
            sortWindow = createSortFilterWindow(sortGroupOptions)
            sortWindow.setOnDismissListener {
                binding.findFilterView.updateSortArrowStatus(true)
            }
            setFilterViewData(incomingGroups)
        }
    }

    private fun createSortFilterWindow(options: List<FindFilterOptionResponse>): SortFilterWindow =
        SortFilterWindow(this, options, selectedId) { option, position ->
            selectedId = position
            updateSortFilter(option)
        }

    override fun onProductCategoryGoods(productList: List<StoreProductSaleResponse>) {
        initGoodsData(productList)
    }

    private fun initGoodsData(data: List<StoreProductSaleResponse>) {
        // The list is set on the adapter once; an empty response empties it.
        data.forEach {
            // Each product is stamped with the page's filter data and start time before the view
            // model maps the list for the adapter.
            it.filterData = filterData
            it.pageStartMills = pageStartMills
        }
        val products = viewModel.getData(data)
        categoryProductAdapter.setData(products)
        categoryProductAdapter.setFooterView()
    }

    private fun setFilterViewData(filterGroups: List<FindFilterGroupResponse>) {
        // Any group other than SORT and PRICESORT counts as an extra filter and turns on the "more
        // filter" flag.
        val filterOptionsGroups = filterGroups.filterNot {
            it.groupType == "SORT" || it.groupType == "PRICESORT"
        }
        val isContainMoreFilter = filterOptionsGroups.isNotEmpty()
        val view = binding.findFilterView
        if (sortGroup == null) {
            view.isSortVisible.set(false)
        } else {
            view.isSortVisible.set(true)
            val sortOptions = sortGroup?.filterOptions
            if (sortOptions != null && sortOptions.isNotEmpty()) {
                // The sort label starts as the first sort option's name and is marked as sorted,
                // matching selectedId 0 in the popup.
                view.sort.set(sortGroup?.filterOptions?.get(0)?.optName ?: "")
                view.isSorted.set(true)
            }
        }

        if (priceSortGroup == null) {
            view.isPriceSortVisible.set(false)
        } else {
            view.isPriceSortVisible.set(true)
            view.priceFilter.set(priceSortGroup!!.groupName)
            // A price default is shown only when there is no sort group. For example, with options
            // LOWTOHIGH then HIGHTOLOW, the label shows the first option's name with the ascending
            // icon. Otherwise the label keeps the group name.
            if (sortGroup == null) {
                val priceOptions = priceSortGroup?.filterOptions
                if (priceOptions != null && priceOptions.isNotEmpty()) {
                    val defaultOption = priceSortGroup!!.filterOptions!![0]
                    view.priceFilter.set(defaultOption.optName)
                    val (isFiltered, iconRes) = getPriceFilterData(defaultOption.optCode)
                    view.isPriceFiltered.set(isFiltered)
                    view.priceIconRes.set(iconRes)
                }
            }
        }

        // Both callbacks log the request as it stands before the click changes it, then show the
        // popup or cycle the price order.
        view.sortCallback = {
            logSortClick(sortFilterRequest)
            sortWindow.showAsDropDown(it, selectedId)
        }
        view.priceCallback = {
            logSortClick(priceFilterRequest)
            onPriceSort()
        }
        view.isContainMoreFilter.set(isContainMoreFilter)
        view.backgroundColor.set(ResourcesUtils.getColor(R.color.color_ffffff))
    }

    /**
     * Both requests start with empty option lists, and a missing group type becomes an empty
     * string. onPriceSort treats an empty list as "nothing chosen yet".
     */
    private fun initSortFilterRequest() {
        sortGroup?.let { group ->
            sortFilterRequest = ProductFilterRequest(
                group.groupType ?: "",
                ArrayList(),
                group.groupName,
                ArrayList()
            )
        }
        priceSortGroup?.let { group ->
            priceFilterRequest = ProductFilterRequest(
                group.groupType ?: "",
                ArrayList(),
                group.groupName,
                ArrayList()
            )
        }
    }

    // Picks the first price option, or switches between the first two on repeated clicks
    private fun onPriceSort() {
        if (filterGroups.isEmpty() || priceSortGroup == null) return
        val options = priceSortGroup?.filterOptions ?: return
        if (options.isEmpty() || priceFilterRequest == null) return
        val optionsList = priceSortGroup?.filterOptions
        val selectedOptions = priceFilterRequest?.filterOptions
        // With options [LOWTOHIGH, HIGHTOLOW]: an empty selection picks LOWTOHIGH. The next click
        // finds LOWTOHIGH equal to option 0's code and picks HIGHTOLOW. The click after that
        // differs, so it picks LOWTOHIGH again. A single option is simply re-picked.
        val update = when {
            priceFilterRequest != null && selectedOptions != null && selectedOptions.isEmpty() -> optionsList?.get(0)
            (optionsList?.size ?: 0) > 1 ->
                if (priceFilterRequest?.filterOptions?.get(0) ==
                    optionsList?.get(0)?.optCode
                ) {
                    optionsList?.get(1)
                } else {
                    optionsList?.get(0)
                }

            else -> optionsList?.get(0)
        }
        binding.findFilterView.updatePriceSortContent(update?.optName)
        updatePriceFilterIcon(update)
    }

    /**
     * Invoked from the popup. It marks sort as active, resets the price label to the second config
     * group's name with the neutral icon, and replaces the sort request's options with the chosen
     * one.
     */
    private fun updateSortFilter(option: FindFilterOptionResponse) {
        val view = binding.findFilterView
        view.isSorted.set(true)
        view.updateSortContent(option.optName)
        if (filterGroups.size > 1) {
            view.updatePriceSortContent(filterGroups[1].groupName)
        }
        view.isPriceFiltered.set(false)
        view.priceIconRes.set(R.drawable.ic_price_filter)
        sortFilterRequest?.let {
            it.filterOptions?.clear()
            it.options?.clear()
            it.filterOptions?.add(option.optCode ?: "")
            it.options?.add(option)
        }
        // The same request object is reused, so the contains check keeps it in the list only once.
        if (filterRequests.contains(sortFilterRequest).not()) {
            sortFilterRequest?.let { filterRequests.add(it) }
        }
        // Dropping the price request makes the sort the only active order before goods are
        // refetched.
        resetGeneralFilter(priceFilterRequest)
        viewModel.getCategoryGoods(filterRequests)
    }

    private fun resetGeneralFilter(request: ProductFilterRequest?) {
        // Options are cleared as well as removed, so the next price click starts again from the
        // first option.
        request?.filterOptions?.clear()
        if (request != null && filterRequests.contains(request)) {
            filterRequests.remove(request)
        }
    }

    /**
     * Applies a price choice: the sort label goes back to its group name, and the price label and
     * icon follow the option code. A null option leaves the price request empty.
     */
    private fun updatePriceFilterIcon(option: FindFilterOptionResponse?) {
        val (isFiltered, iconRes) = getPriceFilterData(option?.optCode)
        val view = binding.findFilterView
        view.isSorted.set(false)
        sortGroup?.let {
            view.updateSortContent(it.groupName)
        }
        view.updatePriceSortContent(option?.optName)
        view.isPriceFiltered.set(isFiltered)
        view.priceIconRes.set(iconRes)
        priceFilterRequest?.let {
            it.filterOptions?.clear()
            it.options?.clear()
            if (option != null) {
                it.filterOptions?.add(option.optCode ?: "")
                it.options?.add(option)
            }
        }
        if (filterRequests.contains(priceFilterRequest).not()) {
            priceFilterRequest?.let { filterRequests.add(it) }
        }
        // Clearing the sort request and the popup's selection makes the price order the only one
        // sent.
        resetGeneralFilter(sortFilterRequest)
        sortWindow.resetSelected()
        viewModel.getCategoryGoods(filterRequests)
    }

    private fun getPriceFilterData(optCode: String?): Pair<Boolean, Int> =
        when (optCode) {
            "LOWTOHIGH" -> Pair(true, R.drawable.ic_price_ascend_filter)
            "HIGHTOLOW" -> Pair(true, R.drawable.ic_price_descend_filter)
            else -> Pair(false, R.drawable.ic_price_filter)
        }

    private fun logSortClick(request: ProductFilterRequest?) {
        if (request == null) return
        val analytics = NearxAnalytics.CATEGORY_CLICK
        // Milliseconds since the activity was constructed; for example, a click 12000 ms after
        // creation logs 12000.
        val duration = System.currentTimeMillis() - pageStartMills
        val options = request.options
        // With no chosen option the content is just the group name, such as on the first click.
        // Otherwise it is the group name and the first option's name joined by a comma.
        val content = if (options.isNullOrEmpty()) {
            request.groupName
        } else {
            "${request.groupName},${options[0].optName}"
        }
        val json = JSONObject().apply {
            put(analytics.typeId, analytics.eventId)
            put("page_id", "LIST")
            put("mod_name", "SORT_ICON")
            put("mod_cont", content)
            put("pre_page_url", "homepage")
            put("pre_mod_name", "home_tag_module")
            put("exposure_time", duration)
            put("start_source", appService?.startSource)
        }
        TrackApi.getInstance(TRACK_APP_ID)
            .track(analytics.typeId, analytics.eventId, json)
    }
}
