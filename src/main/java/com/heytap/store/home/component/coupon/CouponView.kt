/*
 * Shows the home page's coupon strip by inflating a data-bound layout into itself. Each setData
 * call wires a horizontal RecyclerView to a HomeCouponAdapter, pushes the coupon list into it and
 * binds the module to the layout. Scroll moves reported by that RecyclerView become analytics
 * events, sent both through TrackApi and through the routed AppService.
 */
package com.heytap.store.home.component.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.CouponItemBinding
import com.heytap.store.home.decoration.HomeCouponItemDecoration
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class CouponView : ConstraintLayout {
    /**
     * Looked up through the router on first use only; the result can be null, so every use goes
     * through a safe call.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance()
            .getService(AppService::class.java)
    }
    private var binding: CouponItemBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.coupon_item, this, true)
    }

    /**
     * Sends one slide event carrying the same type string to both sinks: as action_type in the
     * TrackApi JSON and as function_type in the Home_Promo_Slide map.
     */
    private fun logMoveClick(type: String) {
        NearxAnalytics.HOME_SLIDE.apply {
            val trackData = JSONObject()
            trackData.put(typeId, eventId)
            trackData.put("page_id", "HOME")
            trackData.put("mod_name", "Coupon")
            trackData.put("action_type", type)
            TrackApi.getInstance(20330L).track(typeId, eventId, trackData)
        }
        mapOf(
            "current_screen" to "Homepage",
            "module" to "Coupon",
            "function_type" to type
        ).apply {
            appService?.onEvent("Home_Promo_Slide", this.toMutableMap())
        }
    }

    fun setData(module: HomeStoreCouponVModule?){
        // The layout manager and adapter are created only on the first call, so the adapter keeps
        // the module passed then; later modules reach it only through setDatas.
        if(binding?.rcCoupon?.adapter == null){
            binding?.rcCoupon?.layoutManager = LinearWrapperLayoutManager(binding?.rcCoupon?.context, LinearLayoutManager.HORIZONTAL, false)
            binding?.rcCoupon?.adapter = HomeCouponAdapter(module)
        }

        // A null module or coupon list leaves the adapter's current list as it was.
        module?.couponList?.let {
            (binding?.rcCoupon?.adapter as HomeCouponAdapter).setDatas(it)
        }

        // The count check stops repeated setData calls from adding one more decoration each time.
        if((binding?.rcCoupon?.itemDecorationCount ?: 0) < 1){
            binding?.rcCoupon?.addItemDecoration(HomeCouponItemDecoration())
        }
        binding?.data = module
        binding?.rcCoupon?.setMoveCallback {
            logMoveClick(it)
        }
    }
}
