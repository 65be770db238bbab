/*
 * BaseQuickAdapter inflates the swatch layout for each holder, and convert puts the entity on that
 * holder's data binding.
 */
package com.heytap.store.product.views.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.product.R
import com.heytap.store.product.databinding.ItemProductListColorPickerBinding
import com.heytap.store.product.entity.ProductColorPickerEntity

/** The colour choices of a product in the product list, one bound swatch each. */
class ProductColorPickerAdapter :
    BaseQuickAdapter<ProductColorPickerEntity, BaseDataBindingHolder<ItemProductListColorPickerBinding>>(R.layout.item_product_list_color_picker) {

    override fun convert(holder: BaseDataBindingHolder<ItemProductListColorPickerBinding>, item: ProductColorPickerEntity) {
        holder.dataBinding?.entity = item
        // Applies the binding now instead of on the next frame, so a reused holder doesn't show
        // the previous colour.
        holder.dataBinding?.executePendingBindings()
    }
}
