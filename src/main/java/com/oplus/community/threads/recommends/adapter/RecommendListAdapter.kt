/*
 * Adapter for a staggered grid of recommendations. Each row's view type is the layout id that its
 * ui model reports, and the footer's layout id picks the footer holder, which is made full-span.
 * Both kinds of holder share the IRecommendHandler passed in and bind through onBaseBindView.
 * updateItem and updateLikeStateById redraw single rows without replacing the data list.
 */
package com.oplus.community.threads.recommends.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.oplus.community.common.ui.adapter.BaseContentAdapter
import com.oplus.community.threads.recommends.adapter.viewholder.RecommendBaseItemViewHolder
import com.oplus.community.threads.recommends.adapter.viewholder.RecommendItemFooterViewHolder
import com.oplus.community.threads.recommends.adapter.viewholder.RecommendItemNormalViewHolder
import com.oplus.community.threads.recommends.entity.IRecommendHandler
import com.oplus.community.threads.recommends.entity.uimodel.BaseRecommendItemUiModel

/**
 * The recommendation grid: one card per recommended thread and, last, the load state row across
 * all columns.
 */
class RecommendListAdapter(private val handler: IRecommendHandler) :
    BaseContentAdapter<BaseRecommendItemUiModel, RecommendBaseItemViewHolder<*>>() {

    /**
     * Two models with the same layout id share recycled holders.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).getLayoutId()

    /**
     * Any view type other than the footer's gets the normal card holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): RecommendBaseItemViewHolder<*> =
        if (viewType == RecommendItemFooterViewHolder.LAYOUT_ID) {
            RecommendItemFooterViewHolder(parent, handler).also {
                (it.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            }
        } else {
            RecommendItemNormalViewHolder(parent, handler)
        }

    override fun convert(holder: RecommendBaseItemViewHolder<*>, item: BaseRecommendItemUiModel) {
        holder.onBaseBindView(item)
    }

    fun updateItem(position: Int) {
        // Positions outside the data are ignored, such as -1 or an index left over after the list
        // shrank.
        if (position in data.indices) notifyItemChanged(position)
    }

    /** A like changed elsewhere (the thread page): the card of that thread takes the state and count. */
    fun updateLikeStateById(threadId: Long, isLike: Boolean) {
        // Every matching card is updated, not just the first, and rows without recommendInfo are
        // skipped.
        data.forEachIndexed { index, item ->
            val info = item.recommendInfo ?: return@forEachIndexed
            // Cards already in the new state are skipped, so a repeated event doesn't count twice.
            if (info.id == threadId && info.isILike != isLike) {
                // The count moves by one toward the new state and never drops below zero: unliking
                // a card whose count is 0 leaves it at 0.
                info.likeCount = (info.likeCount + if (isLike) 1 else -1).coerceAtLeast(0)
                info.isILike = isLike
                notifyItemChanged(index)
            }
        }
    }
}
