/*
 * Binds each tag string of a coupon to the text view of one coupon_tag_item row.
 */
package com.heytap.store.home.component.coupon

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.home.R
import com.heytap.store.home.databinding.CouponTagItemBinding

/**
 * The tags of a coupon (trade-in, employee, app exclusive), one text each.
 */
class CouponTagAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<CouponTagItemBinding>>(R.layout.coupon_tag_item) {

    override fun convert(holder: BaseDataBindingHolder<CouponTagItemBinding>, item: String) {
        // A row without a data binding is left unchanged.
        holder.dataBinding?.tvTag?.text = item
    }
}
