/*
 * Adapter for one comment's detail rows. getItemViewType returns each row's layout id, and
 * onCreateDefViewHolder maps that id back to a view holder, falling back to the text holder for
 * any other id. Binding is left to each holder's onBaseBindView. updateLike rebinds the footer row
 * after a like.
 */
package com.oplus.community.threads.details.ui.adapter

import android.view.ViewGroup
import com.oplus.community.common.ui.adapter.BaseContentAdapter
import com.oplus.community.threads.common.SDKCommonViewModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.ui.adapter.viewholder.CommentDividerViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.CommentFooterViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.CommentHeaderViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.CommentImageViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.CommentTextViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.CommentVideoNormalViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.CommentVideoYoutubeViewHolder
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsBaseViewHolder
import com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel

/**
 * The rows of one comment on the comment-detail page (header, text, images, videos, footer, divider),
 * each row's view type being its ui model's layout.
 */
class CommentDetailItemListAdapter(
    private val commonViewModel: SDKCommonViewModel,
    private val threadsCommentsViewModel: ThreadsCommentsViewModel,
    private val handler: RichArticleItemHandler,
    private val urls: Map<String, String>?,
    private val isLoggedIn: () -> Boolean,
) : BaseContentAdapter<ThreadDetailsItemUiModel, ThreadsBaseViewHolder<*>>() {

    /** The image rows of the comment, in order (the gallery opens on their media). */
    val imageItems: List<ThreadDetailsItemUiModel>
        get() = data.filter { it.layoutId == CommentImageViewHolder.LAYOUT_ID }

    /**
     * Layout ids double as view types, so a holder is reused only for rows of the same layout, and
     * the ids in the when below must match the ones the models return.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ThreadsBaseViewHolder<*> =
        when (viewType) {
            CommentHeaderViewHolder.LAYOUT_ID -> CommentHeaderViewHolder(parent, handler)
            CommentImageViewHolder.LAYOUT_ID -> CommentImageViewHolder(parent, handler)
            CommentVideoNormalViewHolder.LAYOUT_ID -> CommentVideoNormalViewHolder(parent, handler)
            CommentVideoYoutubeViewHolder.LAYOUT_ID -> CommentVideoYoutubeViewHolder(parent, handler)
            // Only the footer also gets the handler's current time formats, read once when the
            // holder is created.
            CommentFooterViewHolder.LAYOUT_ID -> CommentFooterViewHolder(parent, handler.currentTimeFormats, handler)
            CommentDividerViewHolder.LAYOUT_ID -> CommentDividerViewHolder(parent, handler)
            else -> CommentTextViewHolder(parent, handler)
        }

    /**
     * All row kinds share one path: the holder's onBaseBindView does the binding.
     */
    override fun convert(holder: ThreadsBaseViewHolder<*>, item: ThreadDetailsItemUiModel) {
        holder.onBaseBindView(item)
    }

    /** The footer row shows the comment's like state and count: rebinds it after a like. */
    fun updateLike() {
        // Only the first footer is rebound; indexOfFirst gives -1 when no footer row exists, and
        // then nothing is notified. Example: rows header, text, image, footer, divider give index
        // 3, so only row 3 is rebound.
        val footer = data.indexOfFirst { it.layoutId == CommentFooterViewHolder.LAYOUT_ID }
        if (footer >= 0) notifyItemChanged(footer)
    }
}
