/*
 * Models the rows of a comment conversation (top-level comments, replies and the row that opens
 * all replies), each wrapping one CommentDTO. The layout resource id of each subtype doubles as
 * its view type, so an adapter can choose the layout from getItemViewType and then call
 * onBindViewHolder on the element itself. isSameItem and isContentsTheSame support list diffing:
 * identity is the comment id within the same subtype, and content equality decides whether a row
 * must be bound again. Binding fills data-binding variables on the holder and then flushes them at
 * once.
 */
package com.oplus.community.threads.details.ui.adapter

import com.oplus.community.data.parse.RichTextParseUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.shorts.BR
import com.oplus.community.shorts.R
import com.oplus.community.threads.common.SDKCommonViewModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.ui.viewmodel.ThreadsCommentsViewModel
import com.oplus.community.threads.details.utils.InputDataUtils

/**
 * A class that represents the view types of a comment conversation: comments, replies and show-all buttons.
 */
sealed class ConversationElement(val data: CommentDTO) {

    /**
     * Top-level comment row; its text and attachments are parsed into a simple comment set, with
     * quote images removed from the attachments.
     */
    data class Comment(val comment: CommentDTO) : ConversationElement(comment) {

        // Attachment list without the images that belong to quotes
        private fun getCommentAttachmentList(): List<AttachmentInfoDTO>? {
            // Returns null when the comment has no attachment list; otherwise it returns the list
            // after the quote-image filter, which also receives the comment itself.
            return data.attachmentList?.let { RichTextParseUtils.filterQuoteImages(data, it) }
        }

        /**
         * Each subtype returns a different layout id, so comments, replies and show-all rows never
         * share a view type.
         */
        override fun getItemViewType(): Int {
            return R.layout.threads_details_item_comments
        }

        /**
         * Compares whole CommentDTO values, so a change to any field causes a rebind; a Reply that
         * wraps an equal DTO is never treated as the same content.
         */
        override fun isContentsTheSame(other: ConversationElement): Boolean {
            return other is Comment && other.data == data
        }

        override fun isSameItem(other: ConversationElement): Boolean {
            // For example, a Comment and a ShowAllButton that both wrap id 7 count as different
            // items, because the subtype must match as well as the id.
            return this === other || (other is Comment && other.data.id == data.id)
        }

        override fun onBindViewHolder(
            holder: CommentViewHolder,
            threadsCommentsViewModel: ThreadsCommentsViewModel,
            commonViewModel: SDKCommonViewModel,
            shareUrls: Map<String, String>?,
            isLoggedIn: () -> Boolean,
            showLoading: ((Boolean) -> Unit)?,
            handler: RichArticleItemHandler?
        ) {
            val binding = holder.mBinding
            // A null content is parsed as an empty string, and the deleted flag and the handler
            // are passed along to the parser.
            val commentSet = InputDataUtils.getSimpleCommentSet(
                holder.mBinding.root.context,
                data.content ?: "",
                getCommentAttachmentList(),
                data.deleted,
                true,
                handler
            )
            // Runs after parsing because it works on the network attachment info that the comment
            // set produced; if there is no attachment model, it receives null.
            modifyEmojiImageSizeForAttachmentInfo(
                holder.mBinding.root.context,
                commentSet.attachmentUiModel?.netAttachmentInfo
            )
            // All variables are set before executePendingBindings, so the row shows the new values
            // immediately instead of waiting for the next frame.
            binding.setVariable(BR.commentSet, commentSet)
            binding.setVariable(BR.comment, this)
            binding.setVariable(BR.handler, handler)
            binding.executePendingBindings()
        }
    }

    /**
     * Reply row; its text is built from the reply target and the receiver instead of the plain
     * content.
     */
    data class Reply(val reply: CommentDTO) : ConversationElement(reply) {

        override fun getItemViewType(): Int {
            return R.layout.threads_details_item_reply
        }

        override fun isContentsTheSame(other: ConversationElement): Boolean {
            return other is Reply && other.data == data
        }

        override fun isSameItem(other: ConversationElement): Boolean {
            return this === other || (other is Reply && other.data.id == data.id)
        }

        override fun onBindViewHolder(
            holder: CommentViewHolder,
            threadsCommentsViewModel: ThreadsCommentsViewModel,
            commonViewModel: SDKCommonViewModel,
            shareUrls: Map<String, String>?,
            isLoggedIn: () -> Boolean,
            showLoading: ((Boolean) -> Unit)?,
            handler: RichArticleItemHandler?
        ) {
            val binding = holder.mBinding
            // The replied comment id, content, receiver id and receiver nickname go into the
            // content data, and each may be null when there is no receiver. Unlike Comment, the
            // full attachment list is passed without quote-image filtering.
            val commentSet = InputDataUtils.parseReply(
                holder.mBinding.root.context,
                InputDataUtils.getContentData(
                    data.replyCid,
                    data.content,
                    data.receiver?.id,
                    data.receiver?.nickname
                ),
                data.attachmentList,
                true,
                handler
            )
            binding.setVariable(BR.commentSet, commentSet)
            binding.setVariable(BR.reply, this)
            binding.setVariable(BR.handler, handler)
            binding.executePendingBindings()
        }
    }

    /**
     * The row that opens all replies of a comment. Its type checks accept only ShowAllButton elements,
     * and its content check compares the liked flag, the content, the deleted flag and the
     * activity counts.
     */
    data class ShowAllButton(val comment: CommentDTO) : ConversationElement(comment) {

        override fun getItemViewType(): Int {
            return R.layout.threads_details_item_to_all_replies
        }

        override fun isContentsTheSame(other: ConversationElement): Boolean {
            return other is ShowAllButton &&
                other.data.liked == data.liked &&
                other.data.content == data.content &&
                other.data.deleted == data.deleted &&
                other.data.activityCount == data.activityCount
        }

        override fun isSameItem(other: ConversationElement): Boolean {
            return this === other || (other is ShowAllButton && other.data.id == data.id)
        }

        override fun onBindViewHolder(
            holder: CommentViewHolder,
            threadsCommentsViewModel: ThreadsCommentsViewModel,
            commonViewModel: SDKCommonViewModel,
            shareUrls: Map<String, String>?,
            isLoggedIn: () -> Boolean,
            showLoading: ((Boolean) -> Unit)?,
            handler: RichArticleItemHandler?
        ) {
            val binding = holder.mBinding
            // Only the element and the handler are bound, so this row shows no parsed comment
            // text.
            binding.setVariable(BR.showAllButton, this)
            binding.setVariable(BR.handler, handler)
            binding.executePendingBindings()
        }
    }

    /**
     * Gives every subtype one bind entry, so the adapter never has to check the subtype;
     * showLoading and handler default to null.
     */
    abstract fun onBindViewHolder(
        holder: CommentViewHolder,
        threadsCommentsViewModel: ThreadsCommentsViewModel,
        commonViewModel: SDKCommonViewModel,
        shareUrls: Map<String, String>?,
        isLoggedIn: () -> Boolean,
        showLoading: ((Boolean) -> Unit)? = null,
        handler: RichArticleItemHandler? = null
    )

    abstract fun getItemViewType(): Int

    /**
     * Every subtype returns true for the same instance, or for the same subtype with an equal id.
     */
    abstract fun isSameItem(other: ConversationElement): Boolean

    /**
     * Decides whether an item already matched by isSameItem needs to be bound again.
     */
    abstract fun isContentsTheSame(other: ConversationElement): Boolean
}
