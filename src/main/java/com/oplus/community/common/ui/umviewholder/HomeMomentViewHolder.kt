/*
 * Creates the view holder for moment posts. It sets the date formatter once, when the holder is
 * built, and sets the lifecycle owner again on each bind after the base class has bound the item.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.ui.BR
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutCircleThreadMomentItemBinding

class HomeMomentViewHolder(
    parent: ViewGroup,
    handlerI: IThreadsActionHandler,
    dateFormats: DateFormats,
    val owner: LifecycleOwner
) : HomeUiModelBaseViewHolder<LayoutCircleThreadMomentItemBinding>(parent, R.layout.layout_circle_thread_moment_item,handlerI) {
    init {
        // Set once, because the formatter is the same for every item this holder shows.
        dataBinding?.dateFormats = dateFormats
    }

    override fun onBindingView(bean: HomeThreadsPageUiModel<*>) {
        super.onBindingView(bean)
        // This runs after the base bind, so the owner variable is in place for the item just
        // bound.
        dataBinding?.setVariable(BR.owner, owner)
    }
}
