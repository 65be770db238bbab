/*
 * Gathers the data-binding adapters and helpers that comment layouts use, plus the diff callback
 * CommentAdapter installs. The binding adapters set up taps that switch the target comment and
 * load a comment's image into a SquareNineView. They also render quote previews and reply text
 * that names the addressed user. Sticker attachments get default dimensions before display. The
 * JvmName fixes the generated class name as CommentAdapterKt.
 */
@file:JvmName("CommentAdapterKt")

package com.oplus.community.threads.details.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil

import com.oplus.community.common.entity.KnownSizeImage
import com.oplus.community.common.ui.widget.SquareNineView
import com.oplus.community.common.utils.dp2px
import com.oplus.community.common.utils.addUser
import com.oplus.community.data.parse.RichTextParseUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.Quotable
import com.oplus.community.model.entity.RichTextQuotable
import com.oplus.community.model.entity.dp.Reply
import com.oplus.community.sticker.ui.utils.loadStickerImages
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.ui.utils.ImageQuotable
import com.oplus.community.threads.details.ui.utils.TextQuotable
import com.oplus.community.threads.details.ui.widget.TextWithClickSpanTouchListener

/**
 * areItemsTheSame decides whether a row moved or was replaced; areContentsTheSame decides whether
 * a matched row needs rebinding.
 */
internal val commentDiffCallback = object : DiffUtil.ItemCallback<ConversationElement>() {
    override fun areItemsTheSame(
        oldItem: ConversationElement, newItem: ConversationElement
    ): Boolean = oldItem.isSameItem(newItem)

    override fun areContentsTheSame(
        oldItem: ConversationElement, newItem: ConversationElement
    ): Boolean = oldItem.isContentsTheSame(newItem)
}

/**
 * With the default requireAll, both attributes must be set in the layout for this adapter to run.
 */
@BindingAdapter(value = ["targetComment", "handler"])
fun changeTargetComment(
    view: View, comment: CommentDTO, handler: RichArticleItemHandler?
) {
    // Deleted comments lose their click listener and become non-clickable, so they cannot become
    // the reply target.
    if (comment.deleted) {
        view.setOnClickListener(null)
        view.isClickable = false
    } else {
        view.setOnClickListener {
            handler?.changeTargetComment(comment)
        }
        // Returning false leaves the long press unconsumed.
        view.setOnLongClickListener { false }
    }
}

@BindingAdapter(
    value = ["loadCommentDetailImage", "imageHandler"]
)
fun loadFirstCircleImage(
    squareNineView: SquareNineView, image: ThreadDetailsItemUiModel?, imageHandler: RichArticleItemHandler?
) {
    val media = image?.media
    if (media != null) {
        val context = squareNineView.context
        // Runs before setImageResources so a sticker without stored dimensions is laid out at the
        // default size.
        modifyEmojiImageSizeForAttachmentInfo(context, media)
        squareNineView.setImageResources(listOf(media), true)
        // The tapped index and image are ignored; the handler always gets the whole ui model.
        squareNineView.setOnImageClickListener { _: Int, _: KnownSizeImage ->
            imageHandler?.viewLargerImage(squareNineView, image)
        }
    } else {
        squareNineView.setOnClickListener(null)
    }
}

@BindingAdapter(value = ["loadQuotable"])
fun loadQuotable(
    textView: TextView, quotable: Quotable?
) {
    // Every branch assigns the text, so a recycled view never keeps an earlier quote; null or
    // unknown types clear it.
    when (quotable) {
        is RichTextQuotable -> {
            setQuotableSpan(textView, quotable.previewContent)
        }

        is TextQuotable -> {
            setQuotableSpan(textView, quotable.previewContent)
        }

        is ImageQuotable -> {
            textView.text = quotable.previewContent
        }

        else -> {
            textView.text = null
        }
    }
}

/**
 * Mutates the DTO in place and only for stickers; each non-positive dimension is replaced on its
 * own, so width 0 with height 240 gives width dp2px(100) and height 240.
 */
fun modifyEmojiImageSizeForAttachmentInfo(context: Context, attachmentInfoDTO: AttachmentInfoDTO?) {
    if (attachmentInfoDTO?.isSticker() == true) {
        val targetSize = context.dp2px(100f)
        if (attachmentInfoDTO.sourceWidth <= 0) {
            attachmentInfoDTO.sourceWidth = targetSize
        }
        if (attachmentInfoDTO.sourceHeight <= 0) {
            attachmentInfoDTO.sourceHeight = targetSize
        }
    }
}

private fun setQuotableSpan(textView: TextView, quote: String) {
    val quotableSpan = RichTextParseUtils.getQuotableSpan(quote)
    // The span must be on the view before its sticker images are loaded into it.
    textView.text = quotableSpan
    textView.loadStickerImages(quotableSpan)
}

@SuppressLint("ClickableViewAccessibility")
@BindingAdapter("replyContent")
fun setReplyContent(
    textView: TextView,
    comment: Reply
) {
    // The touch listener lets taps reach the clickable span that addUser adds for the addressed
    // user.
    if (comment.toAuthor != null) {
        textView.text = comment.content.addUser(
            comment.toAuthor!!.id,
            comment.toAuthor!!.nickname,
            "Post_PostDetails",
            "PostDetails_CommentsArea"
        )
        textView.setOnTouchListener(TextWithClickSpanTouchListener())
    } else {
        textView.text = comment.content
    }
}
