/*
 * Shows one slide notice as a row that inflates its data-binding layout into itself. setData
 * stores the module, binds it, shows the right arrow when the action has an app URI, wires the row
 * click and focuses and selects the text view. setStyle then recolours the text and icons for a
 * dark or light banner, and it relies on the module that setData stored. A click runs the module's
 * action and then logs a home-click tracking event.
 */
package com.heytap.store.home.component.slideNotice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.action
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.SlideNoticeItemBinding
import com.heytap.store.home.enums.BannerStyle
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class SlideNoticeView : ConstraintLayout {
    private var binding: SlideNoticeItemBinding? = null
    private var module: SlideNoticeModule? = null
    /**
     * Resolved through the router on first use; the value can be null, in which case start_source
     * is sent as null.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(
            AppService::class.java
        )
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.slide_notice_item, this,true)
    }

    /**
     * The action is invoked before logging, and an exception from either is caught and printed. So
     * a failing action means no click is logged, while a null module or action only logs.
     */
    private fun actionClick(context: Context, data: SlideNoticeModule?) {
        try {
            data?.action?.apply {
                action(context)?.invoke()
            }
            logHomeClick(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logHomeClick(data: SlideNoticeModule?) {
        TrackApi.getInstance(20330L)
            .track(NearxAnalytics.HOME_CLICK.typeId , NearxAnalytics.HOME_CLICK.eventId, JSONObject().apply {
                put(NearxAnalytics.HOME_CLICK.typeId , NearxAnalytics.HOME_CLICK.eventId)
                put("page_id", "HOME")
                put("mod_name", "NOTICE_MOUDLE")
                // Falls back to an empty string when the module, its action or its URL is null.
                put("mod_url", data?.action?.url?:"")
                put("pre_page_url","splash")
                put("start_source",appService?.startSource)
            })
    }

    fun setData(module: SlideNoticeModule?){
        this.module = module
        if(module?.action?.appUri!=null && module?.action?.appUri?.isNotEmpty() == true){
            binding?.ivRightArrow?.visibility = View.VISIBLE
        }
        binding?.rlMain?.setOnClickListener {
            actionClick(context, module)
        }
        binding?.data = module
        binding?.tvContent?.apply {
            requestFocus()
            isSelected = true
        }
    }

    fun setStyle(style: String?){
        module?.content?.apply {
            // Nothing is restyled when the text is null or empty, or when the style matches
            // neither banner style. Calling this before setData does nothing, since module is
            // still null then.
            if(get()!=null && get()?.isNotEmpty()==true){
                when(style){
                    BannerStyle.DARK.style->{
                        binding?.tvContent?.setTextColor(ResourcesHelper.getAppColor(R.color.color_8CFFFFFF))
                        binding?.ivIcon?.setImageResource(R.drawable.ic_notice_white)
                        binding?.ivRightArrow?.setImageResource(R.drawable.ic_arrow_right_white_alpha)
                    }
                    BannerStyle.LIGHT.style->{
                        binding?.tvContent?.setTextColor(ResourcesHelper.getAppColor(R.color.color_8C000000))
                        binding?.ivIcon?.setImageResource(R.drawable.ic_notice_black)
                        binding?.ivRightArrow?.setImageResource(R.drawable.ic_arrow_right_black_alpha)

                    }
                }
            }
        }
    }
}
