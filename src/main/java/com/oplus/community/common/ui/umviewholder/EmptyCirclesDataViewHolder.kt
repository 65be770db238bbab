/*
 * Shows the empty-circles view and wires its explore button. The base binding runs first, then a
 * click listener is set on tvGoExplore.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutEmptyCirclesViewBinding
import com.therouter.TheRouter

class EmptyCirclesDataViewHolder(
    parent: ViewGroup,
    handlerI: IThreadsActionHandler
) : HomeUiModelBaseViewHolder<LayoutEmptyCirclesViewBinding>(
    parent,
    R.layout.layout_empty_circles_view,
    handlerI
) {
    override fun onBindingView(bean: HomeThreadsPageUiModel<*>) {
        super.onBindingView(bean)
        // The listener is replaced on each bind, so a reused holder never stacks listeners.
        dataBinding?.tvGoExplore?.setOnClickListener {
            // It opens the "circle/allList" route through TheRouter, using the clicked view's
            // context.
            TheRouter.build("circle/allList").navigation(it.context)
        }
    }
}
