/*
 * Renders home-page carousel slides into one item layout and turns taps on them into tracked
 * navigation. The banner library calls onCreateHolder to inflate each page, then onBindView to
 * fill the cover image, the texts, the prices, an optional bottom strip and a buy button, and to
 * attach two click listeners. Each listener first calls logHomeClick, which reports the click to
 * TrackApi and to the app service, and then calls onItemClick, which runs the slide's action. All
 * clicks share the module's page start time and the lazily fetched appService.
 */
package com.heytap.store.home.component.banner

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.bean.ActionResponse.Companion.createActionCallback
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.FontColorUtil
import com.heytap.store.home.R
import com.heytap.store.home.enums.BannerStyle
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.SlideShowMediaResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import com.youth.banner.adapter.BannerAdapter
import org.json.JSONObject
import top.defaults.drawabletoolbox.DrawableBuilder

/**
 * module is only read for pageStartMills when a click is logged; when it is null, the reported
 * exposure time comes out near zero.
 */
class HomeBannerAdapter(
    val module: HomepageModuleResponse?,
    datas: List<SlideShowMediaResponse>
) : BannerAdapter<SlideShowMediaResponse, HomeBannerAdapter.BannerViewHolder>(datas) {

    /**
     * Looked up on first access and may stay null, so every use is null-safe; without it, no app
     * event is sent.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * Needed because getColor(id, theme) with a theme argument exists only from API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindView(
        holder: BannerViewHolder?,
        data: SlideShowMediaResponse?,
        position: Int,
        size: Int
    ) {
        // A null holder skips binding entirely; a null data still binds, hiding the optional texts
        // and clearing the button text.
        val itemView = holder?.itemView ?: return
        val context = itemView.context
        // A tap on the content area does nothing unless the slide has an action; it is logged as a
        // "picture" click with the fixed text "banner".
        itemView.findViewById<ConstraintLayout>(R.id.cly_content)?.setOnClickListener {
            data?.action?.let {
                logHomeClick(position, data, it, "banner", data.title, "picture")
                onItemClick(context, it)
            }
        }
        val ivCover = itemView.findViewById<AppCompatImageView>(R.id.iv_cover)
        // A missing cover URL becomes "" so Glide still gets a request; the strip image below is
        // given the raw URL, which may be null.
        Glide.with(context).load(data?.media?.mediaUrl ?: "").into(ivCover)
        val tvTitle = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
        setText(tvTitle, data?.title)
        val tvSlogan = itemView.findViewById<AppCompatTextView>(R.id.tv_slogan)
        setText(tvSlogan, data?.slogan)
        val tvDesc = itemView.findViewById<AppCompatTextView>(R.id.tv_desc)
        setText(tvDesc, data?.description)
        val tvCurrentPrice = itemView.findViewById<AppCompatTextView>(R.id.tv_current_price)
        setText(tvCurrentPrice, data?.currentPrice)
        val tvOriginalPrice = itemView.findViewById<AppCompatTextView>(R.id.tv_original_price)
        setText(tvOriginalPrice, data?.priceDescription)
        // The true branch assigns the paint flags outright, while the false branch clears only the
        // strike-through bit and keeps the rest. Both branches are needed because holders are
        // reused, so a struck price would otherwise carry over to the next slide.
        if (data?.unDeLinePriceDesc == true) {
            tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            tvOriginalPrice.paintFlags =
                tvOriginalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        val clBank = itemView.findViewById<ConstraintLayout>(R.id.cl_bank)
        // The strip shows only when showBlackLine is exactly true; a null slide or a null flag
        // hides it.
        clBank.visibility = if (data?.showBlackLine == true) View.VISIBLE else View.GONE
        val ivBank = itemView.findViewById<AppCompatImageView>(R.id.iv_bank)
        Glide.with(context).load(data?.blackLineMedia?.mediaUrl).into(ivBank)
        // Unlike setText below, these two texts hide only when null or empty, so whitespace-only
        // text stays visible.
        itemView.findViewById<AppCompatTextView>(R.id.bank_title).apply {
            text = data?.blackLineText
            visibility = if (data?.blackLineText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        itemView.findViewById<AppCompatTextView>(R.id.bank_dec).apply {
            text = data?.blackLineTextTwo
            visibility = if (data?.blackLineTextTwo.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // A null style, or one matching neither DARK nor LIGHT, leaves the colours as they were,
        // which on a reused holder are the previous slide's colours.
        when (data?.style) {
            BannerStyle.DARK.style -> {
                tvTitle.setTextColor(context.resources.getColor(R.color.color_F2FFFFFF, null))
                tvSlogan.setTextColor(context.resources.getColor(R.color.color_8CFFFFFF, null))
                tvDesc.setTextColor(context.resources.getColor(R.color.color_F2FFFFFF, null))
                tvCurrentPrice.setTextColor(context.resources.getColor(R.color.color_F2FFFFFF, null))
                tvOriginalPrice.setTextColor(context.resources.getColor(R.color.color_8CFFFFFF, null))
            }
            BannerStyle.LIGHT.style -> {
                tvTitle.setTextColor(context.resources.getColor(R.color.color_F2000000, null))
                tvSlogan.setTextColor(context.resources.getColor(R.color.color_8C000000, null))
                tvDesc.setTextColor(context.resources.getColor(R.color.color_F2000000, null))
                tvCurrentPrice.setTextColor(context.resources.getColor(R.color.color_F2000000, null))
                tvOriginalPrice.setTextColor(context.resources.getColor(R.color.color_8C000000, null))
            }
        }
        val btn = itemView.findViewById<AppCompatButton>(R.id.tv_buy_button)
        val buttonAction = data?.buttonAction
        // The button shows only when the action has non-empty text, but its listener is attached
        // in every case.
        btn.visibility =
            if (buttonAction?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        btn.text = buttonAction?.text
        btn.setTextColor(
            FontColorUtil.getFontColor(
                R.color.color_F2000000,
                buttonAction?.fontColor
            )
        )
        btn.background = getButtonBgDrawable(buttonAction?.buttonColor)
        // Logged as a "button" click, with the button text as element_name and the slide title as
        // banner_name.
        btn.setOnClickListener {
            logHomeClick(position, data, buttonAction, buttonAction?.text, data?.title, "button")
            onItemClick(context, buttonAction)
        }
    }

    /**
     * parent must be non-null, since parent!! throws otherwise. The view is inflated without
     * attaching it, because the RecyclerView adds it itself.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent!!.context)
                .inflate(R.layout.home_banner_item_content, parent, false)
        )
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Builds a rounded rectangle with a dp_36 corner radius, filled with the colour that
     * FontColorUtil returns for the server buttonColor and the color_7BFB84 resource.
     */
    private fun getButtonBgDrawable(buttonColor: String?): Drawable {
        return DrawableBuilder()
            .rectangle()
            .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_36))
            .solidColor(
                FontColorUtil.getFontColor(
                    R.color.color_7BFB84,
                    buttonColor
                )
            )
            .build()
    }

    private fun logHomeClick(
        position: Int,
        data: SlideShowMediaResponse?,
        action: ActionResponse?,
        text: String?,
        title: String?,
        buttonName: String
    ) {
        //自定义埋点
        var analytics = NearxAnalytics.HOME_CLICK
        // This is the time elapsed since the page started. For example, a page that started 4000
        // ms before the tap reports 4000. With no start time, both sides read the clock at almost
        // the same moment, so the result is about 0.
        var time = System.currentTimeMillis() - (module?.pageStartMills
            ?: System.currentTimeMillis())
        var jsonObject = JSONObject()
        // The event type id is used as the key and the event id as its value.
        jsonObject.put(analytics.typeId, analytics.eventId)
        jsonObject.put("page_id", "HOME")
        jsonObject.put("page_name", "HOME")
        jsonObject.put("element_name", text)
        jsonObject.put("mod_name", "SLIDESHOW_IMAGE_MOUDLE")
        // The position is sent as a string, for example "2", and the same form is used for the
        // second event below.
        jsonObject.put("mod_pos", position.toString())
        jsonObject.put("mod_url", action?.url)
        jsonObject.put("mod_res", data?.media?.mediaUrl ?: "")
        jsonObject.put("pre_page_url", "splash")
        jsonObject.put("exposure_time", time)
        jsonObject.put("start_source", appService?.startSource)
        // The track call is built from the same typeId and eventId that were written into the
        // payload.
        TrackApi.getInstance(20330).track(
            analytics.typeId,
            analytics.eventId,
            jsonObject
        )
        // An absent service counts as logged out. In that case the onEvent call below is also
        // skipped.
        val isLogin = appService?.isLogin() ?: false
        appService?.onEvent(
            "Home_Top_Banner_Click",
            mapOf(
                "current_screen" to "Homepage",
                "banner_name" to (title ?: ""),
                "position" to position.toString(),
                "link_site" to (action?.url ?: ""),
                "button_name" to buttonName,
                "status" to isLogin.toString()
            ).toMutableMap()
        )
    }

    private fun onItemClick(
        context: Context,
        actionResponse: ActionResponse?
    ) {
        // The callback is built and then invoked at once. What a null action does is up to
        // createActionCallback.
        ActionResponse.createActionCallback(
            actionResponse, context
        ).invoke()
    }

    /**
     * Visibility is set in both branches because views are reused, so a field hidden for one slide
     * must be shown again for the next one that has text.
     */
    private fun setText(textView: AppCompatTextView, content: String?) {
        if (content.isNullOrBlank()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            // "&#10;" in server text is turned into a real line break. For example, "A&#10;B"
            // shows as two lines.
            textView.text = content.replace("&#10;", "\n")
        }
    }
}
