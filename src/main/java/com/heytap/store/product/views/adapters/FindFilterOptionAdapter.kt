/*
 * Binds filter option rows and marks as selected the one whose id equals a stored selection id.
 */
package com.heytap.store.product.views.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.product.R
import com.heytap.store.product.databinding.ItemFindFilterOptionProductBinding
import com.heytap.store.product.entity.FilterOptionEntity

class FindFilterOptionAdapter:
    BaseQuickAdapter<FilterOptionEntity, BaseDataBindingHolder<ItemFindFilterOptionProductBinding>>(R.layout.item_find_filter_option_product, null) {
    private var selectId = -1

    override fun convert(holder: BaseDataBindingHolder<ItemFindFilterOptionProductBinding>, item: FilterOptionEntity) {
        // Overwrites the item's flag on every bind, so only the row whose id matches stays
        // selected.
        item.isSelected = selectId == item.id
        val binding = holder.dataBinding
        binding?.data = item
        binding?.executePendingBindings()
    }

    /**
     * Does not notify the adapter; the new selection shows only once rows are rebound.
     */
    fun setCurrentSelectItem(id: Int) {
        this.selectId = id
    }
}
