/*
 * Loads home-page modules and common home data from HomeService through Retrofit and RxJava, then
 * turns the raw module responses into the ordered DataVModule list that the page renders. A caller
 * first calls getHomepageModule, which reads the shared currentPage when it builds the request.
 * The caller then passes the returned data and page info to setData. setData strips a leading
 * notice module and broadcasts it over RxBus, then maps each remaining module by its moduleId.
 * Last, it may insert an NPS survey placeholder at a position worked out from the paging figures.
 */
package com.heytap.store.home.viewmodels

import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.component.coupon.HomeStoreCouponVModule
import com.heytap.store.home.component.lantern.LanternModel
import com.heytap.store.home.component.limitedTimeOffer.LimitedTimeOfferModule
import com.heytap.store.home.component.newbie.NewBieVModule
import com.heytap.store.home.component.operate.HorizontalOperateVModule
import com.heytap.store.home.component.slideNotice.SlideNoticeModule
import com.heytap.store.home.component.tradeIn.TradeInVModule
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.http.api.HomeService
import com.heytap.store.home.http.response.HomePageResponse
import com.heytap.store.home.http.response.HomepageCommonModuleResponse
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.helper.NpsWindsViewHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.ceil

class HomeBandViewModel : BaseViewModel() {
    /**
     * Starts at 1 and is read into the request each time getHomepageModule builds a call. Nothing
     * here changes it, so a caller that pages must update it before each request.
     */
    var currentPage = 1

    /**
     * 获取首页module信息
     */
    fun getHomepageModule(
        categoryId: String,
        pageSize: Int
    ): Observable<HomePageResponse> {
        // Only subscribeOn(io) is applied here, so results are not moved to the main thread,
        // unlike getHomepageCommonModule. The caller chooses where to observe.
        return RetrofitManager.getApiService(HomeService::class.java)
            .getHomepageModule(
                bizContent = HttpParameterHelper.createParameters(
                    "categoryId" to categoryId,
                    "currentPage" to currentPage,
                    "pageSize" to pageSize
                )
            )
            .subscribeOn(Schedulers.io())
            .map {
                val data = it.data
                // A null or empty data list gives a response with an empty list, and the server's
                // page object is not passed on. insertNpsData then has no paging figures to use.
                if (!data.isNullOrEmpty()) {
                    HomePageResponse(data, it.page)
                } else {
                    HomePageResponse(arrayListOf())
                }
            }
    }

    //---------- model to view model ----------

    /**
     * 装载ViewModel 的数据
     */
    fun setData(
        dataList: ArrayList<HomepageModuleResponse>?,
        homePageResponse: HomePageResponse
    ): ArrayList<DataVModule> {
        // Each module is wrapped with its moduleId and its raw response. A module whose id matches
        // no branch is dropped. A module whose condition fails is still added with data left
        // unset, so it keeps its place in the list. This covers a title with showNewVersionApp
        // false, a coupon module with no activity codes, and a time-limited module outside its
        // window.
        val modelList = ArrayList<DataVModule>()
        //设置首页滑动消息数据
        createFirstHomeSlideNotice(dataList).forEach { bean ->
            DataVModule().apply {
                moduleId = bean?.moduleId ?: ""
                responseData = bean
                when (bean?.moduleId) {
                    ModuleType.NEWBIE_NEW_MODULE.value -> {
                        data = NewBieVModule(bean)
                        modelList.add(this)//新手购模块
                    }
                    ModuleType.FULL_IMAGE_MODULE.value -> {
                        data = createHomeFixedBannerVModule(bean)
                        modelList.add(this)
                    }
                    ModuleType.NOTICE_MODULE.value -> {
                        data = createHomeSlideNoticeModule(bean)
                        modelList.add(this)
                    }
                    ModuleType.OFFICIAL_ADVANTAGE_MODULE.value -> {
                        data = bean
                        modelList.add(this)//hey小店-官方优势
                    }
                    ModuleType.MULTI_PRODUCT_IMAGE_MODULE.value -> {
                        data = ConvertDataUtil.convertProductData(bean)//hey小店-商品模块
                        modelList.add(this)
                    }
                    ModuleType.SLIDESHOW_IMAGE_MODULE_NEW.value -> {
                        data = bean
                        modelList.add(this)//hey小店-主页轮播样式
                    }
                    ModuleType.BANNER_OPERATION_MODULE.value -> {
                        data = createHomeHorizontalOperateVModule(bean)
                        modelList.add(this)//官网-首页运营位Banner
                    }
                    ModuleType.BANNER_OPERATION_MODULE_NEW.value -> {
                        data = createHomeNewHorizontalOperateVModule(bean)
                        modelList.add(this)//新运营位
                    }
                    ModuleType.BANNER_OPERATION_LIST_MODULE.value -> {
                        data = bean.moduleList
                        modelList.add(this)//数码头条
                    }
                    ModuleType.GOODSCENTER_TAG_MODULE.value -> {
                        data = bean
                        modelList.add(this)//分类标签模块
                    }
                    ModuleType.TITLE_MODULE.value -> {
                        // The title view model is built only when showNewVersionApp is null or
                        // true. When it is false, the item is added with no data.
                        showNewVersionApp = bean.showNewVersionApp
                        if (showNewVersionApp == null || showNewVersionApp==true) {
                            data = createTitleVModule(bean)//辅助标题，新版本首页需要隐藏标题
                        }
                        modelList.add(this)
                    }
                    ModuleType.LANTERN_SITE_MODULE_V1.value -> {
                        data = createHomeStoreLanternModule(bean)
                        modelList.add(this)//hey小店-首页跑马灯
                    }
                    ModuleType.MULTI_GRID_MODULE.value -> {
                        // The tablet and phone layouts use different converters for the same grid
                        // module, chosen by SplitUtils.isPad.
                        data = if(SplitUtils.isPad){
                            ConvertDataUtil.convertTabletGridMediaData(bean)//平板hey小店-多宫格模块
                        }else{
                            ConvertDataUtil.convertGridMediaData(bean)//hey小店-多宫格模块
                        }
                        modelList.add(this)
                    }
                    ModuleType.BOTTOM_TIP.value -> {
                        data = bean
                        modelList.add(this)//滑动文字
                    }
                    ModuleType.COUPON_MODULE_V1.value -> {//hey小店 优惠券模块
                        // The codes are collected first, and the coupon view model is built only
                        // if at least one non-empty code exists.
                        activityCodeList = getActivityCodeList(bean)
                        if (!activityCodeList.isNullOrEmpty()) {
                            data = createHomeStoreCouponVModule(bean)
                        }
                        modelList.add(this)
                    }
                    ModuleType.TRADE_IN_MODULE_NEW.value -> {
                        data = createHomeTradeInNewVModule(bean)//新置换模块
                        modelList.add(this)
                    }
                    ModuleType.LIMITED_TIME_PRODUCT_MODULE.value -> {//hey小店 限时购可开启
                        // Missing times default to 0. A missing end time therefore means the
                        // window is never open.
                        activityEndTime = bean.activityEndTime ?: 0
                        activityStartTime = bean.activityStartTime ?: 0
                        val nowTime = System.currentTimeMillis()
                        // The window is half-open, start inclusive and end exclusive. For example,
                        // with start 1000 and end 2000, a now of 1999 shows the module and a now
                        // of 2000 does not.
                        if (activityStartTime <= nowTime && nowTime < activityEndTime) {
                            data = createHomeStoreSurpriseProductModule(bean)
                        }
                        modelList.add(this)
                    }
                    ModuleType.LIMITED_TIME_ACTIVITY_MODULE_V1.value -> {
                        //限时购
                        activityEndTime = bean.endTime ?: 0
                        activityStartTime = bean.startTime ?: 0
                        val nowTime = System.currentTimeMillis()
                        // Same half-open check, but built from startTime and endTime rather than
                        // activityStartTime and activityEndTime. It also needs a non-null,
                        // non-empty storeProductSalesList before the offer module is built.
                        if (activityStartTime <= nowTime && nowTime < activityEndTime) {
                            bean.storeProductSalesList?.apply {
                                if (this.size > 0) {
                                    data = createLimitedTimeOfferModule(bean)
                                }
                            }
                        }
                        modelList.add(this)
                    }
                }
            }
        }
        // NPS insertion runs after every module is mapped, so the insert index refers to the final
        // list of this page.
        if(NpsWindsViewHelper().isOpenNps()){
            insertNpsData(modelList, homePageResponse)
        }
        return modelList
    }

    /**
     * 获取首页公共信息
     */
    fun getHomepageCommonModule(categoryId: String): Observable<HomepageCommonModuleResponse> {
        // observeOn(main) comes before subscribeOn, so the map that keeps only the data payload
        // runs on the main thread.
        return RetrofitManager.getApiService(HomeService::class.java)
            .getHomepageCommonModule(HttpParameterHelper.createParameters("categoryId" to categoryId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                it.data
            }
    }

    /**
     * 新手主界面顶部滑动悬浮消息模块
     */
    private fun createFirstHomeSlideNotice(dataList: ArrayList<HomepageModuleResponse>?): ArrayList<HomepageModuleResponse> {
        // Works on a copy, so the caller's list is never changed. Only index 0 is checked. A
        // notice module found later in the list stays in place and is mapped by the NOTICE_MODULE
        // branch of setData. A null or empty input sends no event and returns an empty list.
        val newList = arrayListOf<HomepageModuleResponse>()
        if (dataList != null && !dataList.isEmpty()) {
            newList.addAll(dataList)
            if (newList[0]?.moduleId == ModuleType.NOTICE_MODULE.value) {
                newList[0]?.let {
                    val slideNoticeModule = createHomeSlideNoticeModule(it)
                    // The module at index 0 is removed so that it is not rendered again inside the
                    // list. It is shown only through the top slide-notice event.
                    newList.remove(it)
                    RxBus.get().sendEvent("rx_event_update_top_slide_notice", slideNoticeModule)
                }
            } else {
                // When the first module is not a notice, SlideNoticeModule(null) is sent on the
                // same event. Listeners can use it to clear a notice left over from an earlier
                // load.
                RxBus.get().sendEvent(
                    "rx_event_update_top_slide_notice",
                    SlideNoticeModule(null)
                )
            }
        }
        return newList
    }


    /**
     * 生成固定Banner的Item Model
     */
    private fun createHomeFixedBannerVModule(homepageModuleResponse: HomepageModuleResponse): HomeFixedBannerVModule =
        HomeFixedBannerVModule(homepageModuleResponse)

    /**
     * 生成横向Banner的Item Model
     */
    private fun createHomeHorizontalOperateVModule(homepageModuleResponse: HomepageModuleResponse): HomeHorizontalOperateVModule =
        HomeHorizontalOperateVModule(homepageModuleResponse)

    /**
     * 生成新横向Banner的Item Model
     */
    private fun createHomeNewHorizontalOperateVModule(homepageModuleResponse: HomepageModuleResponse): HorizontalOperateVModule =
        HorizontalOperateVModule(homepageModuleResponse)


    /**
     * 生成首页消息的Item Model
     */
    private fun createHomeSlideNoticeModule(homepageModuleResponse: HomepageModuleResponse): SlideNoticeModule =
        SlideNoticeModule(homepageModuleResponse)

    /**
     * 生成首页优惠券的Item Model
     */
    private fun createHomeStoreCouponVModule(homepageModuleResponse: HomepageModuleResponse):
            HomeStoreCouponVModule = HomeStoreCouponVModule(homepageModuleResponse)

    /**
     * 生成跑马灯的Item Model
     */
    private fun createHomeStoreLanternModule(homepageModuleResponse: HomepageModuleResponse):
            ArrayList<LanternModel> {
        // Flattens every lantern of every lanternInfos group into one list, keeping their order.
        // Each model carries its group's styleType. Null groups or null lantern lists add nothing.
        val lanternModels = arrayListOf<LanternModel>()
        homepageModuleResponse.lanternInfos?.forEach { lanternInfos ->
            lanternInfos.lanterns?.forEach { lantern ->
                lanternModels.add(
                    LanternModel(lantern, lanternInfos.styleType)
                )
            }
        }
        return lanternModels
    }

    private fun createHomeStoreSurpriseProductModule(homepageModuleResponse: HomepageModuleResponse) =
        HomeStoreSurpriseProductModule(homepageModuleResponse)

    /**
     * 标题Module model
     */
    private fun createTitleVModule(homepageModuleResponse: HomepageModuleResponse) =
        TitleVModule(homepageModuleResponse)

    private fun createLimitedTimeOfferModule(homepageModuleResponse: HomepageModuleResponse) =
        LimitedTimeOfferModule(homepageModuleResponse)


    /**
     * 上传用户登录信息
     */
    fun uploadLoginInfo(): Observable<HttpMallResponse<Any?>> {
        // Sends only the default parameters from createParameters, with no extra fields. The
        // result is observed on whatever thread the caller chooses.
        return RetrofitManager.getApiService(HomeService::class.java)
            .uploadLoginInfo(bizContent = HttpParameterHelper.createParameters())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Collects the non-empty activity codes in their original order and keeps duplicates. A null
     * response or null couponModules gives an empty list, which suppresses the coupon view model
     * in setData.
     */
    private fun getActivityCodeList(homepageModuleResponse: HomepageModuleResponse?): ArrayList<String> {
        val list = ArrayList<String>()
        homepageModuleResponse?.couponModules?.apply {
            forEach {
                if (!it.activityCode.isNullOrEmpty()) {
                    list.add(it.activityCode!!)
                }
            }
        }
        return list
    }

    /**
     * 新置换模块
     */
    private fun createHomeTradeInNewVModule(homepageModuleResponse: HomepageModuleResponse): TradeInVModule {
        return TradeInVModule(homepageModuleResponse)
    }

    /**
     * 计算nps插入位置，跳过其前面紧邻的标题模块
     */
    private fun getNpsIndex(listModel: ArrayList<DataVModule>, npsLocation: Int): Int {
        // The start index is clamped to the list size. The loop then steps back over title modules
        // placed just before the insert point, so the NPS item lands before them rather than
        // between a title and its section. For example, with the list [A, T, T, B] and location 3,
        // the loop checks indexes 2 and 1, which are titles, stops at index 0, and returns 1. With
        // the list [T, T] and location 2, it returns 0.
        var index = if (listModel.size <= npsLocation) listModel.size else npsLocation
        while (index-- > 0) {
            val moduleId = listModel.get(index).moduleId
            if(moduleId == ModuleType.TITLE_MODULE.value){
                index
            }else{
                break
            }
        }
        return index+1
    }

    /**
     * 插入nps问卷数据
     */
    private fun insertNpsData(listModel: ArrayList<DataVModule>, homePageResponse: HomePageResponse) {
        // The target position is ceil(count × npsLocationPercentage), where count is totalRecord
        // when the server sent it and this page's list size otherwise. For example, a totalRecord
        // of 25 and a percentage of 0.3 give ceil(7.5) = 8.
        val totalRecord: Int? = homePageResponse.page?.totalRecord
        val npsLocation = if(totalRecord!=null){
            ceil(totalRecord * ConfigManagerDataHelper.npsLocationPercentage)
        }else{
            ceil(listModel.size * ConfigManagerDataHelper.npsLocationPercentage)
        }.toInt()
        // An empty list gets no survey item, even though the position has already been worked out
        // above.
        if (listModel.isEmpty()) {
            return
        }
        // A missing page object makes both values 0, so 0 >= 0 counts as the last page.
        val currentPage: Int = homePageResponse.page?.currentPage ?: 0
        val totalPage = homePageResponse.page?.totalPage ?: 0
        // The item is inserted only on the last page. When totalRecord is missing, it also needs
        // the position to fall before list size plus storePageSize. A location past this page's
        // end is clamped by getNpsIndex, which places the item at the end before any trailing
        // titles.
        if (currentPage >= totalPage && (totalRecord != null || npsLocation < listModel.size + ConfigManagerDataHelper.storePageSize)) {
            // The placeholder carries only the NPS_MODULE id. Its data and responseData are left
            // unset.
            val module = DataVModule()
            module.moduleId = ModuleType.NPS_MODULE.value
            listModel.add(getNpsIndex(listModel, npsLocation), module)
        }
    }
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
}
