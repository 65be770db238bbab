/*
 * Each holder inflates the tag layout, and convert gives the bound layout its ProductTag.
 */
package com.heytap.store.product.views.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.product.R
import com.heytap.store.product.databinding.ItemProductListTagBinding
import com.heytap.store.product.entity.ProductTag

/** The tags of a product in the product list, one bound row each. */
class ProductTagAdapter :
    BaseQuickAdapter<ProductTag, BaseDataBindingHolder<ItemProductListTagBinding>>(R.layout.item_product_list_tag) {

    override fun convert(holder: BaseDataBindingHolder<ItemProductListTagBinding>, item: ProductTag) {
        // A holder without a binding is left untouched.
        holder.dataBinding?.data = item
        // Binds at once, so a recycled row shows the new tag in this layout pass.
        holder.dataBinding?.executePendingBindings()
    }
}
