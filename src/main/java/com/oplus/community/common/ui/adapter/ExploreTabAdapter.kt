/*
 * Adapter for the explore tab list: the item's HomeItemUiType layoutId is the view type, and it
 * picks one of three explore holders, all sharing the threads action handler.
 */
package com.oplus.community.common.ui.adapter

import android.view.ViewGroup
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.umtabviewholder.ExploreItemTabDividerViewHolder
import com.oplus.community.common.ui.umtabviewholder.ExploreItemTabHorizontalViewHolder
import com.oplus.community.common.ui.umtabviewholder.ExploreItemTabVerticalViewHolder
import com.oplus.community.common.ui.umviewholder.HomeItemUiType
import com.oplus.community.common.ui.umviewholder.HomeThreadsPageUiModel

/**
 * The explore page's tab entries (vertical, horizontal and dividers), each item's kind picking its row.
 */
class ExploreTabAdapter(private val handler: IThreadsActionHandler) :
    BaseContentAdapter<HomeThreadsPageUiModel<*>, HomeUiModelBaseViewHolder<*>>() {

    override fun getItemViewType(position: Int): Int = getItem(position).homeUiModel.layoutId

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): HomeUiModelBaseViewHolder<*> {
        return when (viewType) {
            // Any other view type, including kinds outside the explore set, gets the horizontal
            // holder.
            HomeItemUiType.ExploreTabVertical.layoutId -> ExploreItemTabVerticalViewHolder(parent, handler)
            HomeItemUiType.ExploreTabDivider.layoutId -> ExploreItemTabDividerViewHolder(parent, handler)
            else -> ExploreItemTabHorizontalViewHolder(parent, handler)
        }
    }

    override fun convert(holder: HomeUiModelBaseViewHolder<*>, item: HomeThreadsPageUiModel<*>) {
        // The holder binds itself; payload binds go to the base class's empty convert overload and
        // change nothing.
        holder.onBaseBindView(item)
    }
}
