/*
 * Feeds trade-in product cards to a list through an async quick adapter. convert binds each model
 * to its item layout and narrows the card when the list holds more than one item. setData replaces
 * the whole list. Each time a card attaches to the window, an exposure is reported both to the
 * tracking API and to the app service.
 */
package com.heytap.store.home.component.tradeIn

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.TradeInProductItemBinding
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class TradeInProductAdapter: AsyncBaseQuickAdapter<TradeInProductModel>(R.layout.trade_in_product_item) {

    /**
     * Looked up through the router on first use; when it resolves to null, the app service event
     * is skipped.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(
            AppService::class.java
        )
    }

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        holder: BaseViewHolder,
        item: TradeInProductModel
    ) {
        val binding = viewDataBinding as? TradeInProductItemBinding
        var param = binding?.clMain?.layoutParams
        try {
            // With several items, each card takes 13/36 of the screen width
            if (itemCount > 1 && param != null) {
                // Multiplying before dividing keeps integer precision: on a 1080 px wide screen
                // this gives 1080 * 13 / 36 = 390 px.
                param.width = context.resources.displayMetrics.widthPixels * 13 / 36
            }

        } catch (e: Exception) {
            // The error is only printed, and the item is still bound below with its width
            // unchanged.
            e.printStackTrace()
        }
        binding?.data = item

    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Exposure is logged on every attach, so a card that scrolls off and back is counted
        // again. The position comes from adapterPosition, which can be NO_POSITION (-1); nothing
        // is logged then.
        val position = holder.adapterPosition
        data.getOrNull(position)?.let { logHomeModExpose(it, position) }
    }

    /**
     * setList replaces the current items rather than appending to them.
     */
    fun setData(data: List<TradeInProductModel>){
        setList(data)
    }

    private fun logHomeModExpose(tradeInProductModel: TradeInProductModel, position: Int) {
        TrackApi.getInstance(20330L)
            .track(NearxAnalytics.HOME_EXPOSE.typeId , NearxAnalytics.HOME_EXPOSE.eventId,  JSONObject().apply {
                put(NearxAnalytics.HOME_EXPOSE.typeId, NearxAnalytics.HOME_EXPOSE.eventId)
                put("page_name", "HOME")
                put("mod_name", "Trade_in")
                put("mod_res", tradeInProductModel.productCode)
                put("mod_pos", position)
                put("mod_cont", tradeInProductModel.coverUrl.get())
            })

        // productName falls back to an empty string when unset, and position is converted to text,
        // so every value in the map is a string.
        appService?.onEvent(
            "Home_Trade_in_product_View", mapOf(
                "current_screen" to "HOME",
                "product_name" to (tradeInProductModel.productName.get() ?: ""),
                "product_id" to tradeInProductModel.productCode,
                "position" to position.toString()
            ).toMutableMap()
        )
    }

}
