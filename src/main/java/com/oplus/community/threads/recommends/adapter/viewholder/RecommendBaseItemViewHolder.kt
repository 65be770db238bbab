/*
 * Base view holder for recommendation list rows. It binds the item model, the shared handler and
 * the row's adapter position into the layout's data, handler and position variables. Subclasses
 * adjust their views first and then call this method.
 */
package com.oplus.community.threads.recommends.adapter.viewholder

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import com.oplus.community.common.ui.base.BaseBindingHolder
import com.oplus.community.shorts.BR
import com.oplus.community.threads.recommends.entity.IRecommendHandler
import com.oplus.community.threads.recommends.entity.uimodel.BaseRecommendItemUiModel

open class RecommendBaseItemViewHolder<DB : ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int,
    val handler: IRecommendHandler
) : BaseBindingHolder<BaseRecommendItemUiModel, DB>(
    parent,
    layoutResId
) {
    override fun onBindingView(bean: BaseRecommendItemUiModel) {
        dataBinding?.setVariable(BR.data, bean)
        dataBinding?.setVariable(BR.handler, handler)
        // The position is read once at bind time and stays unchanged until the row is rebound.
        dataBinding?.setVariable(BR.position, bindingAdapterPosition)
    }
}
