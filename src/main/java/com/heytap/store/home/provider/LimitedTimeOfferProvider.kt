/*
 * Shows a limited-time offer module in its row and reports an exposure event each time that row is
 * attached to the window. convert hands the item's payload to the layout's offer view.
 * onViewAttachedToWindow looks up the item at the holder's adapter position and passes its payload
 * and position to logHomeExpose. logHomeExpose sends one JSON event through TrackApi and a second
 * named event through the app service.
 */
package com.heytap.store.home.provider

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.component.limitedTimeOffer.LimitedTimeOfferModule
import com.heytap.store.home.databinding.LimitedTimeOfferLayoutBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class LimitedTimeOfferProvider :
    AsyncBaseItemProvider<DataVModule>() {
    /**
     * The module-type enum's ordinal is used as the view type, so each provider keyed to a
     * different constant gets a different value.
     */
    override val itemViewType: Int = ModuleType.LIMITED_TIME_ACTIVITY_MODULE_V1.ordinal
    override val layoutId: Int = R.layout.limited_time_offer_layout
    /**
     * Looked up through the router on first use and then reused; it may be null, so every use is a
     * safe call, and a missing service leaves start_source out of the payload, since putting null
     * into a JSONObject removes the key.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        viewHolder: BaseViewHolder,
        item: DataVModule,
    ) {
        // Hard cast: a null binding or one of another type throws here.
        val dataBinding = viewDataBinding as LimitedTimeOfferLayoutBinding
        // With a null payload, setData is not called and the view keeps whatever it showed before.
        if (item.data != null) {
            val limitedTimeOfferModule = item.data as LimitedTimeOfferModule
            dataBinding.limitedTimeOffer?.setData(limitedTimeOfferModule)
        }
    }

    private fun logHomeExpose(module: LimitedTimeOfferModule?, index: Int) {
        val nearxAnalytics = NearxAnalytics.HOME_EXPOSE
        val now = System.currentTimeMillis()
        // Without a page start time, elapsed time falls back to about zero; with a page start of
        // 1,000 and a current time of 4,500, exposure_time is 3,500.
        val pageStartMills = module?.pageStartMills ?: System.currentTimeMillis()
        val exposureTime = now - pageStartMills
        val tracks = JSONObject()
        tracks.put(nearxAnalytics.typeId, nearxAnalytics.eventId)
        tracks.put("exposure_type", "MOD")
        tracks.put("page_name", "HOME")
        tracks.put("mod_name", "Flash_Sale")
        // The adapter position passed in by the caller, not an index within the module.
        tracks.put("mod_pos", index)
        tracks.put("mod_url", module?.action?.url ?: "")
        tracks.put("pre_mod_name", "bottom_button")
        tracks.put("exposure_time", exposureTime)
        tracks.put("start_source", appService?.startSource)
        TrackApi.getInstance(20330L).track(
            nearxAnalytics.typeId, nearxAnalytics.eventId, tracks
        )

        // The second event is sent only when the app service resolved.
        appService?.onEvent(
            "Home_Flash_Sale_View", mapOf(
                "current_screen" to "Homepage",
                "module" to "Flash_Sale",
            ).toMutableMap()
        )
    }



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getItemOrNull gives null for a position outside the list, such as -1, so itemData is
        // then null.
        val itemData = (getAdapter()?.getItemOrNull(holder.adapterPosition) as DataVModule?)?.data
        // A differently typed payload makes this cast throw, so this view type must only ever hold
        // offer modules; a null payload is passed on as null.
        logHomeExpose(itemData as LimitedTimeOfferModule?, holder.adapterPosition)
    }
}
