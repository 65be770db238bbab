/*
 * Shows the message page as a mixed list of MessageEntity rows. Four item providers are registered
 * at construction, and getItemType turns each row's style value into the view type that selects
 * the provider that binds it.
 */
package com.heytap.store.message.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.heytap.store.message.component.message.MessageEntity
import com.heytap.store.message.enums.MessageStyle
import com.heytap.store.message.provider.NotificationItemProvider
import com.heytap.store.message.provider.PromotionItemProvider
import com.heytap.store.message.provider.TitleItemProvider
import com.heytap.store.message.provider.WhatsAppItemProvider
import com.heytap.store.message.viewmodel.MessageVModel

class MessagePageModuleListAdapter(messageVModel: MessageVModel) : BaseProviderMultiAdapter<MessageEntity>() {

    init {
        addItemProvider(TitleItemProvider())
        // The notification and promotion providers share the same view model, while the title and
        // WhatsApp providers get none.
        addItemProvider(NotificationItemProvider(messageVModel))
        addItemProvider(PromotionItemProvider(messageVModel))
        addItemProvider(WhatsAppItemProvider())
    }

    override fun getItemType(data: List<MessageEntity>, position: Int): Int {
        val style = data[position].style
        return when {
            style == MessageStyle.TITLE.value -> MessageStyle.TITLE.value
            style == MessageStyle.NOTIFICATION.value -> MessageStyle.NOTIFICATION.value
            style == MessageStyle.PROMOTION.value -> MessageStyle.PROMOTION.value
            // Rows without a date reuse the promotion view type, so one provider draws both kinds;
            // any other style value yields -1.
            style == MessageStyle.NOT_DATE_PROMOTION.value -> MessageStyle.PROMOTION.value
            style == MessageStyle.WHATSAPP_PROMOTION.value -> MessageStyle.WHATSAPP_PROMOTION.value
            else -> -1
        }
    }

}
