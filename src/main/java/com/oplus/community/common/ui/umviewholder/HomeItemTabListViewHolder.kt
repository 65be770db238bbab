/*
 * Creates the view holder that hosts the explore tab list by inflating its layout and leaving
 * binding to the base holder.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutHomeTabListItemBinding

class HomeItemTabListViewHolder(
    parent: ViewGroup,
    handler: IThreadsActionHandler
) : HomeUiModelBaseViewHolder<LayoutHomeTabListItemBinding>(parent, R.layout.layout_home_tab_list_item, handler)
