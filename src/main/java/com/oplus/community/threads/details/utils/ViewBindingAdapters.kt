/*
 * Data-binding adapters for thread details: they load poll option images with Glide or into a
 * SquareNineView, show campaign and poll tag drawables, and show or hide a comment's text and
 * image. The generated binding code calls each adapter whenever its bound values change. The null
 * or missing case resets the view by showing a placeholder, hiding it or clearing its listener, so
 * a reused view does not keep the previous item's state. Clicks go to a handler passed as a second
 * binding attribute, and when that handler is null the click does nothing.
 */
package com.oplus.community.threads.details.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.oplus.community.common.drawable.CampaignTagDrawable
import com.oplus.community.common.drawable.PollTagDrawable
import com.oplus.community.common.ui.widget.SquareNineView
import com.oplus.community.common.utils.deleteSpecialChar
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentPickerHandler
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.resources.R
import com.oplus.community.sticker.ui.utils.loadStickerImages
import com.oplus.community.threads.details.entity.CommentSet
import com.oplus.community.threads.details.handler.RichArticleItemHandler

/**
 * Binds attachment info to the image view. If [AttachmentInfoDTO] is null
 * clean the [imageView].
 */
@BindingAdapter(value = ["showImage", "onImageClick"], requireAll = false)
fun bindPollOptionDialogImage(
    imageView: ShapeableImageView,
    attachmentInfo: AttachmentInfoDTO?,
    handler: RichArticleItemHandler?
) {
    if (attachmentInfo != null) {
        Glide.with(imageView.context)
            .load(attachmentInfo.url)
            .placeholder(R.drawable.bg_default_image_place_holder)
            .into(imageView)
        // The listener captures this attachment and sends only its attachId to the handler.
        // Because requireAll is false, "onImageClick" may be unset and the handler null.
        imageView.setOnClickListener {
            handler?.viewPollOptionImage(attachmentInfo.attachId)
        }
    } else {
        // Resetting both the image and the listener stops a reused view from showing or opening
        // the previous option's image.
        imageView.setImageResource(R.drawable.bg_default_image_place_holder)
        imageView.setOnClickListener(null)
    }
}

/**
 * Binds attachment info to the square nine image view. If [AttachmentInfoDTO] is null
 * clean the [squareNineView].
 */
@BindingAdapter(value = ["pollOptionImage", "imageClickCallback"], requireAll = false)
fun bindPollOptionImage(
    squareNineView: SquareNineView,
    attachmentInfo: AttachmentInfoDTO?,
    attachmentHandler: OnAttachmentClickListener?
) {
    if (attachmentInfo != null) {
        // The single attachment is wrapped in a one-element list because the grid view takes a
        // list.
        squareNineView.setImageResources(listOf(attachmentInfo))
        // Both callback arguments are ignored, and a click always reports this one attachment.
        squareNineView.setOnImageClickListener { _, _ ->
            attachmentHandler?.onClick(attachmentInfo)
        }
    } else {
        // An empty list clears any image left from an earlier bind.
        squareNineView.setImageResources(listOf())
        squareNineView.setOnClickListener(null)
    }
}

/**
 * Bind [threadDetails] to show a flag in ImageView.
 */
@BindingAdapter("campaignFlag")
fun handleCampaignFlag(imageView: ImageView, threadDetails: CircleArticle?) {
    if (threadDetails == null) {
        imageView.visibility = View.GONE
        return
    }

    threadDetails.apply {
        // This visibility value also decides the early return on the next line.
        imageView.visibility = if (isCampaignType) View.VISIBLE else View.GONE
        // Because apply is inline, this return leaves the whole adapter and skips building the
        // drawable.
        if (imageView.visibility == View.GONE) return
        // A null campaignType falls back to 0.
        CampaignTagDrawable(
            imageView.context,
            true,
            campaignType ?: 0,
            isCampaigning
        ).let {
            // The bounds are set to the drawable's intrinsic size before it becomes the
            // background.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            imageView.background = it
        }
    }
}

@BindingAdapter("handleCommentContent")
fun handleCommentContent(textView: TextView, commentSet: CommentSet?) {
    // The text is shown only for a non-null, not-deleted comment with non-blank text. For example,
    // isDelete=false with textContent="  " gives GONE, and a null commentSet gives GONE.
    textView.visibility = if (commentSet?.isDelete?.not() == true && commentSet.textContent?.isNotBlank() == true) {
        View.VISIBLE
    } else {
        View.GONE
    }
    // The text is assigned even when the view is hidden. A null commentSet leaves the TextView
    // empty.
    textView.text = commentSet?.textContent?.apply {
        deleteSpecialChar()
    }
    // Sticker loading reads the text that was just assigned, so it must run after the assignment.
    textView.loadStickerImages(textView.text)
}

/**
 * requireAll keeps its default here, so both attributes must be set for this adapter to be used.
 */
@BindingAdapter("handleCommentImage", "imageHandler")
fun handleCommentImage(
    squareNineView: SquareNineView,
    commentSet: CommentSet?,
    attachmentHandler: AttachmentPickerHandler?
) {
    // A null commentSet also lands here, because the safe call yields a null attachmentUiModel.
    if (commentSet?.isDelete == true || commentSet?.attachmentUiModel == null) {
        squareNineView.visibility = View.GONE
        squareNineView.setOnClickListener(null)
        return
    }
    squareNineView.visibility = View.VISIBLE
    commentSet.attachmentUiModel?.let {
        // The network attachment is used first, and the local one only when the network one is
        // null.
        squareNineView.setImageResources(listOf(it.netAttachmentInfo ?: it.localAttachmentInfo), true)
    }
    squareNineView.setOnImageClickListener { _, _ ->
        attachmentHandler?.onViewCommentImage(commentSet.attachmentUiModel!!)
    }
    // Returning false leaves the long press unconsumed.
    squareNineView.setOnLongClickListener { false }
}

/**
 * Bind [threadDetails] to show a flag in ImageView.
 */
@BindingAdapter("pollFlag")
fun handlePollFlag(imageView: ImageView, threadDetails: CircleArticle?) {
    if (threadDetails == null) {
        imageView.visibility = View.GONE
        return
    }

    threadDetails.apply {
        // Only isPollType decides the visibility. Unlike the campaign flag, the drawable takes no
        // state from the article.
        imageView.visibility = if (isPollType) View.VISIBLE else View.GONE
        if (imageView.visibility == View.GONE) return
        PollTagDrawable(
            imageView.context,
            false
        ).let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            imageView.background = it
        }
    }
}
