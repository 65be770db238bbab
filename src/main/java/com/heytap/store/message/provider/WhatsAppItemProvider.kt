/*
 * Renders a promotion card whose logo, title, body and button text come from the message's
 * commonConfigResponse.configMap. Tapping the card opens the configured button URL through
 * AppService and sends a click event carrying the config title. Each attach to the window sends an
 * exposure event whose button_name is the fixed promotion title string, not the config title. The
 * row view is data-bound when its holder is created so that convert can fetch the binding.
 */
package com.heytap.store.message.provider

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.message.component.message.MessageEntity
import com.heytap.store.message.enums.MessageStyle
import com.heytap.store.message.impl.R
import com.heytap.store.message.impl.databinding.WhatsappPromotionLayoutBinding
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SizeUtils
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class WhatsAppItemProvider : BaseItemProvider<MessageEntity>() {

    private val itemType by lazy {
        MessageStyle.WHATSAPP_PROMOTION.value
    }

    private val layoutRes by lazy {
        R.layout.whatsapp_promotion_layout
    }

    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: MessageEntity) {
        val binding = DataBindingUtil.getBinding<WhatsappPromotionLayoutBinding>(helper.itemView)

        // The header always shows the localized promotion title resource, whatever the message
        // holds.
        binding?.promotionTitle?.text = ResourcesUtils.getResources()
            .getString(R.string.str_Promotion_title)

        // When commonConfigResponse or configMap is null, the logo, title, content and button are
        // not touched and keep what the view already shows.
        item.commonConfigResponse?.configMap?.apply {
            // The logo is loaded only when both the URL and the view exist; two corners get an 8dp
            // radius and the other two none.
            logoUrl?.let { url ->
                binding?.ivLogo?.let { logoView ->
                    ImageLoader.load(url).corners(
                        SizeUtils.dp2px(8.0f),
                        SizeUtils.dp2px(8.0f),
                        0f,
                        0f
                    ).into(logoView, null)
                }
            }

            binding?.tvTitle?.text = title
            // Content is hidden only when textContent is non-null and blank: "  " gives GONE,
            // while null gives VISIBLE with empty text.
            binding?.tvContent?.visibility = if (textContent?.isBlank() == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding?.tvContent?.text = textContent
            binding?.tvButton?.text = buttonText

        }

        // The config is read at tap time; with no config a tap does nothing.
        binding?.llPromotion?.setOnClickListener {
            item.commonConfigResponse?.configMap?.apply {
                // The web page opens only when buttonUrl is non-null, but the click event below is
                // reported either way.
                buttonUrl?.let {
                    appService?.startCommonWebActivity(
                        helper.itemView.context,
                        it
                    )
                }
                onEventReportClick(title)
            }
        }
    }

    private fun onEventReportClick(title: String?) {
        val analyticsPage = NearxAnalytics.MESSAGE_WHATS_APP_CLICK
        val jsonObject = JSONObject()
        jsonObject.put(
            analyticsPage.typeId,
            analyticsPage.eventId
        )
        // A null config title leaves button_name out of the payload.
        jsonObject.put("button_name", title)
        jsonObject.put("module", "MESSAGE")
        // A missing AppService makes tracking use app id 0.
        TrackApi.getInstance(appService?.trackAppID ?: 0).track(
            analyticsPage.typeId,
            analyticsPage.eventId,
            jsonObject
        )
    }

    private fun onEventReportExposure() {
        val analyticsPage = NearxAnalytics.MESSAGE_WHATS_APP_EXP
        val jsonObject = JSONObject()
        jsonObject.put(
            analyticsPage.typeId,
            analyticsPage.eventId
        )
        // Exposure reports the resource title string as button_name, unlike click, which reports
        // the config title.
        jsonObject.put("button_name", ResourcesUtils.getResources()
            .getString(R.string.str_Promotion_title))
        jsonObject.put("module", "MESSAGE")
        TrackApi.getInstance(appService?.trackAppID ?: 0).track(
            analyticsPage.typeId,
            analyticsPage.eventId,
            jsonObject
        )
    }

    override val itemViewType: Int
        get() = itemType

    override val layoutId: Int
        get() = layoutRes

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach, so a card scrolled off and back is reported twice.
        onEventReportExposure()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // convert depends on this binding; without it every field stays unset and no click
        // listener is attached.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
