/*
 * Renders the official-advantage module as a nested vertical list inside the home feed and reports
 * its exposure to analytics. convert reads the item as a HomepageModuleResponse. It sets up the
 * nested RecyclerView's layout manager and HomeAdvantagesAdapter once per view, then on every bind
 * pushes the module's contents and action into that adapter. When the row is attached to the
 * window, the item at the holder's position is looked up again. An exposure event with the time
 * elapsed since the page start is then sent through TrackApi.
 */
package com.heytap.store.home.provider

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemAdvantagesBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.view.adapter.HomeAdvantagesAdapter
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeAdvantagesModuleProvider : AsyncBaseItemProvider<DataVModule>() {
    /**
     * Resolved lazily and only read for the start_source field of the exposure event.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.instance.getService(AppService::class.java)
    }

    override val itemViewType: Int = ModuleType.OFFICIAL_ADVANTAGE_MODULE.ordinal

    override val layoutId: Int = R.layout.home_item_advantages

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        viewHolder: BaseViewHolder,
        item: DataVModule
    ) {
        // Items of this view type must carry a HomepageModuleResponse, because the cast is
        // unchecked.
        val homepageModuleResponse = item.data as HomepageModuleResponse
        val binding = viewDataBinding as? HomeItemAdvantagesBinding
        val recyclerviewItemAdvantage = binding?.recyclerviewItemAdvantage
        // A recycled row keeps its adapter, so the layout manager and adapter are created only on
        // the first bind of each view; later binds only refresh the data.
        if (recyclerviewItemAdvantage?.adapter == null) {
            recyclerviewItemAdvantage?.isHorizontalScrollBarEnabled = false
            val adapter = HomeAdvantagesAdapter()
            // The list sits inside the home feed, so it does not scroll on its own
            recyclerviewItemAdvantage?.layoutManager = object :
                LinearLayoutManager(recyclerviewItemAdvantage?.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }.apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            recyclerviewItemAdvantage?.adapter = adapter
        }
        // Read back from the view so the same two calls below serve both a freshly created and a
        // reused adapter.
        val adapter: HomeAdvantagesAdapter? = recyclerviewItemAdvantage?.adapter as? HomeAdvantagesAdapter
        adapter?.setDatas(homepageModuleResponse.contents)
        adapter?.setAction(homepageModuleResponse.action)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Without an item or with data of another type, nothing is logged.
        val data = getAdapter()?.getItemOrNull(holder.adapterPosition)?.data
        logHomeExpose(data as? HomepageModuleResponse ?: return)
    }

    private fun logHomeExpose(module: HomepageModuleResponse?) {
        val nearxAnalytics = NearxAnalytics.HOME_EXPOSE
        val curMill = System.currentTimeMillis()
        // Milliseconds since the page started: a start of 1000 and a clock of 4500 give 3500. A
        // null module makes both clock reads nearly equal, giving about 0.
        val timeConsuming = curMill - (module?.pageStartMills ?: System.currentTimeMillis())
        TrackApi.getInstance(20330L)
            .track(
                nearxAnalytics.typeId,
                nearxAnalytics.eventId,
                JSONObject().apply {
                    put(nearxAnalytics.typeId, nearxAnalytics.eventId)
                    put("exposure_type", "MOD")
                    put("mod_name", "OFFICIAL_ADVANTAGE_MOUDLE")
                    put("mod_url", module?.action?.url ?: "")
                    put("pre_mod_name", "bottom_button")
                    put("pre_page_url", "splash")
                    put("exposure_time", timeConsuming)
                    // If AppService or its start source is null, org.json removes the key instead
                    // of storing a null value.
                    put("start_source", appService?.startSource)
                }
            )
    }
}
