/*
 * Creates the view holder for a joined circle entry by inflating the joined-circle layout and
 * handing the action handler to the base holder, which does all the binding.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutCircleJoinedItemBinding

class HomeCircleJoinedViewHolder(
    parent: ViewGroup,
    handler: IThreadsActionHandler
) : HomeUiModelBaseViewHolder<LayoutCircleJoinedItemBinding>(parent, R.layout.layout_circle_joined_item,handler)
