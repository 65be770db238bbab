/*
 * Binds a title module into its row and reports click and exposure events for it. On every bind,
 * convert replaces the module's callback, so a click logs a click event and then runs the module's
 * action. When the row is attached, onViewAttachedToWindow logs an exposure, but only if the
 * payload really is a title module. Both log methods build a JSON payload that carries the time
 * since page start and send it through TrackApi; the lazily resolved app service only supplies
 * start_source.
 */
package com.heytap.store.home.provider

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.action
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemTitleBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.home.viewmodels.TitleVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class TitleModuleProvider : AsyncBaseItemProvider<DataVModule>() {
    override val itemViewType: Int = ModuleType.TITLE_MODULE.ordinal
    override val layoutId: Int = R.layout.home_item_title
    /**
     * Public and nullable; the router lookup happens on first access, which is the first logged
     * event.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        viewHolder: BaseViewHolder,
        item: DataVModule,
    ) {
        // A safe cast: with a mismatched binding the callback is still set but setData is skipped.
        val vmBinding = viewDataBinding as? HomeItemTitleBinding
        // A hard cast: a null payload or one of another type throws.
        val hotSearchItem = item.data as TitleVModule
        // Reassigned on each bind so the closure holds the module now shown; the click is logged
        // before the action is invoked.
        hotSearchItem.callback = {
            logHomeClick(hotSearchItem)
            hotSearchItem.actionData.action(context).invoke()
        }
        vmBinding?.setData(hotSearchItem)
    }

    private fun logHomeClick(item: TitleVModule?) {
        val nearxAnalytics = NearxAnalytics.HOME_CLICK

        val now = System.currentTimeMillis()
        // A missing item or page start makes elapsed time about zero; a page start of 2,000 with a
        // current time of 2,750 gives 750.
        val pageStartMills = item?.pageStartMills ?: System.currentTimeMillis()
        val exposureTime = now - pageStartMills
        val tracks = JSONObject()
        tracks.put(nearxAnalytics.typeId, nearxAnalytics.eventId)
        tracks.put("page_id", "HOME")
        tracks.put("mod_name", "TITLE_MOUDLE")
        tracks.put(
            "mod_url",
            item?.action?.url ?: ""
        )
        tracks.put("mod_cont", item?.mainTitle ?: "")
        tracks.put("pre_page_url", "splash")
        tracks.put("exposure_time", exposureTime)
        tracks.put("start_source", appService?.startSource)
        TrackApi.getInstance(20330L).track(
            nearxAnalytics.typeId, nearxAnalytics.eventId, tracks
        )
    }

    /**
     * Unlike the click payload, this one has exposure_type and pre_mod_name and no page_id.
     */
    private fun logHomeExpose(item: TitleVModule?) {
        val nearxAnalytics = NearxAnalytics.HOME_EXPOSE

        val now = System.currentTimeMillis()
        val pageStartMills = item?.pageStartMills ?: System.currentTimeMillis()
        val exposureTime = now - pageStartMills
        val tracks = JSONObject()
        tracks.put(nearxAnalytics.typeId, nearxAnalytics.eventId)
        tracks.put("exposure_type", "MOD")
        tracks.put("mod_name", "TITLE_MOUDLE")
        tracks.put(
            "mod_url",
            item?.action?.url ?: ""
        )
        tracks.put("mod_cont", item?.mainTitle ?: "")
        tracks.put("pre_mod_name", "bottom_button")
        tracks.put("pre_page_url", "splash")
        tracks.put("exposure_time", exposureTime)
        tracks.put("start_source", appService?.startSource)
        TrackApi.getInstance(20330L).track(
            nearxAnalytics.typeId, nearxAnalytics.eventId, tracks
        )
    }



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val itemData = (getAdapter()?.getItemOrNull(holder.adapterPosition) as DataVModule?)?.data
        // The safe cast with return means a null payload, or one of another type, logs nothing.
        logHomeExpose(itemData as? TitleVModule ?: return)
    }
}
