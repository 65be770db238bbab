/*
 * Binds one home banner module, a HorizontalOperateVModule, to a custom view, and reports clicks
 * on it and its appearances on screen. convert installs a click callback on the module itself
 * before handing the module to the view, so the view triggers logging and navigation through that
 * callback. Click and exposure events carry the same fields, with the cover URL as content and the
 * action URL as target, and differ only in event type and names. Each event goes to TrackApi and,
 * when AppService resolves, also to its onEvent.
 */
package com.heytap.store.home.provider

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.component.operate.HorizontalOperateVModule
import com.heytap.store.home.databinding.HomeItemNewHorizontalOperateLayoutBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeNewHorizontalOperateModuleProvider : AsyncBaseItemProvider<DataVModule>() {

    override val itemViewType: Int get() = ModuleType.BANNER_OPERATION_MODULE_NEW.ordinal
    override val layoutId: Int get() = R.layout.home_item_new_horizontal_operate_layout


    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService ( AppService::class.java)
    }


    override fun convert(
        viewDataBinding: ViewDataBinding?,
        helper: BaseViewHolder,
        item: DataVModule
    ) {
        // A binding of another type leaves the view unset, but the callback is still written onto
        // the module.
        val operateLayoutBinding = viewDataBinding as? HomeItemNewHorizontalOperateLayoutBinding
        val module = item.data as HorizontalOperateVModule
        // Assigned on every bind, replacing any earlier callback; the click is logged before the
        // action runs, and the action callback is built at click time from the module's current
        // action.
        module.callback = {
            logHomeClick(module)
            ActionResponse.createActionCallback(module.action, context).invoke()
        }
        operateLayoutBinding?.homeOperate?.setData(module)
    }


    /**
     * A null item, or a missing cover or action URL, is sent as an empty string in both payloads.
     */
    private fun logHomeClick(item: HorizontalOperateVModule?) {
        val data = NearxAnalytics.HOME_CLICK
        val eventObject = JSONObject()
        eventObject.put(data.typeId, data.eventId)
        eventObject.put("page_id", "HOME")
        eventObject.put("mod_name", "ads_banner")
        eventObject.put("mod_cont", item?.coverUrl?.get() ?: "")
        eventObject.put("mod_url", item?.action?.url ?: "")
        eventObject.put("pre_page_url", "splash")
        // When appService is null the value is null, and org.json leaves start_source out.
        eventObject.put(
            "start_source",
            appService?.getStartSource()
        )
        TrackApi.getInstance(20330L).track(data.typeId, data.eventId, eventObject)
        appService?.onEvent(
            "Home_Ads_Banner_Click", mapOf(
                "current_screen" to "HOME",
                "content_name" to (item?.coverUrl?.get() ?: "")
            ).toMutableMap()
        )
    }


    private fun logHomeModExpose(item: HorizontalOperateVModule?) {
        val data = NearxAnalytics.HOME_EXPOSE
        val eventObject = JSONObject()
        eventObject.put(data.typeId, data.eventId)
        eventObject.put("exposure_type", "MOD")
        eventObject.put("page_name", "HOME")
        eventObject.put("mod_name", "ads_banner")
        eventObject.put("mod_cont", item?.coverUrl?.get() ?: "")
        eventObject.put("mod_url", item?.action?.url ?: "")
        eventObject.put("pre_page_url", "splash")
        eventObject.put(
            "start_source",
            appService?.getStartSource()
        )
        TrackApi.getInstance(20330L).track(data.typeId, data.eventId, eventObject)
        appService?.onEvent(
            "Home_Ads_Banner_View", mapOf(
                "current_screen" to "HOME",
                "content_name" to (item?.coverUrl?.get() ?: "")
            ).toMutableMap()
        )
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getItemOrNull yields null when the position is -1 or past the end of the data, which
        // makes the method return early below.
        val item = getAdapter()?.getItemOrNull(holder.adapterPosition)
        val data = item?.data
        // If the item at this position is missing or not a HorizontalOperateVModule, nothing is
        // logged.
        logHomeModExpose(data as? HorizontalOperateVModule ?: return)
    }

}
