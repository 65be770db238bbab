/*
 * Binds a home-feed UI model to its layout by setting the model's data, the shared action handler
 * and the holder's adapter position as binding variables.
 */
package com.oplus.community.common.ui.base

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.oplus.community.common.ui.BR
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.umviewholder.HomeThreadsPageUiModel

/**
 * The standard base view holder, add handler binding
 */
open class HomeUiModelBaseViewHolder<DB : ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int,
    val handler: IThreadsActionHandler,
) : BaseBindingHolder<HomeThreadsPageUiModel<*>, DB>(parent, layoutResId) {

    override fun onBindingView(bean: HomeThreadsPageUiModel<*>) {
        dataBinding?.setVariable(BR.data, bean.data)
        dataBinding?.setVariable(BR.handler, handler)
        // The position is read at bind time, so a later move without a rebind leaves it stale.
        dataBinding?.setVariable(BR.position, bindingAdapterPosition)
    }

}
