/*
 * Shows grid media items in data-bound cells of a staggered grid, and logs a home exposure event
 * each time a cell is attached to the window. onItemViewHolderCreated creates a data binding on
 * each new item view so that convert can fetch it with getBinding. convert then fills the cell
 * from a new HomeMultiGridVModule and sets the image ratio and the span. setDatas keeps its own
 * list, mDatas, next to the adapter's list. Exposure logging reads mDatas by adapter position, so
 * data set any other way gives events with no item fields.
 */
package com.heytap.store.home.view.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemMultiGridContentItemBinding
import com.heytap.store.home.enums.BgStyle
import com.heytap.store.home.http.response.GridMediaResponse
import com.heytap.store.home.viewmodels.HomeMultiGridVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeMultiGridAdapter(
        val pageStartMills: Long,
        var style: String,
) :
    BaseQuickAdapter<GridMediaResponse, BaseViewHolder>(R.layout.home_item_multi_grid_content_item) {

    companion object {
        /**
         * A width:height ratio string.
         */
        const val DEFAULT_DIMEN_RATIO = "160:204"
    }

    /**
     * The router lookup is deferred until the first exposure log reads appService, and the result
     * may be null.
     */
    private val appServiceDelegate = lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }
    private val appService by appServiceDelegate

    /**
     * Only setDatas writes this list, and it is read only for exposure logging.
     */
    private var mDatas: MutableList<GridMediaResponse>? = ArrayList()

    override fun convert(holder: BaseViewHolder, item: GridMediaResponse) {
        // This returns the binding created in onItemViewHolderCreated.
        val binding = DataBindingUtil.getBinding<HomeItemMultiGridContentItemBinding>(holder.itemView)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = item.isFullSpan

        // A new view model is built on every bind, so nothing carries over from the item a
        // recycled holder showed before.
        val data = HomeMultiGridVModule().apply {
            title.set(item.title ?: "")
            subTitle.set(item.subTitle ?: "")
            coverUrl.set(item.media?.mediaUrl ?: "")
            style = item.style.toString()

            // Only a LIGHT colour mode gives black text; any other value, including null, gives
            // white.
            if (BgStyle.LIGHT.style == item.colorModeType) {
                titleColor.set(ResourcesHelper.getAppColor(R.color.color_000000))
                subTitleColor.set(ResourcesHelper.getAppColor(R.color.color_000000))
            } else {
                titleColor.set(ResourcesHelper.getAppColor(R.color.color_ffffff))
                subTitleColor.set(ResourcesHelper.getAppColor(R.color.color_ffffff))
            }
        }
        // The non-null cast needs both the binding and ivBg's params to exist. Assigning the
        // params back makes the image lay out again at the new ratio.
        val lp = binding?.ivBg?.layoutParams as ConstraintLayout.LayoutParams
        lp.dimensionRatio = item.dimensionRatio
        binding.ivBg.layoutParams = lp
        binding.data = data
        // Applies the bindings now rather than on the next frame, so a recycled cell never draws
        // its old item's values.
        binding.executePendingBindings()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Logs an exposure each time a view is attached, so scrolling an item back into view logs
        // it again. The position can be NO_POSITION (-1) or past the end of mDatas, and the lookup
        // then gives null.
        logHomeExpose(holder.adapterPosition, mDatas?.getOrNull(holder.adapterPosition))
    }

    private fun logHomeExpose(position: Int, module: GridMediaResponse?) {
        val nearxAnalytics = NearxAnalytics.HOME_EXPOSE
        // Milliseconds since the page started.
        val mapTime = System.currentTimeMillis() - pageStartMills
        val `object` = JSONObject()
        //自定义参数
        `object`.put(nearxAnalytics.typeId, nearxAnalytics.eventId)
        `object`.put("exposure_type", "MOD")
        `object`.put("mod_name", "MULTI_GRID_MOUDLE")
        // For example, style 2 at adapter position 0 gives "2, 1". With no module it gives "null,
        // 1".
        `object`.put("mod_pos", "${module?.style}, ${position + 1}")
        `object`.put("mod_url", module?.action?.url ?: "")
        `object`.put("mod_res", module?.media?.mediaUrl ?: "")
        `object`.put("mod_cate", module?.style)
        `object`.put("pre_page_url", "splash")
        `object`.put("pre_mod_name", "bottom_button")
        `object`.put("exposure_time", mapTime)
        `object`.put("start_source", appService?.startSource)
        TrackApi.getInstance(20330L).track(nearxAnalytics.typeId, nearxAnalytics.eventId, `object`)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    fun setDatas(datas: MutableList<GridMediaResponse>?) {
        this.mDatas = datas
        setList(datas)
    }
}
