/*
 * Binds the generic empty/error row. After the base binding, it connects loadStateLayout to the
 * action handler: both retry actions call refreshUi, and the shown state comes from getLoadState.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutEmptyViewBinding

class EmptyDataViewHolder(
    parent: ViewGroup,
    handlerI: IThreadsActionHandler
) : HomeUiModelBaseViewHolder<LayoutEmptyViewBinding>(
    parent,
    R.layout.layout_empty_view,
    handlerI
) {
    override fun onBindingView(bean: HomeThreadsPageUiModel<*>) {
        super.onBindingView(bean)
        dataBinding?.loadStateLayout?.apply {
            setEmptyRetry {
                // The qualified this@EmptyDataViewHolder makes handler refer to the holder's field
                // and not to any member of the loadStateLayout receiver.
                this@EmptyDataViewHolder.handler.refreshUi()
            }
            setErrorRetry {
                this@EmptyDataViewHolder.handler.refreshUi()
            }
            // The state is read once per bind, so a later load state change shows only after the
            // row is bound again.
            setState(this@EmptyDataViewHolder.handler.getLoadState())
        }
    }
}
