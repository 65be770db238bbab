/*
 * Joined-circle row for the view-all layout with no logic of its own; data, position and handler
 * are bound by the base holder.
 */
package com.oplus.community.common.ui.viewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.databinding.LayoutViewMyJoinedCircleLayoutBinding
import com.oplus.community.common.ui.view.IMyCircleJoinedHandler

class CircleViewAllViewHolder(parent: ViewGroup, handler: IMyCircleJoinedHandler) :
    CircleJoinedBaseViewHolder<LayoutViewMyJoinedCircleLayoutBinding>(parent,
        R.layout.layout_view_my_joined_circle_layout,handler)
