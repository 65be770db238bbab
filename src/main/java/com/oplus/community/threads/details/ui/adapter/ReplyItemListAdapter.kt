/*
 * Shows the replies of a comment as CommentDTO rows with load-more support, and every row uses one
 * reply layout. Lists are diffed with DiffCallback. A bind whose first payload is "like" refreshes
 * only the like button and the like count, and every other bind goes through the full bind. During
 * a full bind, the reply whose id equals replyId gets a background that fades in and out over four
 * seconds, once per adapter, guarded by the showHighLight flag.
 */
package com.oplus.community.threads.details.ui.adapter

import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.oplus.community.common.ui.adapter.LoadMoreContentAdapter
import com.oplus.community.common.utils.expendTouchArea
import com.oplus.community.common.utils.getLikeCount
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.CommentsDetailsItemReplyBinding
import com.oplus.community.threads.common.SDKCommonViewModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.ui.adapter.viewholder.CommentDetailViewHolder
import com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel

class ReplyItemListAdapter(
    private val threadsCommentsViewModel: ThreadsCommentsViewModel,
    private val commonViewModel: SDKCommonViewModel,
    private val circleArticle: CircleArticle?,
    private val replyId: Long?,
    private val handler: RichArticleItemHandler,
    private val urls: Map<String, String>?,
    private val isLoggedIn: () -> Boolean,
    private val showLoading: ((Boolean) -> Unit)? = null
) : LoadMoreContentAdapter<CommentDTO, CommentDetailViewHolder<CommentsDetailsItemReplyBinding>>(0) {

    /**
     * Becomes true after the first highlight and is never reset by this class, so the matching
     * reply flashes only once even if it is bound again.
     */
    var showHighLight = false

    init {
        // Lets submitted lists be compared item by item, using reply kind plus id for identity and
        // full DTO equality for content.
        setDiffCallback(DiffCallback())
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup, viewType: Int
    ): CommentDetailViewHolder<CommentsDetailsItemReplyBinding> {
        val holder = CommentDetailViewHolder<CommentsDetailsItemReplyBinding>(
            parent, R.layout.comments_details_item_reply, handler
        )
        (holder.dataBinding as CommentsDetailsItemReplyBinding?)?.let {
            // Widens the like button's touch area by 30f; if the cast binding or the button is
            // null, nothing changes.
            it.buttonLike?.expendTouchArea(30f)
        }
        return holder
    }

    /**
     * Every position returns the same layout id, so all rows share one holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.comments_details_item_reply
    }

    override fun convert(
        holder: CommentDetailViewHolder<CommentsDetailsItemReplyBinding>, item: CommentDTO, payloads: List<Any>
    ) {
        // Only the first payload is checked. For a "like" payload, the activated state and the
        // formatted like count are updated without binding the whole row again.
        if (payloads.isNotEmpty() && payloads[0] == "like") {
            val binding = holder.dataBinding
            binding?.buttonLike?.isActivated = item.liked
            binding?.likeCount?.text = item.activityCount?.likeCount?.getLikeCount()
        } else {
            convert(holder, item)
        }
    }

    override fun convert(holder: CommentDetailViewHolder<CommentsDetailsItemReplyBinding>, item: CommentDTO) {
        holder.onBaseBindView(item)
        // Highlights only when a target id was given, this row matches it, and no highlight has
        // run yet.
        if (replyId != null && item.id == replyId && !showHighLight) {
            showHighLight = true
            holder.dataBinding?.root?.apply {
                val color = context.getColor(com.oplus.community.resources.R.color.comment_high_light_bg)
                val drawable = ColorDrawable(color)
                // The alpha goes from 0 to 255 and back to 0 over 4000 ms, so the colour fades in
                // and then out.
                ObjectAnimator.ofInt(drawable, "alpha", 0, 255, 0).apply {
                    duration = 4_000L
                    start()
                }
                background = drawable
                // Removes the drawable after the same 4000 ms that the animation runs, which
                // leaves the row without a background.
                postDelayed({ background = null }, 4_000L)
            }
        }
    }
}
