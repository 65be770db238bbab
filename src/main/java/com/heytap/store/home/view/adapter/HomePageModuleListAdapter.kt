/*
 * Home page list adapter that maps each DataVModule to a registered item provider by its module
 * id, and asks WebViewManager to preload the item's link URLs on every bind. getItemType turns a
 * module id into a ModuleType ordinal. Some types also depend on the data: the title needs
 * showNewVersionApp not set to false, the coupon needs a non-empty activity code list, and the
 * time-limited modules need the current time inside their activity window. Ids that match no case,
 * and modules that fail their check, get -1 as their type. The footer is added only when the list
 * already holds data, so setFooterView must be called after the data is set.
 */
package com.heytap.store.home.view.adapter

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.businessbase.common.WebViewManager
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.provider.BottomTipModuleProvider
import com.heytap.store.home.provider.EmptyItemProvider
import com.heytap.store.home.provider.HomeAdvantagesModuleProvider
import com.heytap.store.home.provider.HomeBannerModuleProvider
import com.heytap.store.home.provider.HomeFixedBannerModuleProvider
import com.heytap.store.home.provider.HomeHorizontalOperateModuleListProvider
import com.heytap.store.home.provider.HomeHorizontalOperateModuleProvider
import com.heytap.store.home.provider.HomeMultiGridModuleProvider
import com.heytap.store.home.provider.HomeMultiProductProvider
import com.heytap.store.home.provider.HomeNewHorizontalOperateModuleProvider
import com.heytap.store.home.provider.HomeSlideNoticeModuleProvider
import com.heytap.store.home.provider.HomeStoreCouponProvider
import com.heytap.store.home.provider.HomeStoreNPSProvider
import com.heytap.store.home.provider.HomeStoreNewBieProvider
import com.heytap.store.home.provider.HomeStoreSurpriseProductProvider
import com.heytap.store.home.provider.HomeTagModuleProvider
import com.heytap.store.home.provider.LanternLiteModuleProvider
import com.heytap.store.home.provider.LimitedTimeOfferProvider
import com.heytap.store.home.provider.TitleModuleProvider
import com.heytap.store.home.provider.TradeInModuleProvider
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter

class HomePageModuleListAdapter : BaseProviderMultiAdapter<DataVModule>() {

    /**
     * The multi-provider adapter picks a provider by the view type that getItemType returns. Every
     * ordinal returned there therefore needs a registered provider of that type.
     */
    init {
        addItemProvider(EmptyItemProvider())
        addItemProvider(BottomTipModuleProvider())
        addItemProvider(TitleModuleProvider())
        addItemProvider(HomeAdvantagesModuleProvider())
        addItemProvider(HomeBannerModuleProvider())
        addItemProvider(LanternLiteModuleProvider())
        addItemProvider(HomeSlideNoticeModuleProvider())
        addItemProvider(HomeFixedBannerModuleProvider())
        addItemProvider(HomeTagModuleProvider())
        addItemProvider(HomeHorizontalOperateModuleProvider())
        addItemProvider(HomeNewHorizontalOperateModuleProvider())
        addItemProvider(HomeHorizontalOperateModuleListProvider())
        addItemProvider(HomeMultiGridModuleProvider())
        addItemProvider(TradeInModuleProvider())
        addItemProvider(HomeStoreCouponProvider())
        addItemProvider(HomeMultiProductProvider())
        addItemProvider(HomeStoreSurpriseProductProvider())
        addItemProvider(LimitedTimeOfferProvider())
        addItemProvider(HomeStoreNewBieProvider())
        addItemProvider(HomeStoreNPSProvider())
    }

    /**
     * The router lookup runs the first time setFooterView reads appService, and the result may be
     * null.
     */
    private val appServiceDelegate = lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }
    val appService by appServiceDelegate

    override fun convert(holder: BaseViewHolder, item: DataVModule) {
        // The super call has the matching provider render the item, and URL preloading follows.
        super.convert(holder, item)
        val list = arrayListOf<String?>()
        // A slideshow adds four URIs per media, so two medias give up to eight entries. Otherwise
        // the module's own action adds three entries. Duplicate entries are not removed.
        if (item.responseData?.slideShowMedias != null) {
            val slideShowMedias = item.responseData?.slideShowMedias
            if (slideShowMedias != null) {
                for (mediaResponse in slideShowMedias) {
                    list.add(mediaResponse?.backgroundAction?.uri)
                    list.add(mediaResponse?.backgroundAction?.appUri)
                    list.add(mediaResponse?.action?.uri)
                    list.add(mediaResponse?.action?.appUri)
                }
            }
        } else {

            list.apply {
                add(item.responseData?.action?.uri)
                add(item.responseData?.action?.appUri)
                add(item.responseData?.action?.appUri)
            }
        }
        // Missing URIs are dropped, so an empty list can be passed when the item has no links.
        WebViewManager.preloadUrls(list.filterNotNull().toMutableList())
    }

    override fun getItemType(data: List<DataVModule>, position: Int): Int {
        return when (data[position].moduleId) {
            ModuleType.FULL_IMAGE_MODULE.value -> {
                ModuleType.FULL_IMAGE_MODULE.ordinal
            }
            ModuleType.NEWBIE_NEW_MODULE.value -> {
                ModuleType.NEWBIE_NEW_MODULE.ordinal
            }
            ModuleType.NOTICE_MODULE.value -> {
                ModuleType.NOTICE_MODULE.ordinal
            }
            ModuleType.OFFICIAL_ADVANTAGE_MODULE.value -> {
                ModuleType.OFFICIAL_ADVANTAGE_MODULE.ordinal
            }
            ModuleType.MULTI_PRODUCT_IMAGE_MODULE.value -> {
                ModuleType.MULTI_PRODUCT_IMAGE_MODULE.ordinal
            }
            ModuleType.SLIDESHOW_IMAGE_MODULE_NEW.value -> {
                ModuleType.SLIDESHOW_IMAGE_MODULE_NEW.ordinal
            }
            ModuleType.BANNER_OPERATION_MODULE.value -> {
                ModuleType.BANNER_OPERATION_MODULE.ordinal
            }
            ModuleType.BANNER_OPERATION_MODULE_NEW.value -> {
                ModuleType.BANNER_OPERATION_MODULE_NEW.ordinal
            }
            ModuleType.BANNER_OPERATION_LIST_MODULE.value -> {
                ModuleType.BANNER_OPERATION_LIST_MODULE.ordinal
            }
            ModuleType.GOODSCENTER_TAG_MODULE.value -> {
                ModuleType.GOODSCENTER_TAG_MODULE.ordinal
            }
            ModuleType.TITLE_MODULE.value -> {
                // A missing flag counts as showing the title; only an explicit false gives -1.
                if (data[position].showNewVersionApp == null || data[position].showNewVersionApp == true) {
                    ModuleType.TITLE_MODULE.ordinal
                } else {
                    -1
                }
            }
            ModuleType.LANTERN_SITE_MODULE_V1.value -> {
                ModuleType.LANTERN_SITE_MODULE_V1.ordinal
            }
            ModuleType.MULTI_GRID_MODULE.value -> {
                ModuleType.MULTI_GRID_MODULE.ordinal
            }
            ModuleType.BOTTOM_TIP.value -> {
                ModuleType.BOTTOM_TIP.ordinal
            }
            ModuleType.COUPON_MODULE_V1.value -> {
                // The item's list position is written onto the module as a side effect, before the
                // activity code check, so it is set even when the module ends up as -1.
                data[position].apply {
                    this.position = position
                }.activityCodeList?.let {
                    if (it.isEmpty()) {
                        -1
                    } else {
                        ModuleType.COUPON_MODULE_V1.ordinal
                    }
                } ?: -1
            }
            ModuleType.TRADE_IN_MODULE_NEW.value -> {
                ModuleType.TRADE_IN_MODULE_NEW.ordinal
            }
            ModuleType.LIMITED_TIME_PRODUCT_MODULE.value -> {
                val module = data[position]
                // The window includes the start and excludes the end. With start 1000 and end
                // 2000, a time of 1999 shows the module and 2000 gives -1. A missing end becomes
                // 0, which leaves an empty range for any start of 0 or more, so the module gives
                // -1.
                val activityEndTime = module.activityEndTime ?: 0L
                val activityStartTime = module.activityStartTime ?: 0
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis in activityStartTime..(activityEndTime - 1)) {
                    ModuleType.LIMITED_TIME_PRODUCT_MODULE.ordinal
                } else {
                    -1
                }
            }
            ModuleType.LIMITED_TIME_ACTIVITY_MODULE_V1.value -> {
                val module = data[position]
                // The module needs an activity code, the current time inside its window, and at
                // least one product sales entry; failing any of these gives -1.
                if (module.activityCode != null) {
                    val activityEndTime = module.activityEndTime ?: 0L
                    val activityStartTime = module.activityStartTime ?: 0
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis !in activityStartTime..(activityEndTime - 1)) {
                        -1
                    } else {
                        if ((module.responseData?.storeProductSalesList?.size ?: 0) > 0) {
                            ModuleType.LIMITED_TIME_ACTIVITY_MODULE_V1.ordinal
                        } else {
                            -1
                        }
                    }
                } else {
                    -1
                }
            }
            ModuleType.NPS_MODULE.value -> {
                ModuleType.NPS_MODULE.ordinal
            }
            else -> -1
        }
    }

    /**
     * Builds the bottom-line footer from the AppService text, or an empty string when the service
     * or the text is null. Any exception is caught and printed rather than thrown.
     */
    fun setFooterView() {
        try {
            val hintText = appService?.localStringUtilGeneral?.bottomLine
            val footerView = LayoutInflater.from(context).inflate(R.layout.bottom_tip_layout, null)
            footerView.findViewById<AppCompatTextView>(R.id.content).text = hintText ?: ""
            if (data.size > 0) {
                // This calls the library's overload that takes a View, and it runs only when the
                // list is not empty.
                setFooterView(footerView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
