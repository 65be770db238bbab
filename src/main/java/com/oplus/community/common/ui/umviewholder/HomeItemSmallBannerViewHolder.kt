/*
 * Creates the view holder for the small home banner by inflating its layout and passing the action
 * handler to the base holder, with no extra setup.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutHomeSmallBannerItemBinding

class HomeItemSmallBannerViewHolder(
    parent: ViewGroup,
    handler: IThreadsActionHandler
) : HomeUiModelBaseViewHolder<LayoutHomeSmallBannerItemBinding>(parent, R.layout.layout_home_small_banner_item,handler)
