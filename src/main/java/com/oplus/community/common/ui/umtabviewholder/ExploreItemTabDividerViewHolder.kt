/*
 * Supplies the explore tab divider row by handing its layout and the action handler to
 * HomeUiModelBaseViewHolder. It overrides nothing, so all binding comes from the base class.
 */
package com.oplus.community.common.ui.umtabviewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutExploreItemTabDividerBinding

class ExploreItemTabDividerViewHolder(
    parent: ViewGroup,
    handler: IThreadsActionHandler
) : HomeUiModelBaseViewHolder<LayoutExploreItemTabDividerBinding>(
    parent,
    R.layout.layout_explore_item_tab_divider,
    handler
)
