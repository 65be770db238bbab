/*
 * Binds a sort label row. It passes the model's ThreadsSortBean and the holder's action handler
 * into the layout's binding variables, then runs the base binding.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import com.oplus.community.common.entity.ThreadsSortBean
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutCircleSortLabelItemBinding

class CircleSortLabelViewHolder(
    parent: ViewGroup,
    handler: IThreadsActionHandler
) : HomeUiModelBaseViewHolder<LayoutCircleSortLabelItemBinding>(
    parent,
    R.layout.layout_circle_sort_label_item,
    handler
) {
    override fun onBindingView(bean: HomeThreadsPageUiModel<*>) {
        (bean.data as? ThreadsSortBean)?.let {
            dataBinding?.sortType = it
            dataBinding?.handler = handler
        }
        super.onBindingView(bean)
    }
}
