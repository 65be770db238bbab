/*
 * A base adapter for home lists that maps each HomeItemUiType to its view holder. Every holder
 * gets the shared action handler, the comment, article and moment holders also get the date
 * formats, and the moment holders get the lifecycle owner. getItemViewType returns a layoutId, and
 * onCreateDefViewHolder turns it back into the enum entry before choosing. Subclasses supply
 * convert and can call modifyEmptyViewHeight while binding.
 */
package com.oplus.community.common.ui.base

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.localization.dateFormats
import com.oplus.community.common.ui.adapter.BaseContentAdapter
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.umtabviewholder.ExploreItemTabDividerViewHolder
import com.oplus.community.common.ui.umtabviewholder.ExploreItemTabHorizontalViewHolder
import com.oplus.community.common.ui.umtabviewholder.ExploreItemTabVerticalViewHolder
import com.oplus.community.common.ui.umviewholder.CircleSortLabelViewHolder
import com.oplus.community.common.ui.umviewholder.DeleteArticleViewHolder
import com.oplus.community.common.ui.umviewholder.EmptyCirclesDataViewHolder
import com.oplus.community.common.ui.umviewholder.EmptyDataViewHolder
import com.oplus.community.common.ui.umviewholder.HomeArticleViewHolder
import com.oplus.community.common.ui.umviewholder.HomeBannerViewHolder
import com.oplus.community.common.ui.umviewholder.HomeCircleJoinedViewHolder
import com.oplus.community.common.ui.umviewholder.HomeItemKocViewHolder
import com.oplus.community.common.ui.umviewholder.HomeItemSmallBannerViewHolder
import com.oplus.community.common.ui.umviewholder.HomeItemTabListViewHolder
import com.oplus.community.common.ui.umviewholder.HomeItemUiType
import com.oplus.community.common.ui.umviewholder.HomeMomentViewHolder
import com.oplus.community.common.ui.umviewholder.HomeMomentViewWithYoutubeHolder
import com.oplus.community.common.ui.umviewholder.HomeThreadsPageUiModel
import com.oplus.community.common.ui.umviewholder.TrendingTopicViewHolder
import com.oplus.community.common.ui.umviewholder.UserCommentViewHolder

/**
 * List of home items: each item's kind ([HomeItemUiType]) is its view type and picks its view holder.
 */
abstract class BaseHomeUiAdapter(
    protected val handler: IThreadsActionHandler,
    protected val owner: LifecycleOwner,
) : BaseContentAdapter<HomeThreadsPageUiModel<*>, HomeUiModelBaseViewHolder<*>>() {

    /**
     * Read through the dateFormats() delegate whenever a comment, article or moment holder is
     * made.
     */
    private val homeDateFormats: DateFormats by dateFormats()

    override fun getItemViewType(position: Int): Int = getItem(position).homeUiModel.layoutId

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): HomeUiModelBaseViewHolder<*> {
        // first throws NoSuchElementException when no entry has this layoutId, so every view type
        // must come from the enum; if two entries shared a layoutId, the earlier one would always
        // be chosen.
        return when (HomeItemUiType.entries.first { it.layoutId == viewType }) {
            // The when has no else branch, so a new HomeItemUiType entry won't compile until it
            // gets a branch here.
            HomeItemUiType.Banner -> HomeBannerViewHolder(parent, handler)
            HomeItemUiType.Circle -> HomeCircleJoinedViewHolder(parent, handler)
            HomeItemUiType.CircleSort -> CircleSortLabelViewHolder(parent, handler)
            HomeItemUiType.Comment -> UserCommentViewHolder(parent, handler, homeDateFormats)
            HomeItemUiType.Article -> HomeArticleViewHolder(parent, homeDateFormats, handler)
            // Only the two moment holders receive the lifecycle owner.
            HomeItemUiType.Moment -> HomeMomentViewHolder(parent, handler, homeDateFormats, owner)
            HomeItemUiType.MomentWithYoutube -> HomeMomentViewWithYoutubeHolder(parent, handler, homeDateFormats, owner)
            HomeItemUiType.SmallBanner -> HomeItemSmallBannerViewHolder(parent, handler)
            HomeItemUiType.Koc -> HomeItemKocViewHolder(parent, handler)
            HomeItemUiType.Empty -> EmptyDataViewHolder(parent, handler)
            HomeItemUiType.EmptyCircles -> EmptyCirclesDataViewHolder(parent, handler)
            HomeItemUiType.DELETE -> DeleteArticleViewHolder(parent, handler)
            HomeItemUiType.ExploreTabList -> HomeItemTabListViewHolder(parent, handler)
            HomeItemUiType.ExploreTabVertical -> ExploreItemTabVerticalViewHolder(parent, handler)
            HomeItemUiType.ExploreTabHorizontal -> ExploreItemTabHorizontalViewHolder(parent, handler)
            HomeItemUiType.ExploreTabDivider -> ExploreItemTabDividerViewHolder(parent, handler)
            HomeItemUiType.TrendingTopic -> TrendingTopicViewHolder(parent, handler)
        }
    }

    /**
     * The empty-state row fills the list's height, so its message sits in the middle of the page.
     */
    protected fun modifyEmptyViewHeight(item: HomeThreadsPageUiModel<*>, holder: HomeUiModelBaseViewHolder<*>) {
        // Only the Empty kind is stretched; EmptyCircles and all other rows keep their layout
        // height.
        if (item.homeUiModel != HomeItemUiType.Empty) return
        // When the item view has no layoutParams yet, nothing is changed.
        val params = holder.itemView.layoutParams ?: return
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the params back asks for a new layout, which changing them in place would not
        // do.
        holder.itemView.layoutParams = params
    }
}
