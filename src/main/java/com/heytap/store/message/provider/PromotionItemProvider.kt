/*
 * Renders a promotion message row in a multi-type list adapter. It copies a MessageEntity into a
 * NotificationIEntity and hands that to the bound promotion view. Tapping the row does five
 * things: it runs the message action, lowers the unread counter if the row was unread, asks
 * MessageVModel to mark the message read, redraws the row as read, and sends a click event. Each
 * attach to the window sends an exposure event. Both events start from the shared payload built by
 * getReportJson.
 */
package com.heytap.store.message.provider

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.action
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.message.component.message.MessageEntity
import com.heytap.store.message.component.message.NotificationIEntity
import com.heytap.store.message.component.message.ReadType
import com.heytap.store.message.enums.MessageEventType
import com.heytap.store.message.enums.MessageStyle
import com.heytap.store.message.helper.MessageHelper
import com.heytap.store.message.impl.R
import com.heytap.store.message.impl.databinding.ItemPromotionMessageBinding
import com.heytap.store.base.core.util.DateUtil
import com.heytap.store.message.viewmodel.MessageVModel
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import org.json.JSONObject

class PromotionItemProvider(val messageVModel: MessageVModel) :
    BaseItemProvider<MessageEntity>() {

    private val itemType by lazy {
        MessageStyle.PROMOTION.value
    }

    private val layoutRes by lazy {
        R.layout.item_promotion_message
    }

    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * Captured once when the provider is built, so every exposure_time is the time since
     * construction, not since the row appeared; a tap 5000 ms after construction reports 5000.
     */
    private val startMills = System.currentTimeMillis()

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: MessageEntity) {
        val binding = DataBindingUtil.getBinding<ItemPromotionMessageBinding>(helper.itemView)
        val entity = NotificationIEntity().apply {
            createTime = item.createTime
            content = item.content
            status = item.status
            // The existing image object is filled in place; each field becomes null when
            // item.image is null.
            image.apply {
                imageUrl = item.image?.imageUrl
                count = item.image?.count
                sceneType = item.image?.sceneType
            }
            title = item.title
            // Only an explicit style of 0 turns isShowData off; a null style or any other value
            // keeps it on.
            isShowData = item.style == null || item.style != 0
            // showTime stays null when createTime is null; otherwise createTime is read as a Long
            // timestamp and formatted by DateUtil.
            showTime = item.createTime?.toLong()?.let { DateUtil.formatSystemMessageDate(it) }
        }

        binding?.promotionView?.setData(entity)
        binding?.promotionView?.setOnClickListener {
            // The action is resolved against the row's context and runs only if both the action
            // and the resolved function are non-null.
            val actionFun = item.action?.action(helper.itemView.context)
            actionFun?.invoke()
            // Checks the status captured in this binding's entity; after the first tap it becomes
            // READ, so later taps on the same binding do not decrement again.
            if (entity.status != null && entity.status == ReadType.UNREAD.value) {
                MessageHelper.get().subtractMessageCount()
            }
            // A null messageId is sent as an empty string; success is ignored, and errors go to
            // RxAction.errorPrint tagged "setMessageRead".
            messageVModel.setMessageRead(
                item.messageId ?: ""
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("setMessageRead"))
            // The row is redrawn as read at once, without waiting for the read request to finish.
            entity.status = ReadType.READ.value
            binding.promotionView.setData(entity)
            // The position is read at tap time, so it reflects where the row sits now.
            onEventReportClick(helper.adapterPosition, item)
        }
    }

    /**
     * The previous page and the start source fall back to an empty string when AppService or its
     * value is null.
     */
    private fun getReportJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("pre_page_url", appService?.previousPage ?: "")
        jsonObject.put("exposure_time", (System.currentTimeMillis() - startMills))
        jsonObject.put("start_source", appService?.startSource ?: "")
        return jsonObject
    }

    private fun onEventReportClick(pos: Int, message: MessageEntity?) {
        val analyticsPage = NearxAnalytics.MESSAGE_CLICK
        val jsonObject = getReportJson()
        // The event's typeId is stored as a key whose value is its eventId, alongside passing both
        // to track.
        jsonObject.put(
            analyticsPage.typeId,
            analyticsPage.eventId
        )
        // card_pos is 1-based: the row at adapter position 0 reports 1.
        jsonObject.put("card_pos", (pos + 1))
        jsonObject.put("card_res", message?.image?.imageUrl ?: "")
        // With org.json, putting a null title leaves card_cont out of the payload.
        jsonObject.put("card_cont", message?.title)
        jsonObject.put("mod_name", MessageEventType.PROMOTION.value)
        jsonObject.put("card_url", message?.action?.url ?: "")
        // A missing AppService makes tracking use app id 0.
        TrackApi.getInstance(appService?.trackAppID ?: 0).track(
            analyticsPage.typeId,
            analyticsPage.eventId,
            jsonObject
        )
    }

    private fun onEventReportExposure(pos: Int, message: MessageEntity?) {
        val analyticsPage = NearxAnalytics.MESSAGE_EXPOSE
        val jsonObject = getReportJson()
        jsonObject.put(
            analyticsPage.typeId,
            analyticsPage.eventId
        )
        // The exposure payload matches the click payload except for the event ids and this
        // exposure_type field.
        jsonObject.put("exposure_type", "CARD")
        jsonObject.put("card_pos", (pos + 1))
        jsonObject.put("card_res", message?.image?.imageUrl ?: "")
        jsonObject.put("card_cont", message?.title)
        jsonObject.put("mod_name", MessageEventType.PROMOTION.value)
        jsonObject.put("card_url", message?.action?.url ?: "")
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
        // If the position has no item, or the item is not a MessageEntity, data is null and the
        // event is still sent with empty card_res and card_url; every re-attach sends another
        // exposure.
        val data = getAdapter()?.getItemOrNull(holder.adapterPosition) as? MessageEntity
        onEventReportExposure(holder.adapterPosition,data)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // convert relies on this binding; without it getBinding returns null and convert leaves
        // the row untouched.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

}
