/*
 * Turns each notification-style MessageEntity into a NotificationIEntity for the row's
 * notificationView and handles taps on that view. onViewHolderCreated binds the layout once, so
 * convert can later fetch the same binding from the item view. On a tap, convert runs the
 * message's action and lowers the unread badge count if the row was still unread. It then asks the
 * shared MessageVModel to mark the message read and redraws the row as read.
 */
package com.heytap.store.message.provider

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.DateUtil
import com.heytap.store.businessbase.bean.action
import com.heytap.store.message.helper.MessageHelper
import com.heytap.store.message.component.message.MessageEntity
import com.heytap.store.message.component.message.NotificationIEntity
import com.heytap.store.message.component.message.ReadType
import com.heytap.store.message.enums.MessageStyle
import com.heytap.store.message.impl.R
import com.heytap.store.message.impl.databinding.ItemNotificationMessageBinding
import com.heytap.store.message.viewmodel.MessageVModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

/**
 * Renders notification messages (orders, services) for the message list; a tap runs the message's
 * action and marks it read through the shared messageVModel, like [PromotionItemProvider].
 */
class NotificationItemProvider(val messageVModel: MessageVModel) : BaseItemProvider<MessageEntity>() {

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: MessageEntity) {
        // Returns the binding attached in onViewHolderCreated. If it is null, the row is neither
        // filled nor clickable, because every later step goes through binding?.
        val binding = DataBindingUtil.getBinding<ItemNotificationMessageBinding>(helper.itemView)
        val entity = NotificationIEntity().apply {
            createTime = item.createTime
            content = item.content
            status = item.status
            // image is filled in place rather than replaced. A null item.image leaves all three of
            // its fields null.
            image.apply {
                imageUrl = item.image?.imageUrl
                count = item.image?.count
                sceneType = item.image?.sceneType
            }
            title = item.title
            // A null createTime leaves showTime null, so only rows with a time get a formatted
            // date.
            showTime = item.createTime?.toLong()?.let { DateUtil.formatSystemMessageDate(it) }
        }
        binding?.notificationView?.setData(entity)
        binding?.notificationView?.setOnClickListener {
            item.action?.action(helper.itemView.context)?.invoke()
            // entity.status is tested before it is set to READ below, so a second tap on the same
            // row does not lower the count again.
            if (entity.status == ReadType.UNREAD.value) {
                MessageHelper.get().subtractMessageCount()
            }
            // The result is ignored and an error is only printed. The read state below is set
            // straight away, without waiting for this request.
            messageVModel.setMessageRead(item.messageId ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("setMessageRead"))
            entity.status = ReadType.READ.value
            // item is updated as well as entity, so when convert runs again for this row, it
            // copies READ and the row stays read.
            item.status = ReadType.READ.value
            // binding is known to be non-null here, because this listener is only set through
            // binding?.
            binding.notificationView.setData(entity)
        }
    }

    /**
     * The multi-type adapter sends entities of the NOTIFICATION style to this provider.
     */
    override val itemViewType: Int
        get() = MessageStyle.NOTIFICATION.value

    override val layoutId: Int
        get() = R.layout.item_notification_message

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
