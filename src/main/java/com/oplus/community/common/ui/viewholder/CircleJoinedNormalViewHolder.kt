/*
 * Joined-circle row that inflates the following-circle layout; all binding of data, position and
 * handler comes from the base holder.
 */
package com.oplus.community.common.ui.viewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.databinding.LayoutMyCircleFollowingCircleLayoutBinding
import com.oplus.community.common.ui.view.IMyCircleJoinedHandler

class CircleJoinedNormalViewHolder(parent: ViewGroup, handler: IMyCircleJoinedHandler) :
    CircleJoinedBaseViewHolder<LayoutMyCircleFollowingCircleLayoutBinding>(parent,
        R.layout.layout_my_circle_following_circle_layout,handler)
