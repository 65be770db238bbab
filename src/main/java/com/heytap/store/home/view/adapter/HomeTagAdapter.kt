/*
 * Binds tag items into rows through a data-bound layout, opens a product list when a row is
 * tapped, and sends click and exposure analytics events. setDatas stores the list both in mDatas
 * and in the base adapter. getItemCount and the exposure lookup read only mDatas. The caller sets
 * pageStartMills, which is the time base that both events use for exposure_time.
 */
package com.heytap.store.home.view.adapter

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseQuickAdapter
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemTagItemBinding
import com.heytap.store.home.http.response.HomeTagResponse
import com.heytap.store.home.viewmodels.HomeTagVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeTagAdapter() :
    AsyncBaseQuickAdapter<HomeTagResponse>(R.layout.home_item_tag_item) {

    /**
     * getItemCount reads this list, not the base adapter's, so it must be updated through
     * setDatas. A null list gives a count of 0.
     */
    private var mDatas: MutableList<HomeTagResponse>? = mutableListOf()

    /**
     * Looked up once, on first use. If it is null, a tap opens nothing and start_source is sent as
     * null.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * With the default 0, exposure_time becomes the raw current epoch milliseconds rather than the
     * time elapsed on the page.
     */
    var pageStartMills = 0L

    var mainTitle = ""

    var mainModule = ""

    /**
     * Wraps the item in a fresh HomeTagVModule on each bind. executePendingBindings applies the
     * new values now instead of on the next frame.
     */
    override fun convert(viewDataBinding: ViewDataBinding?, holder: BaseViewHolder, item: HomeTagResponse) {
        val binding = viewDataBinding as? HomeItemTagItemBinding
        val tagItemVModule = HomeTagVModule(item)
        binding?.data = tagItemVModule
        binding?.flMain?.setOnClickListener {
            // The position is read at tap time, so it reflects where the row is when tapped, not
            // where it was bound.
            logHomeClick(holder.adapterPosition, item)
            // A null tagCode still logs the click but opens nothing.
            item.tagCode?.let {
                appService?.startProductListActivity(context, it)
            }
        }
        binding?.executePendingBindings()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Looks up mDatas by adapterPosition; a position of -1 or past the list end is not
        // reported.
        val position = holder.adapterPosition
        mDatas?.getOrNull(position)?.let { logHomeExpose(position, it) }
    }

    /**
     * mod_pos is 1-based, so position 0 is sent as "1".
     */
    private fun logHomeClick(position: Int, tag: HomeTagResponse) {
        val homeClickEvent = NearxAnalytics.HOME_CLICK
        val nowTime = System.currentTimeMillis()
        val exposeTime = nowTime - pageStartMills
        val json = JSONObject()
        json.put(homeClickEvent.typeId, homeClickEvent.eventId)
        json.put("page_id", "HOME")
        json.put("mod_name", "GOODSCENTER_TAG_MODULE")
        json.put("mod_pos", (position + 1).toString())
        json.put("mod_url", tag.tagUrl)
        json.put("mod_cont", tag.tagName)
        json.put("pre_page_url", "splash")
        json.put("exposure_time", exposeTime)
        json.put("start_source", appService?.startSource)
        // Both events go through tracker instance 20330, which the other adapter also uses.
        TrackApi.getInstance(20330L).track(homeClickEvent.typeId, homeClickEvent.eventId, json)
    }

    private fun logHomeExpose(position: Int, tag: HomeTagResponse?) {
        val homeExposeEvent = NearxAnalytics.HOME_EXPOSE
        val nowTime = System.currentTimeMillis()
        val exposeTime = nowTime - pageStartMills
        val json = JSONObject()
        json.put(homeExposeEvent.typeId, homeExposeEvent.eventId)
        json.put("exposure_type", "MOD")
        json.put("mod_name", "GOODSCENTER_TAG_MODULE")
        json.put("mod_pos", (position + 1).toString())
        json.put("mod_url", tag?.tagUrl)
        json.put("pre_mod_name", "bottom_button")
        json.put("pre_page_url", "splash")
        json.put("exposure_time", exposeTime)
        json.put("start_source", appService?.startSource)
        TrackApi.getInstance(20330L).track(homeExposeEvent.typeId, homeExposeEvent.eventId, json)
    }

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

    /**
     * mDatas and the base list must be set together, because the count comes from mDatas.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(list: MutableList<HomeTagResponse>?) {
        this.mDatas = list
        this.setList(list)
    }

}
