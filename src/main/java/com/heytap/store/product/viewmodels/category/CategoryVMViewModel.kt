/*
 * Holds the observable state and the lists for the category page, bound to a layout through data
 * binding. getStoreCategoryConfig fetches the page config and handles the response on the main
 * thread. It fills recommendBannerListModules from the first recommend module and fills
 * categoryPageCategoryList with its first entry selected, then reports success or failure to a
 * LoadResult. When the user picks a category, updateCategoryPageTitle resets the selection and
 * divider flags in place, and setFilterTitle switches the top-right filter area by that category's
 * displayMode. Other members fetch search words, delegate NPS survey lookup and send click
 * tracking events.
 */
package com.heytap.store.product.viewmodels.category

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.BarUtils
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.NetworkUtils
import com.heytap.store.product.R
import com.heytap.store.product.bean.DisplayModeType
import com.heytap.store.product.helper.StorePageContentsNpsHelper
import com.heytap.store.product.http.api.CategoryService
import com.heytap.store.product.http.api.SearchService
import com.heytap.store.product.http.response.category.CategoryBannerListResponse
import com.heytap.store.product.http.response.category.CategoryConfigResponse
import com.heytap.store.product.http.response.category.CategoryPageCategoryListResponse
import com.heytap.store.product.http.response.category.SurveyConfigBean
import com.heytap.store.product.http.response.search.SearchPageDetailResponse
import com.heytap.store.product.listener.LoadResult
import com.oplus.nearx.track.TrackApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import top.defaults.drawabletoolbox.DrawableBuilder

class CategoryVMViewModel : BaseViewModel() {

    /**
     * actionFilter forwards bound view clicks here, so a click does nothing until a host assigns
     * this.
     */
    var actionFilterCallback: ((View) -> Unit)? = null

    var recommendTitle: ObservableField<String> = ObservableField()
    var filterTitle: ObservableField<String> = ObservableField()
    var filterDrawable: ObservableField<Drawable> = ObservableField()

    /**
     * 右上角图片地址
     */
    var filterBg: ObservableField<String> = ObservableField()

    /**
     * 右上角图片
     */
    var filterBgVisible: ObservableBoolean = ObservableBoolean()

    /**
     * filterBg==""则不显示
     */
    var compareBgVisible: ObservableBoolean = ObservableBoolean()


    /**
     * 一级页面：推荐模块
     */
    var isRecommendVisible: ObservableField<Boolean> = ObservableField(true)


    /**
     * 一级页面：推荐模块的图片列表
     */
    val recommendBannerListModules: ArrayList<CategoryBannerListResponse> = ArrayList<CategoryBannerListResponse>()

    /**
     * 一级页面：类目列表
     */
    var categoryPageCategoryList: ArrayList<CategoryPageCategoryListResponse> = ArrayList()

    /**
     * Resolved from the router on first access and nullable, so every localized string read
     * through it may be null and leave its field empty.
     */
    private val appService: AppService? by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }
    /**
     * Property initializers run top to bottom, so appService must stay declared above the fields
     * that read it during construction.
     */
    var categoryTitle: ObservableField<String> = ObservableField<String>(appService?.localString?.tabCategory)

    val networkVisible = ObservableBoolean(false)
    val pbLoadVisible = ObservableBoolean(false)
    val errorHint = ObservableField<String>()
    val refreshBtn = ObservableField<String>()
    val chatButton = ObservableField(appService?.localString?.cart)

    /**
     * 设置一级页面类目列表
     */
    fun setCategoryPageCategoryList(categoryConfigList: CategoryConfigResponse?) {
        // The list is cleared before the null check, so a null or empty response leaves no entries
        // rather than stale ones.
        categoryPageCategoryList.clear()
        categoryConfigList?.categoryPageCategoryList?.let {
            if (it.isNotEmpty()) {
                categoryPageCategoryList.addAll(it)
                // Only runs for a non-empty list, so after a load the first category is always the
                // selected one.
                initCategoryPageTitleList()
            }
        }
    }

    /**
     * 刷新filterTitle
     */
    fun setFilterTitle(position: Int, context: Activity) {
        // position must be a valid index into categoryPageCategoryList, otherwise this throws. A
        // displayMode that matches neither branch leaves the filter fields as the previous
        // category set them.
        val categoryListResponse = categoryPageCategoryList[position]
        when (categoryListResponse.displayMode) {
            DisplayModeType.SERIES.type -> {
                val action = categoryListResponse.action
                filterTitle.set(action?.text)
                filterBg.set(categoryListResponse.action?.img)
                // The image slot shows only for a non-null, non-empty action image, and the
                // drawable slot is hidden in this mode.
                compareBgVisible.set(!(categoryListResponse.action?.img.isNullOrEmpty()))
                filterBgVisible.set(false)
            }
            DisplayModeType.ALL.type -> {
                val action = categoryListResponse.action
                action?.text
                // ALL mode uses the localized filterMore text and the ic_filter drawable instead
                // of the action's text.
                filterTitle.set(appService?.localString?.filterMore)
                filterDrawable.set(context.getDrawable(R.drawable.ic_filter))
                filterBgVisible.set(true)
                compareBgVisible.set(false)
            }
        }
    }

    /**
     * 初始化 categoryPageCategoryList，
     * 主要作用：1.判断哪项为选中状态
     *         2.每项的选中和非选中显示差异
     */
    private fun initCategoryPageTitleList() {
        // Flags are set on the objects in place. Removing and re-adding at the same index puts the
        // same object back, so size and order stay unchanged. For example, three entries end as
        // selected = true, false, false.
        for (index in 0 until categoryPageCategoryList.size) {
            val categoryListResponse = categoryPageCategoryList[index]
            if (index == 0) {
                categoryListResponse.selected = true
                categoryPageCategoryList.removeAt(0)
                categoryPageCategoryList.add(0, categoryListResponse)
            } else {
                categoryListResponse.selected = false
                categoryPageCategoryList.removeAt(index)
                categoryPageCategoryList.add(index, categoryListResponse)
            }
        }
    }

    /**
     * 处理item 的 title 与 分割线的显示
     * 注意：categoryPageCategoryList 的最后一项无分割线
     * 注意：选中项无分割线
     * 注意：选中项上项无分割线
     * position 当前被选中的item的下标
     */
    private fun setShowDivider(position: Int): ArrayList<CategoryPageCategoryListResponse> {
        // Worked example with 4 items and position 2: all dividers are turned on, then items 2, 1
        // and 3 (the last) are turned off, leaving only item 0 with a divider. For position 0,
        // only items 1 and 2 keep one.
        val categoryListResponse = categoryPageCategoryList[position]
        //默认全部都显示分割线
        var index = 0
        for (item in categoryPageCategoryList) {
            item.isShowDivider = true
            // Writing the same element back keeps the order; the flag change itself happens on the
            // shared object.
            categoryPageCategoryList[index] = item
            index++
        }
        //选中项显示无分割线
        categoryListResponse?.isShowDivider = false
        categoryPageCategoryList.removeAt(position)
        categoryPageCategoryList.add(position, categoryListResponse)

        //选中项上项无分割线
        if (position > 0) {
            val lastCategoryListResponse = categoryPageCategoryList[position - 1]
            lastCategoryListResponse?.isShowDivider = false
            categoryPageCategoryList.removeAt(position - 1)
            categoryPageCategoryList.add(position - 1, lastCategoryListResponse)
        }

        //最后一项无分割线
        val lastCategoryListResponse = categoryPageCategoryList[categoryPageCategoryList.size - 1]
        lastCategoryListResponse?.isShowDivider = false
        categoryPageCategoryList.removeAt(categoryPageCategoryList.size - 1)
        categoryPageCategoryList.add(lastCategoryListResponse)
        // Returns the ViewModel's own list instance, so callers see and share later changes.
        return categoryPageCategoryList
    }

    fun actionFilter(view: View) {
        actionFilterCallback?.invoke(view)
    }

    /**
     * Passes this page's key, the JSON asset name from the companion and a log tag to the helper,
     * and returns the helper's result directly. The callback receives a SurveyConfigBean or null.
     */
    @SuppressLint("CheckResult")
    fun fetchCategoryNpsConfig(callback: (SurveyConfigBean?) -> Unit) =
            StorePageContentsNpsHelper.fetchSurveyConfigIfListed(
                    appService = appService,
                    pageKey = "productCategoriesPage",
                    pageJsonFileName = PRODUCT_CATEGORIES_PAGE_JSON,
                    logTag = "fetchCategoryNpsConfig ",
                    callback = callback
            )


    /**
     * Builds a new drawable on each call: a 2dp corner radius, a solid fill from color_2EC84E, and
     * a ripple tinted with color_1F000000.
     */
    fun getButtonBackground(): Drawable {
        return DrawableBuilder()
                .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_2))
                .solidColor(ResourcesHelper.getAppColor(R.color.color_2EC84E))
                .ripple()
                .rippleColor(ResourcesHelper.getAppColor(com.heytap.store.base.widget.R.color.color_1F000000))
                .build()
    }

    /**
     * 更新类目选中状态
     */
    fun updateCategoryPageTitle(position: Int): ArrayList<CategoryPageCategoryListResponse> {
        // Every flag is cleared first, so the toggle on the chosen item always yields true and
        // exactly one entry ends up selected. Divider flags are then recomputed for the same
        // position.
        val categoryListResponse = categoryPageCategoryList[position]
        var index = 0
        for (item in categoryPageCategoryList) {
            item.selected = false
            categoryPageCategoryList[index] = item
            index++
        }
        categoryListResponse.selected = !categoryListResponse.selected//是否为选中状态
        categoryPageCategoryList.removeAt(position)
        categoryPageCategoryList.add(position, categoryListResponse)
        return setShowDivider(position)
    }

    /**
     * 获取状态栏高度
     */
    val paddingTop: Int
        get() = BarUtils.getStatusBarHeight()

    fun getPageDetail(): Observable<HttpMallResponse<SearchPageDetailResponse>> {
        // The request runs on the io scheduler with no observeOn, so callers must switch threads
        // themselves before touching UI state.
        return RetrofitManager.getApiService(SearchService::class.java).getPageDetail().subscribeOn(Schedulers.io())
    }

    fun getSearchWordList(response: SearchPageDetailResponse): ArrayList<String> {
        val searchWordList = ArrayList<String>()
        // A null searchBtnList gives an empty list, and entries with a null wordName are skipped.
        response.searchBtnList?.forEach { item ->
            item.wordName?.let {
                searchWordList.add(it)
            }
        }
        return searchWordList
    }

    @SuppressLint("CheckResult")
    fun getStoreCategoryConfig(context: Context, callback: LoadResult<CategoryConfigResponse>) {
        LogUtils.e("getStoreCategoryConfig ")
        try {
            // When offline, no request is made and the failure is reported with the localized
            // networkError text and code "-1".
            if (NetworkUtils.isAvailable(context)) {
                RetrofitManager.getApiService(CategoryService::class.java).getFindConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            LogUtils.e("getStoreCategoryConfig back")
                            // The lists are refreshed whenever data is non-null, even when ret is
                            // not 1, and this happens before the callback fires.
                            it.data?.let { data ->
                                setRecommendModules(data)
                                setCategoryPageCategoryList(data)
                            }
                            // Only ret == 1 counts as success. Otherwise the server errMsg (or an
                            // empty string) and errCode are passed to fail.
                            if (it.ret == 1) {
                                callback.success(it.data)
                            } else {
                                callback.fail(it.errMsg ?: "", it.errCode)
                            }
                        }
                        .doOnError {
                            // Stream errors reach the callback with an empty error code, and the
                            // subscribe error consumer then logs them under "getFindConfig".
                            callback.fail(it.message ?: "", "")
                        }
                        .subscribe({}, RxAction.errorPrint("getFindConfig"))
            } else {
                callback.fail(appService?.localString?.networkError, "-1")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A synchronous exception while setting up the request is reported the same way as
            // being offline.
            callback.fail(appService?.localString?.networkError, "-1")
        }
    }

    fun logClickExpose(moduleName: String, elementName: String, buttonName: String?) {
        val nearxTrackBean = NearxAnalytics.APP_CLICK
        // The event JSON maps the analytics type id to its event id, fixes page_name to
        // CATEGORIES, and repeats button_name inside event_info as a JSON string. A null
        // buttonName leaves that key out, because JSONObject.put with a null value removes the
        // key.
        val trackBean = JSONObject()
        trackBean.put(nearxTrackBean.typeId, nearxTrackBean.eventId)
        trackBean.put("page_name", "CATEGORIES")
        trackBean.put("module_name", moduleName)
        trackBean.put("element_name", elementName)
        trackBean.put("button_name", buttonName)

        val eventInfo = JSONObject()
        eventInfo.put("button_name", buttonName)
        trackBean.put("event_info", eventInfo.toString())
        TrackApi.getInstance(20330L).track(nearxTrackBean.typeId, nearxTrackBean.eventId, trackBean)
    }

    fun setRecommendModules(categoryConfigList: CategoryConfigResponse?){
        recommendBannerListModules.clear()
        // Only the first recommend module is used. When there are none, the banners are cleared
        // but recommendTitle keeps its previous value.
        val size = categoryConfigList?.recommendModules?.size?:0
        if(size>0){
            categoryConfigList?.recommendModules?.get(0)?.bannerList?.let{
                recommendBannerListModules.addAll(it)
            }
            recommendTitle.set(categoryConfigList?.recommendModules?.get(0)?.title)
        }
    }
    companion object {
        /**
         * Asset name handed to the NPS survey helper by fetchCategoryNpsConfig.
         */
        private const val PRODUCT_CATEGORIES_PAGE_JSON = "productCategoriesPage.json"
    }
}
