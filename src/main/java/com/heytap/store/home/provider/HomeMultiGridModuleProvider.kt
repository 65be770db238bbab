/*
 * Shows a multi-grid media module as a staggered grid that does not scroll vertically, and logs
 * clicks on its cells. convert passes the module's GridMediaResponse list to initRecyclerView.
 * That method picks the column count from the device type and item count and installs a new layout
 * manager on every bind. It keeps the existing HomeMultiGridAdapter unless the first item's style
 * or start time differs from the adapter's. The adapter's click listener logs the click and then
 * runs the cell's action.
 */
package com.heytap.store.home.provider

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.action
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemMultiGridBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.http.response.GridMediaResponse
import com.heytap.store.home.view.adapter.HomeMultiGridAdapter
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeMultiGridModuleProvider : AsyncBaseItemProvider<DataVModule>() {

    companion object {
        //样式名为：个数-宫格数
        //一格多图：2-1
        const val STYLE_ONE_TWO_MEDIA = "2-1"
        //一格三图：3-1
        const val STYLE_ONE_THREE_MEDIA = "3-1"
        //一格四图：4-1
        const val STYLE_ONE_FOUR_MEDIA = "4-1"

        // 二图水平模式比例: 328:128
        const val HORIZONTAL_RATIO = "328:128"

        // 三图水平模式比例: 160:106
        const val HORIZONTAL_SMALL_RATIO = "160:106"

        // 二图垂直模式比例: 160:204
        const val VERTICAL_RATIO = "160:204"

        // 二图水平模式比例: 297:240
        const val TABLET_HORIZONTAL_RATIO = "297:240"

        // 三中图水平模式比例: 195:116
        const val TABLET_HORIZONTAL_SMALL_RATIO = "195:116"

        // 二图垂直模式比例: 195:240
        const val TABLET_VERTICAL_RATIO = "195:240"

        // 平板横向二屏大图：620:140
        const val TABLET_HORIZONTAL_MAX = "620:140"
    }

    override val itemViewType: Int get() = ModuleType.MULTI_GRID_MODULE.ordinal

    override val layoutId: Int get() = R.layout.home_item_multi_grid

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType, false)
    }

    override fun convert(vb: ViewDataBinding?, viewHolder: BaseViewHolder, item: DataVModule) {
        val binding = vb as? HomeItemMultiGridBinding
        val list = item.data as MutableList<GridMediaResponse>
        initRecyclerView(binding?.recyclerviewItemMultiGrid, list)
    }

    private fun initRecyclerView(recyclerView: RecyclerView?, data: List<GridMediaResponse>) {
        recyclerView?.let {
            // On a pad, 4 or more items give 3 columns and fewer give 2; phones always get 2. For
            // example, a pad with 5 items gets 3 columns.
            val ratio = if (SplitUtils.isPad) {
                if (data.size >= 4) {
                    // size >=4 4图3栏大图
                    3
                } else {
                    //size < 4 4图2栏
                    2
                }
            } else {
                2
            }
            val manager = object : StaggeredGridLayoutManager(ratio, StaggeredGridLayoutManager.VERTICAL) {
                // This grid never scrolls vertically itself, so it does not consume vertical
                // scrolling.
                override fun canScrollVertically(): Boolean = false
            }
            it.layoutManager = manager
            // An empty list only replaces the layout manager; any earlier adapter keeps its old
            // data.
            if (data.isNotEmpty()) {
                // Start time and style come from the first item; a recycled view rebound with
                // another module's style or start time gets a new adapter for them.
                val old = it.adapter as? HomeMultiGridAdapter
                // A null first-item style counts as STYLE_ONE_TWO_MEDIA, so a "2-1" adapter is
                // reused for it. A null first-item start time never forces a new adapter; a
                // non-null one forces one only when it differs from the adapter's.
                if (old == null || old.style != (data[0].style ?: STYLE_ONE_TWO_MEDIA) ||
                    data[0].pageStartMills?.let { start -> start != old.pageStartMills } == true) {
                    val adapter =
                        HomeMultiGridAdapter(data[0].pageStartMills ?: System.currentTimeMillis(), data[0].style ?: STYLE_ONE_TWO_MEDIA)
                    adapter.setOnItemClickListener { quickAdapter, _, position ->
                        val module = quickAdapter.data[position] as GridMediaResponse
                        logHomeClick(position, module)
                        // The action runs with the RecyclerView's context; a cell with a null
                        // action is only logged.
                        module.action?.action(it.context)?.invoke()
                    }
                    it.adapter = adapter
                }
                (it.adapter as HomeMultiGridAdapter).setDatas(data.toMutableList())
            }
        }
    }

    private fun logHomeClick(position: Int, module: GridMediaResponse?) {
        val clickEvent = NearxAnalytics.HOME_CLICK
        // Here a null start time falls back to 0, so exposure_time becomes the current epoch
        // milliseconds. For example, a start of 2000 and a now of 9000 give 7000.
        val exposureTime = System.currentTimeMillis() - (module?.pageStartMills ?: 0L)
        val params = JSONObject()
        params.put(clickEvent.typeId, clickEvent.eventId)
        params.put("page_id", "HOME")
        params.put("mod_name", "MULTI_GRID_MOUDLE")
        // Joins the style with the 1-based position; for example, style "3-1" at position 0 gives
        // "3-1, 1", and a null style appears as "null".
        params.put("mod_pos", StringBuilder().append(module?.style).append(", ").append(position + 1).toString())
        params.put("mod_url", module?.action?.url ?: "")
        params.put("mod_res", module?.media?.mediaUrl ?: "")
        params.put("mod_cate", module?.style)
        params.put("pre_page_url", "splash")
        params.put("exposure_time", exposureTime)
        params.put("start_source", appService?.startSource)
        TrackApi.getInstance(20330L).track(clickEvent.typeId, clickEvent.eventId, params)
    }

    /**
     * Resolved through the router on the first click log; if it is null, start_source is dropped
     * from params.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
}
