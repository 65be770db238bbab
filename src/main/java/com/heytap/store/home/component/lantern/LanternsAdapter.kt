/*
 * Fills each lantern list item through data binding, runs the item's action when it is tapped and
 * sends click and exposure events to analytics. Each item view is bound once when its holder is
 * created, and convert fetches that binding to set the model, the click listeners and, for style
 * TWO, a clipped image outline. mDatas keeps the list passed to setDatas so that exposure logging
 * can find the model for an attached view. Both log methods build a JSON payload with a one-based
 * module position and send it through TrackApi.
 */
package com.heytap.store.home.component.lantern

import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.action
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.LanternAdapterItemBinding
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class LanternsAdapter : BaseQuickAdapter<LanternModel, BaseViewHolder>(R.layout.lantern_adapter_item) {
    /**
     * Kept in step with the adapter's own list only by setDatas; a list set any other way leaves
     * exposure logging reading stale or missing entries.
     */
    private var mDatas: List<LanternModel>? = ArrayList()

    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    override fun convert(holder: BaseViewHolder, item: LanternModel) {
        // The binding already exists because onItemViewHolderCreated binds every item view, so
        // getBinding finds it here instead of inflating a new one.
        var bind = DataBindingUtil.getBinding<LanternAdapterItemBinding>(holder.itemView)

        bind?.data = item

        // Both row containers get the same handler, so a tap runs the same action and log
        // whichever row layout is showing.
        bind?.clRowTwo?.setOnClickListener {
            item.action.action(context).invoke()
            logHomeClick(holder.adapterPosition, item)
        }

        bind?.llRowFour?.setOnClickListener {
            item.action.action(context).invoke()
            logHomeClick(holder.adapterPosition, item)
        }

        // Only style TWO clips its image; other styles keep the default outline.
        if (item.styleType.get() == StyleType.TWO.type) {
            // The custom path outline is installed only on API levels above R, but clipping is
            // still switched on below that.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                bind?.image?.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        val path = Path()
                        // Only the top-right and bottom-right corners are rounded
                        val fs =
                            floatArrayOf(0f, 0f, 30f, 30f, 30f, 30f, 0f, 0f)
                        // The radii array holds x/y pairs in pixels, in the order top-left,
                        // top-right, bottom-right, bottom-left.
                        path.addRoundRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), fs, Path.Direction.CW)
                        outline.setPath(path)
                    }
                }
            }
            bind?.image?.clipToOutline = true
        }

    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getOrNull gives null when the position falls outside mDatas, and the event is then sent
        // with empty URL and image fields.
        logHomeModExpose(holder.adapterPosition, mDatas?.getOrNull(holder.adapterPosition))
    }

    private fun logHomeClick(position: Int, data: LanternModel?) {
        val analytics = NearxAnalytics.HOME_CLICK
        val json = JSONObject()
        json.put(analytics.typeId, analytics.eventId)
        json.put("page_id", "HOME")
        json.put("mod_name", "LANTERN_SITE_MOUDLE")
        // Positions are reported one-based: adapter position 0 becomes "1".
        json.put("mod_pos", (position + 1).toString())
        json.put("mod_url", data?.action?.url ?: "")
        json.put("mod_res", data?.imgUrl?.get() ?: "")
        // A null title is passed to JSONObject.put, which leaves no mod_cont key rather than an
        // empty value.
        json.put("mod_cont", data?.title)
        json.put("pre_page_url", "splash")
        json.put("start_source", appService?.startSource)
        TrackApi.getInstance(20330L).track(analytics.typeId, analytics.eventId, json)
    }

    private fun logHomeModExpose(position: Int, data: LanternModel?) {
        val analytics = NearxAnalytics.HOME_EXPOSE
        val json = JSONObject()
        json.put(analytics.typeId, analytics.eventId)
        json.put("exposure_type", "MOD")
        json.put("mod_name", "LANTERN_SITE_MOUDLE")
        json.put("mod_pos", (position + 1).toString())
        json.put("mod_url", data?.action?.url ?: "")
        json.put("mod_res", data?.imgUrl?.get() ?: "")
        json.put("mod_cont", data?.title)
        json.put("pre_page_url", "splash")
        json.put("pre_mod_name", "bottom_button")
        json.put("start_source", appService?.startSource)
        TrackApi.getInstance(20330L).track(analytics.typeId, analytics.eventId, json)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Creates the binding that convert later looks up on the same itemView.
        DataBindingUtil.bind<LanternAdapterItemBinding>(viewHolder.itemView)
    }

    /**
     * Callers should use this instead of setList so that exposure logging and the displayed list
     * match.
     */
    fun setDatas(datas: ArrayList<LanternModel>?) {
        mDatas = datas
        setList(datas)
    }
}
