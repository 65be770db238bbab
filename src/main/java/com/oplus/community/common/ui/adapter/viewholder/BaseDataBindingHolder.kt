/*
 * A view holder that binds its item view with DataBindingUtil once, at construction, and keeps the
 * result in dataBinding.
 */
package com.oplus.community.common.ui.adapter.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 可以给 viewHolder 设置 DataBinding.
 *
 */
open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) :
    BaseViewHolder(view) {
    val dataBinding: BD? = DataBindingUtil.bind(view)
}
