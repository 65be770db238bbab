/*
 * Binds the home-page coupon card and reports when it is shown. On each bind, convert installs two
 * callbacks on the coupon model, one that pushes the model back into the bound coupon view and one
 * that shows a loading dialog, and then pushes the model once. When the holder's view attaches to
 * the window, the item at that adapter position is looked up again. An exposure event is built
 * from the model's page start time, coupon activity codes and title, and sent to both the tracking
 * API and the app service.
 */
package com.heytap.store.home.provider

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.helper.OnePlusLoadingHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.component.coupon.HomeStoreCouponVModule
import com.heytap.store.home.databinding.CouponLayoutBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

/**
 * 首页优惠券卡片
 */
class HomeStoreCouponProvider : AsyncBaseItemProvider<DataVModule>() {
    override val itemViewType: Int = ModuleType.COUPON_MODULE_V1.ordinal
    override val layoutId: Int = R.layout.coupon_layout

    /**
     * Resolved through the router on first use. When no AppService is registered this is null, so
     * start_source is put as null and the app-service event is skipped.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    override fun convert(viewDataBinding: ViewDataBinding?, viewHolder: BaseViewHolder, item: DataVModule) {
        val binding = viewDataBinding as CouponLayoutBinding
        val data = item.data as HomeStoreCouponVModule

        // Both callbacks are reassigned on every bind, so they always capture the binding and
        // holder of the latest bind of this model.
        data.couponShowCallback = {
            //优惠券显示回调，刷新数据
            setData(binding, data, viewHolder.adapterPosition)
        }

        data.loadingShowCallback = {
            //显示加载框
            OnePlusLoadingHelper.show(context, context.getString(R.string.str_home_store_coupon_getting))
        }

        setData(binding, data, viewHolder.adapterPosition)
    }

    /**
     * Home Coupon module模块曝光
     */
    private fun logHomeExpose(noticeDialogVModule: HomeStoreCouponVModule?, pos: Int) {
        val analytics = NearxAnalytics.HOME_EXPOSE
        // With no recorded page start time the current time is used, so exposure_time comes out as
        // zero or close to it.
        var pageStartMills = noticeDialogVModule?.pageStartMills
        if (pageStartMills == null) {
            pageStartMills = System.currentTimeMillis()
        }
        val exposureTime = System.currentTimeMillis() - pageStartMills

        val activityCodeList = getActivityCodes(noticeDialogVModule)

        val jsonObject = JSONObject()
        jsonObject.put(analytics.typeId, analytics.eventId)
        jsonObject.put("exposure_type", "MOD")
        jsonObject.put("page_name", "HOME")
        jsonObject.put("mod_name", "Coupon")
        jsonObject.put("mod_url", noticeDialogVModule?.action?.url ?: "")
        // The list's toString form is sent, e.g. codes "A1" and null give "[A1, ]".
        jsonObject.put("mod_cont", activityCodeList.toString())
        jsonObject.put("pre_mod_name", "bottom_button")
        jsonObject.put("pre_page_url", "splash")
        jsonObject.put("exposure_time", exposureTime)
        jsonObject.put("mod_pos", pos)
        jsonObject.put("mod_res", noticeDialogVModule?.title?.get())
        jsonObject.put("start_source", appService?.getStartSource())

        TrackApi.getInstance(20330L).track(analytics.typeId, analytics.eventId, jsonObject)

        // This second event goes through the app service and carries none of the tracking payload
        // above.
        appService?.onEvent("Home_Promo_View", mapOf(
                "current_screen" to "Home Page",
                "module" to "Coupon"
        ).toMutableMap())
    }

    /**
     * 获取活动code列表
     */
    private fun getActivityCodes(noticeDialogVModule: HomeStoreCouponVModule?): ArrayList<String> {
        val activityCodeList = ArrayList<String>()
        // A null model or null couponList leaves the list empty, so mod_cont becomes "[]". A null
        // activityCode still adds an empty entry, keeping one entry per coupon.
        noticeDialogVModule?.apply {
            couponList?.forEach {
                activityCodeList.add(it.activityCode ?: "")
            }
        }
        return activityCodeList
    }

    private fun setData(binding: CouponLayoutBinding?, coupon: HomeStoreCouponVModule?, adapterPosition: Int) {
        binding?.apply {
            // Only the nested coupon view receives the model. A null binding does nothing.
            this.coupon?.setData(coupon)
        }
    }



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The position and item are read at attach time rather than at bind, so each attach sends
        // one exposure with the position the holder has then.
        val position = holder.adapterPosition
        val item = getAdapter()?.getItem(position) as? DataVModule
        logHomeExpose(item?.data as HomeStoreCouponVModule, position)
    }
}
