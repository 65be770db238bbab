/*
 * Base holder for the rows of thread and comment details. It inflates the given layout and, on
 * each bind, sets the item as the data variable and the shared handler. Subclasses override
 * onBindingView and call super before their own binding.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.oplus.community.common.ui.base.BaseBindingHolder
import com.oplus.community.shorts.BR
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * The common view holder class of comment type item
 *
 * @param DB the type for [ViewDataBinding]
 */
open class ThreadsBaseViewHolder<DB: ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int,
    val handler: RichArticleItemHandler,
) : BaseBindingHolder<ThreadDetailsItemUiModel, DB>(parent, layoutResId) {

    /**
     * Both variables are set on every bind, so a recycled holder shows the new item and keeps the
     * same handler.
     */
    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        dataBinding?.setVariable(BR.data, bean)
        dataBinding?.setVariable(BR.handler, handler)
    }
}
