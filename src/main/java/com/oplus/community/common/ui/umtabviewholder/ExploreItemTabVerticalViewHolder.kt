/*
 * Sizes each vertical explore tab cell so that a row of them fills the screen width less 6dp on
 * each side. onBindingView changes the width of llVertical before it calls the base binding. The
 * divisor comes from getWidthOfMultiple, which reads totalCount only from an
 * ExploreTabVerticalUiModel.
 */
package com.oplus.community.common.ui.umtabviewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutExploreItemTabVerticalBinding
import com.oplus.community.common.ui.umviewholder.ExploreTabVerticalUiModel
import com.oplus.community.common.ui.umviewholder.HomeThreadsPageUiModel
import com.oplus.community.common.utils.dp2px
import com.oplus.community.common.utils.getScreenWidth

class ExploreItemTabVerticalViewHolder(
    parent: ViewGroup,
    handler: IThreadsActionHandler
) : HomeUiModelBaseViewHolder<LayoutExploreItemTabVerticalBinding>(
    parent,
    R.layout.layout_explore_item_tab_vertical,
    handler
) {
    override fun onBindingView(bean: HomeThreadsPageUiModel<*>) {
        dataBinding?.llVertical?.apply {
            val params = layoutParams
            // The width is integer division of the screen width minus 12dp by the count. For
            // example, 720px minus 24px, with totalCount 2, gives 348px per cell.
            params.width = (context.getScreenWidth() - context.dp2px(6f) * 2) / getWidthOfMultiple(bean)
            // Writing the params back through the setter makes the view lay out again, so the new
            // width takes effect.
            layoutParams = params
        }
        super.onBindingView(bean)
    }

    /**
     * Every other model type falls back to 1, which gives one cell the whole available width.
     */
    private fun getWidthOfMultiple(bean: HomeThreadsPageUiModel<*>): Int = when (bean) {
        is ExploreTabVerticalUiModel -> {
            bean.data.totalCount
        }
        else -> 1
    }
}
