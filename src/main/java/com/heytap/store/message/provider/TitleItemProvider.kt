/*
 * Renders a section header row for TITLE-style messages. The row view is data-bound when its
 * holder is created, and each convert writes the message's moduleTitle into the title text.
 */
package com.heytap.store.message.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.message.component.message.MessageEntity
import com.heytap.store.message.enums.MessageStyle
import com.heytap.store.message.impl.R
import com.heytap.store.message.impl.databinding.ItemTitleMessageBinding

class TitleItemProvider : BaseItemProvider<MessageEntity>() {

    private val itemType by lazy {
        MessageStyle.TITLE.value
    }

    private val layoutRes by lazy {
        R.layout.item_title_message
    }

    override fun convert(helper: BaseViewHolder, item: MessageEntity) {
        val binding = DataBindingUtil.getBinding<ItemTitleMessageBinding>(helper.itemView)
        // Nothing is set when the binding is missing; a null moduleTitle shows as empty text.
        binding?.tvTitle?.text = item.moduleTitle
    }

    override val itemViewType: Int
        get() = itemType

    override val layoutId: Int
        get() = layoutRes

    /**
     * Without this bind, getBinding in convert returns null and the title is never shown.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
