/*
 * Backs a comment and reply list in which each ConversationElement picks its own layout and binds
 * itself, while the adapter supplies the shared view models, login check, loading callback and
 * handler. The view type an element reports is used directly as the layout resource to inflate.
 * Like changes take a partial path: a caller finds the row with getItemPositionById and passes the
 * index to updateItem. That posts a "like" payload, so the payload overload of convert refreshes
 * only the like button and count instead of rebinding the whole row.
 */
package com.oplus.community.threads.details.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.oplus.community.common.ui.adapter.LoadMoreContentAdapter
import com.oplus.community.common.utils.expendTouchArea
import com.oplus.community.model.entity.util.getLikeCount
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemCommentsBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemReplyBinding
import com.oplus.community.threads.common.SDKCommonViewModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel

/**
 * Adapter for displaying comments and replies.
 */
class CommentAdapter(
    private val threadsCommentsViewModel: ThreadsCommentsViewModel,
    private val commonViewModel: SDKCommonViewModel,
    private val shareUrls: Map<String, String>?,
    private val isLoggedIn: () -> Boolean,
    private val showLoading: ((Boolean) -> Unit)? = null,
    private val handler: RichArticleItemHandler? = null,
) : LoadMoreContentAdapter<ConversationElement, CommentViewHolder>(0) {

    init {
        // Row identity and content comparison come from the element's own isSameItem and
        // isContentsTheSame via commentDiffCallback.
        setDiffCallback(commentDiffCallback)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        // Layouts without a like button return null here and skip the enlargement.
        binding.root.findViewById<View?>(R.id.button_like)?.expendTouchArea(30f)
        return CommentViewHolder(binding)
    }

    override fun convert(holder: CommentViewHolder, item: ConversationElement) {
        with(item) {
            // Inside with(item), onBindViewHolder resolves with the element as receiver, so each
            // element type decides how its row is bound.
            onBindViewHolder(
                holder = holder,
                threadsCommentsViewModel = threadsCommentsViewModel,
                commonViewModel = commonViewModel,
                shareUrls = shareUrls,
                isLoggedIn = isLoggedIn,
                showLoading = showLoading,
                handler = handler
            )
        }
    }

    override fun convert(
        holder: CommentViewHolder,
        item: ConversationElement,
        payloads: List<Any>
    ) {
        // Only the first payload is checked; an empty list means a full bind, and any first
        // payload other than "like" leaves the row as it is.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else if (payloads[0] == "like") {
            updateItemLikeUi(holder, item)
        }
    }

    private fun updateItemLikeUi(
        holder: CommentViewHolder,
        item: ConversationElement
    ) {
        // Only comment and reply bindings carry a like button; other bindings are left untouched.
        when (val binding = holder.mBinding) {
            is ThreadsDetailsItemCommentsBinding -> {
                binding.buttonLike.isActivated = item.data.liked
                binding.likeCount.text = item.data.getLikeCount()
            }

            is ThreadsDetailsItemReplyBinding -> {
                binding.buttonLike.isActivated = item.data.liked
                binding.likeCount.text = item.data.getLikeCount()
            }
        }
    }

    /**
     * Linear scan matching on data.id and returning the first hit, or -1 when absent; for ids [5,
     * 9, 9] and an element with id 9 the result is 1.
     */
    fun getItemPositionById(element: ConversationElement): Int {
        var target: Pair<ConversationElement, Int>? = null
        for (i in data.indices) {
            if (data[i].data.id == element.data.id) {
                target = data[i] to i
                break
            }
        }
        return target?.second ?: -1
    }

    /**
     * This value reaches onCreateDefViewHolder as the layout id, so it must name a data-binding
     * layout.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).getItemViewType()

    fun updateItem(index: Int) {
        // Skips the -1 that getItemPositionById returns for an element no longer in the list.
        if (index != -1) {
            notifyItemChanged(index, "like")
        }
    }

}
