/*
 * Supplies the section-title row type to the EU country picker's multi-type adapter. It claims the
 * SECTION_TITLE view type, inflates item_eu_section_title, attaches a data binding when the holder
 * is created and rebinds the entity on each convert.
 */
package com.heytap.store.view.adapter.eu

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.R
import com.heytap.store.databinding.ItemEuSectionTitleBinding

/**
 * 欧盟国家选择器 区标题
 */
class EUSectionTitleProvider() : BaseItemProvider<EUCountryPickerEntity>() {

    override val itemViewType: Int by lazy {
        EUCountryPickerEntity.ItemType.SECTION_TITLE.value
    }

    override val layoutId: Int by lazy {
        R.layout.item_eu_section_title
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The binding must be attached here, because convert only looks up an existing binding and
        // skips the data update when none is found.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: EUCountryPickerEntity) {
        DataBindingUtil.getBinding<ItemEuSectionTitleBinding>(helper.itemView)?.apply {
            data = item
            executePendingBindings()
        }
        // item 无障碍
        helper.itemView.contentDescription = item.sectionTitle
    }

}
