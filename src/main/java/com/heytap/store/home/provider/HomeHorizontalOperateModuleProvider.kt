/*
 * Renders one horizontal operation banner and reports analytics for it. On each bind, convert
 * first installs a click callback on the module, then sizes the image and styles the button, and
 * finally hands the module to the layout. The callback logs a click, then does one of two things:
 * it opens a notify-me dialog when the action's params carry a non-empty reservationId, or
 * otherwise runs the generic action callback. Exposure is logged when the item view attaches to
 * the window, using the item found at the holder's adapter position. Both log methods build a
 * JSONObject from module fields and send it through TrackApi, with exposure time measured from the
 * module's pageStartMills.
 */
package com.heytap.store.home.provider

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemHorizontalOperateBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.helper.ButtonBgDrawable
import com.heytap.store.home.helper.NotifyMeDialogHelper
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.home.viewmodels.HomeHorizontalOperateVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeHorizontalOperateModuleProvider : AsyncBaseItemProvider<DataVModule>() {
    override val itemViewType: Int = ModuleType.BANNER_OPERATION_MODULE.ordinal
    override val layoutId: Int = R.layout.home_item_horizontal_operate

    /**
     * Looked up through the router on first use and may be null; JSONObject.put with a null value
     * removes the key, so start_source is then left out of the event.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * One helper per provider instance, shared by every item this provider binds.
     */
    private var notifyMeDialogHelper = NotifyMeDialogHelper()



    override fun convert(vb: ViewDataBinding?, helper: BaseViewHolder, item: DataVModule) {
        val binding = vb as? HomeItemHorizontalOperateBinding
        val module = item.data as HomeHorizontalOperateVModule
        module.run {
            // The callback is replaced on every bind, so a recycled module never keeps a handler
            // from an earlier bind.
            callback = {
                //打点
                logHomeClick(this)
                if (action?.params != null && action?.params?.get("reservationId")
                        ?.toString()?.isNotEmpty() == true
                ) {
                    notifyMeDialogHelper.showNotifyMeDialog(context, action!!)
                } else {
                    ActionResponse.createActionCallback(action, context).invoke()
                }
            }
        }
        initView(binding, module)
        binding?.layoutOperate?.setData(module)
    }



    private fun initView(
        binding: HomeItemHorizontalOperateBinding?,
        module: HomeHorizontalOperateVModule
    ) {
        //根据media
        if (!module.mediaWidth.isNullOrBlank() && !module.mediaHeight.isNullOrBlank()) {
            val layoutParam = binding?.layoutOperate?.ivImage?.layoutParams
                    as? ConstraintLayout.LayoutParams
            layoutParam?.dimensionRatio = "${module.mediaWidth}:${module.mediaHeight}"

            binding?.layoutOperate?.btnAction?.let {
                val drawable = ButtonBgDrawable()
                // The button background depends on the module's colorModeType and the action's
                // buttonStyle, which may be null.
                drawable.setButtonStyle(
                    it,
                    module.colorModeType,
                    module.action?.buttonStyle
                )
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be NO_POSITION (-1) during layout changes; logging is skipped then.
        val item: DataVModule? =
            getAdapter()?.getItemOrNull(holder.adapterPosition) as? DataVModule
        // Safe cast of nullable data: a null or differently typed item skips logging.
        val module = item?.data as? HomeHorizontalOperateVModule ?: return
        logHomeModExpose(module)
    }

    private fun logHomeClick(item: HomeHorizontalOperateVModule?) {
        val clickEvent = NearxAnalytics.HOME_CLICK
        // Elapsed milliseconds since the module's start time; for example, a start of 1000 and a
        // now of 4500 give 3500. With no item or no start time, two clock reads are subtracted, so
        // the result is about 0.
        val exposureTime = System.currentTimeMillis() - (item?.pageStartMills ?: System.currentTimeMillis())
        val params = JSONObject()
        // The event's typeId is also stored inside params as a key mapped to its eventId.
        params.put(clickEvent.typeId, clickEvent.eventId)
        params.put("page_id", "HOME")
        params.put("mod_name","BANNER_OPERATION_MOUDLE")
        params.put("mod_url",item?.action?.url ?: "")
        params.put("mod_res",item?.media?.mediaUrl ?: "")
        params.put("pre_page_url", "splash")
        params.put("exposure_time", exposureTime)
        params.put("start_source",appService?.startSource)
        TrackApi.getInstance(20330L).track(clickEvent.typeId,clickEvent.eventId,params)
    }

    private fun logHomeModExpose(item: HomeHorizontalOperateVModule?) {
        val exposeEvent = NearxAnalytics.HOME_EXPOSE
        // Same timing rule as the click log; this event carries exposure_type and pre_mod_name in
        // place of page_id.
        val exposureTime = System.currentTimeMillis() - (item?.pageStartMills ?: System.currentTimeMillis())
        val params = JSONObject()
        params.put(exposeEvent.typeId, exposeEvent.eventId)
        params.put("exposure_type","MOD")
        params.put("mod_name","BANNER_OPERATION_MOUDLE")
        params.put("mod_url",item?.action?.url ?: "")
        params.put("mod_res",item?.media?.mediaUrl ?: "")
        params.put("pre_page_url", "splash")
        params.put("pre_mod_name","bottom_button")
        params.put("exposure_time", exposureTime)
        params.put("start_source",appService?.startSource)
        TrackApi.getInstance(20330L).track(exposeEvent.typeId,exposeEvent.eventId,params)
    }
}
