/*
 * Lists coupon cards for the home coupon strip and reports clicks and exposures to analytics.
 * CouponView feeds rows through setDatas, which keeps the list in mDatas and hands the same list
 * to the base adapter. Each bound row gets its data item, claim and detail click handlers, a
 * nested tag list and, on phones showing a single coupon, a width close to the screen's. Clicks
 * and row attachment each send one event to TrackApi and one to the routed AppService.
 */
package com.heytap.store.home.component.coupon

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.CouponAdapterItemBinding
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeCouponAdapter(val module: HomeStoreCouponVModule?) : BaseQuickAdapter<CouponVModule, BaseViewHolder>(R.layout.coupon_adapter_item) {

    /**
     * Read by onViewAttachedToWindow to find the item for an attached row; setDatas replaces the
     * reference rather than copying the list.
     */
    private var mDatas: ArrayList<CouponVModule>? = ArrayList()

    private val appService by lazy {
        HTAliasRouter.getInstance()
            .getService(AppService::class.java)
    }

    override fun convert(holder: BaseViewHolder, item: CouponVModule) {
        // A binding is found here because onItemViewHolderCreated binds every item view; without
        // it getBinding returns null and each binding call below is skipped.
        val binding = DataBindingUtil.getBinding<CouponAdapterItemBinding>(holder.itemView)
        binding?.tvCouponClaim?.isEnabled = !item.isInvalid

        val layoutParams = binding?.clyCoupon?.layoutParams
        // A result of 0 keeps the layout's own width. For example, with one coupon on a phone 1080
        // pixels wide and dp_30 resolving to 90 pixels, the card is set to 990 pixels.
        if(getWidth(itemCount) > 0 && layoutParams != null){
            layoutParams.width = getWidth(itemCount)
        }


        // Listeners are reassigned on every bind, so a recycled row acts on its current item, and
        // the position is read when the click happens, not at bind time.
        binding?.tvCouponClaim?.setOnClickListener {
            item.actionGetCoupon(context)
            logHomeClick(item, holder.adapterPosition, "Claim now")
        }
        binding?.llCouponDetail?.setOnClickListener {
            CouponDetailDialog(context, item).show()
            logHomeClick(item, holder.adapterPosition, "Details")
        }
        // The nested tag list is set up once per row view and reused when the row is recycled; its
        // contents are replaced only when the item's tagList is non-null.
        if(binding?.rvTag?.adapter == null){
            binding?.rvTag?.layoutManager = LinearWrapperLayoutManager(binding?.rvTag?.context, LinearLayoutManager.HORIZONTAL, false)
            binding?.rvTag?.adapter = CouponTagAdapter()
        }
        item.tagList?.let {
            (binding?.rvTag?.adapter as CouponTagAdapter).setList(it)
        }
        binding?.data = item
    }

    /**
     * Fires each time a row is attached, so a coupon scrolled off and back onto the screen is
     * logged again.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        // A row without a valid position (NO_POSITION, -1) or past mDatas is not logged.
        val item = mDatas?.getOrNull(position) ?: return
        logHomeExpose(item, position)
    }

    /**
     * Only a phone (neither pad nor fold device) with exactly one coupon gets an explicit width:
     * the screen width minus the dp_30 dimension. Every other case returns 0.
     */
    private fun getWidth(itemCount : Int): Int {
        if(!SplitUtils.isPad && !SplitUtils.isFoldDevice){
            if(itemCount == 1){
                return context.resources.displayMetrics.widthPixels - ResourcesHelper.getAppDimensionPixelSize(R.dimen.dp_30)
            }
            return 0
        }else{
            return 0
        }
    }

    private fun logHomeClick(couponEntity: CouponVModule?, position: Int, buttonName: String) {
        NearxAnalytics.HOME_CLICK.apply {
            val curTime = System.currentTimeMillis()
            // Milliseconds since the module's pageStartMills; with no module or no start time it
            // falls back to the current time, giving about 0.
            val exposure_time = curTime - (module?.pageStartMills ?: System.currentTimeMillis())
            val trackData = JSONObject()
            trackData.put(typeId, eventId)
            trackData.put("page_id", "HOME")
            trackData.put("mod_name", "Coupon")
            trackData.put("mod_url", module?.action?.url ?: "")
            trackData.put("pre_page_url", "splash")
            trackData.put("exposure_time", exposure_time)
            trackData.put("start_source", appService?.startSource)
            trackData.put("button_name", buttonName)
            trackData.put("mod_pos", position)
            trackData.put("mod_res", couponEntity?.title)
            trackData.put("mod_cont", couponEntity?.activityCode)
            TrackApi.getInstance(20330L).track(typeId, eventId, trackData)
        }
        // This map carries only strings: the title is read with get() and falls back to an empty
        // string, and the position is converted with toString().
        mapOf(
            "current_screen" to "Homepage",
            "module" to "Coupon",
            "content" to (couponEntity?.title?.get() ?: ""),
            "position" to position.toString(),
            "button_name" to (buttonName ?: "")
        ).apply {
            appService?.onEvent("Home_Promo_Click", this.toMutableMap())
        }
    }

    private fun logHomeExpose(couponEntity: CouponVModule?, position: Int) {
        NearxAnalytics.HOME_EXPOSE.apply {
            val trackData = JSONObject()
            trackData.put(typeId, eventId)
            trackData.put("page_name", "HOME")
            trackData.put("mod_name", "Coupon")
            trackData.put("mod_cont", couponEntity?.activityCode.toString())
            trackData.put("pre_mod_name", "bottom_button")
            trackData.put("pre_page_url", "splash")
            trackData.put("mod_pos", position)
            trackData.put("mod_res", couponEntity?.title)
            trackData.put("mod_cont", couponEntity?.activityCode)
            trackData.put("start_source", appService?.startSource)

            TrackApi.getInstance(20330L).track(typeId, eventId, trackData)
        }
        mapOf(
                "current_screen" to "Homepage",
                "module" to "Coupon",
                "content" to (couponEntity?.title?.get() ?: ""),
                "position" to position.toString()
        ).apply {
            appService?.onEvent("Home_Promo_Product_View", this.toMutableMap())
        }
    }

    /**
     * Creating the data binding here is what lets convert fetch it with getBinding; the returned
     * value is not used.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val bind = DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView) as CouponAdapterItemBinding
    }

    fun setDatas(datas : ArrayList<CouponVModule>) {
        mDatas = datas
        setList(datas)
    }

}
