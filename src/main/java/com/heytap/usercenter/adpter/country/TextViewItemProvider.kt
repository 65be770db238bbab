/*
 * Binds plain-text country rows: onViewHolderCreated attaches a data binding to each new row view,
 * and convert fetches it and supplies the entity's textViewEntity.
 */
package com.heytap.usercenter.adpter.country

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.usercenter.R
import com.heytap.usercenter.data.enetity.CountryPickerEntity
import com.heytap.usercenter.databinding.ItemCountryTextViewBinding
import androidx.databinding.ViewDataBinding

class TextViewItemProvider : BaseItemProvider<CountryPickerEntity>() {

    override val itemViewType: Int by lazy { CountryPickerEntity.ItemType.TEXT.value }
    override val layoutId: Int by lazy { R.layout.item_country_text_view }

    override fun convert(helper: BaseViewHolder, item: CountryPickerEntity) {
        val binding = DataBindingUtil.getBinding<ItemCountryTextViewBinding>(helper.itemView)
        binding?.data = item.textViewEntity
        // Applies the new data at once rather than on the next frame, so a recycled row does not
        // show the previous entry's text.
        binding?.executePendingBindings()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Without this binding, getBinding in convert returns null and the row stays unbound.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
