/*
 * Renders the full-image banner module, a background picture sized by device type with an outlined
 * action button, and reports its exposures and button clicks. convert reads the item as a
 * HomeFixedBannerVModule and tints the button stroke and ripple from it. It stores on the model a
 * button callback that runs the module's action and then logs a click, sets the background's
 * aspect ratio, and hands the model to the binding. Attaching the row to the window sends an
 * exposure event for the item at its position. Both events report the milliseconds since the
 * model's page start.
 */
package com.heytap.store.home.provider

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeItemFixedBannerBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.home.viewmodels.HomeFixedBannerVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class HomeFixedBannerModuleProvider : AsyncBaseItemProvider<DataVModule>() {
    companion object {
        /**
         * Width:height strings for ConstraintLayout's dimensionRatio: an image 360 wide is 550
         * tall on a phone and 360 tall on a tablet.
         */
        const val PHONE_RATIO = "360:550"
        const val TABLET_RATIO = "360:360"
    }

    val appService: AppService? by lazy {
        HTAliasRouter.instance.getService(AppService::class.java)
    }

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        viewHolder: BaseViewHolder,
        item: DataVModule
    ) {
        val binding = viewDataBinding as? HomeItemFixedBannerBinding
        // Items of this view type must carry a HomeFixedBannerVModule, because the cast is
        // unchecked.
        val fixedBanner = item.data as HomeFixedBannerVModule
        binding?.actionBtn?.let { button ->
            button.strokeColor = ColorStateList.valueOf(fixedBanner.buttonColor.get())
            button.rippleColor = ColorStateList.valueOf(fixedBanner.buttonRippleColor)
        }
        // Stored on the model rather than on the view and replaced at every bind; the action runs
        // first and the click is logged after it.
        fixedBanner.buttonCallback = {
            val callback = ActionResponse.createActionCallback(fixedBanner.action, context)
            callback.invoke()
            logHomeClick(fixedBanner)
        }
        // Assumes a non-null binding whose ivBg sits in a ConstraintLayout; this cast and the !!
        // below both depend on it.
        val params = (binding?.ivBg?.layoutParams as ConstraintLayout.LayoutParams).apply {
            // On a pad the image is square. Otherwise the phone ratio is used.
            dimensionRatio = if (SplitUtils.isPad) TABLET_RATIO else {
                PHONE_RATIO
            }
        }
        // Reassigning layoutParams requests a new layout, so the changed ratio takes effect.
        binding!!.ivBg.layoutParams = params
        // Set last, so the model the layout receives already holds this bind's callback.
        binding.data = fixedBanner
    }

    override val itemViewType: Int
        get() = ModuleType.FULL_IMAGE_MODULE.ordinal

    override val layoutId: Int
        get() = R.layout.home_item_fixed_banner

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val data = getAdapter()?.getItemOrNull(holder.adapterPosition)?.data
        // Without an item or with data of another type, nothing is logged.
        logHomeExpose(data as? HomeFixedBannerVModule ?: return)
    }

    /**
     * Parses the action's font color string. Any value parseColor rejects, null included, throws,
     * and the app's fixed-banner text color is returned instead.
     */
    private fun getFontColor(module: HomepageModuleResponse): Int {
        return try {
            Color.parseColor(module.action?.fontColor)
        } catch (e: Exception) {
            ResourcesHelper.getAppColor(R.color.color_fixed_banner_text)
        }
    }

    private fun logHomeClick(module: HomeFixedBannerVModule?) {
        val nearxAnalytics = NearxAnalytics.HOME_CLICK
        val curMill = System.currentTimeMillis()
        // A null module makes both clock reads nearly equal, so the elapsed time comes out at
        // about 0.
        val timeConsuming = curMill - (module?.pageStartMills ?: System.currentTimeMillis())
        TrackApi.getInstance(20330L)
            .track(
                nearxAnalytics.typeId,
                nearxAnalytics.eventId,
                JSONObject().apply {
                    put(nearxAnalytics.typeId, nearxAnalytics.eventId)
                    // Unlike the exposure event, the click event carries page_id and has no
                    // exposure_type or pre_mod_name.
                    put("page_id", "HOME")
                    put("mod_name", "FULL_IMAGE_MOUDLE")
                    put("mod_url", module?.action?.url ?: "")
                    put("mod_res", module?.mediaUrl ?: "")
                    put("pre_page_url", "splash")
                    put("exposure_time", timeConsuming)
                    put("start_source", appService?.startSource)
                }
            )

    }

    private fun logHomeExpose(module: HomeFixedBannerVModule?) {
        // Returns on null, so the start time below is read without a fallback.
        module ?: return
        val nearxAnalytics = NearxAnalytics.HOME_EXPOSE
        val curMill = System.currentTimeMillis()
        val timeConsuming = curMill - module.pageStartMills
        TrackApi.getInstance(20330L)
            .track(
                nearxAnalytics.typeId,
                nearxAnalytics.eventId,
                JSONObject().apply {
                    put(nearxAnalytics.typeId, nearxAnalytics.eventId)
                    put("exposure_type", "MOD")
                    put("mod_name", "FULL_IMAGE_MOUDLE")
                    put("mod_url", module.action?.url ?: "")
                    put("mod_res", module.mediaUrl ?: "")
                    put("pre_mod_name", "bottom_button")
                    put("pre_page_url", "splash")
                    put("exposure_time", timeConsuming)
                    put("start_source", appService?.startSource)
                }
            )

    }
}
