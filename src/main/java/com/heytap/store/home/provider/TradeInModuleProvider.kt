/*
 * Binds a trade-in module to its row and reports its clicks and exposures. convert gives the
 * module two callbacks, for the picture and for "more". Both go through actionClick, which logs a
 * click with the button name and then runs the module's single action. On attach, logHomeModExpose
 * reports an exposure. Both events derive a trade-in flag from whether the product list is
 * non-empty and send it through TrackApi and, when the app service resolves, through the app
 * service too.
 */
package com.heytap.store.home.provider

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.component.tradeIn.TradeInVModule
import com.heytap.store.home.databinding.TradeInLayoutBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class TradeInModuleProvider : AsyncBaseItemProvider<DataVModule>() {
    override val itemViewType: Int = ModuleType.TRADE_IN_MODULE_NEW.ordinal
    override val layoutId: Int = R.layout.trade_in_layout
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        helper: BaseViewHolder,
        item: DataVModule,
    ) {
        // A safe cast: a mismatched binding skips setData but still sets both callbacks.
        val vmBinding = viewDataBinding as? TradeInLayoutBinding
        // A hard cast: a null payload or one of another type throws.
        val tradeInModule = (item.data as TradeInVModule)
        // adapterPosition is read when the click happens, not at bind time, so the logged position
        // follows later moves of the row.
        tradeInModule.callback = {
            actionClick(tradeInModule, "picture", helper.adapterPosition)
        }
        // It runs the same action as the picture; only the button_name reported differs.
        tradeInModule.moreCallback = {
            actionClick(tradeInModule, "more", helper.adapterPosition)
        }
        vmBinding?.tradeIn?.setData(tradeInModule)
    }

    private fun logClick(tradeInModule: TradeInVModule, buttonName: String, helperPosition: Int) {
        // A null or empty product list gives false and a list of 3 gives true; the app-service
        // event sends this as the string "true" or "false".
        val isTradein = (tradeInModule.productList?.size ?: 0) > 0
        val nearxAnalytics = NearxAnalytics.APP_CLICK
        val tracks = JSONObject()
        tracks.put(nearxAnalytics.typeId, nearxAnalytics.eventId)
        tracks.put("page_id", "HOME")
        tracks.put("mod_name", "Trade_in")
        tracks.put("mod_cate", isTradein)
        tracks.put("button_name", buttonName)
        // The cover URL held at click time, or an empty string when none is set.
        tracks.put("mod_cont", tradeInModule.coverUrl.get() ?: "")
        tracks.put("mod_pos", helperPosition)
        TrackApi.getInstance(20330L).track(
            nearxAnalytics.typeId, nearxAnalytics.eventId, tracks
        )

        // Only sent when the app service resolved; the JSON event above is sent regardless.
        appService?.onEvent(
            "Home_Trade_in_Click", mapOf(
                "current_screen" to "HOME",
                "button_name" to buttonName,
                "status" to isTradein.toString()
            ).toMutableMap()
        )
    }

    /**
     * This exposure carries neither a position nor timing, unlike the click event.
     */
    private fun logHomeModExpose(tradeInModule: TradeInVModule) {
        val isTradein = (tradeInModule.productList?.size ?: 0) > 0
        val nearxAnalytics = NearxAnalytics.HOME_EXPOSE
        val tracks = JSONObject()
        tracks.put(nearxAnalytics.typeId, nearxAnalytics.eventId)
        tracks.put("exposure_type", "MOD")
        tracks.put("page_name", "HOME")
        tracks.put("mod_name", "Trade_in")
        tracks.put("mod_cate", isTradein)
        TrackApi.getInstance(20330L).track(
            nearxAnalytics.typeId, nearxAnalytics.eventId, tracks
        )
        appService?.onEvent(
            "Home_Trade_in_View", mapOf(
                "current_screen" to "HOME",
                "status" to isTradein.toString()
            ).toMutableMap()
        )
    }

    /**
     * Logs the click first, then builds the callback for the module's action and invokes it right
     * away.
     */
    fun actionClick(tradeInModule: TradeInVModule, buttonName: String, position: Int) {
        logClick(tradeInModule, buttonName, position)
        ActionResponse.createActionCallback(tradeInModule.action, context).invoke()
    }



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getItemOrNull gives null for a position outside the list, which the safe cast below
        // turns into an early return.
        val itemData = (getAdapter()?.getItemOrNull(holder.adapterPosition) as DataVModule?)?.data
        // A null payload or one of another type logs nothing.
        logHomeModExpose(itemData as? TradeInVModule ?: return)
    }
}
