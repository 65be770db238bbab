package com.oplus.community.threads.details.ui.dialog

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.resources.R

@BindingAdapter("commentAttachment")
fun ImageView.bindCommentAttachment(attachment: AttachmentUiModel?) {
    // A null attachment falls through to the default placeholder image.
    attachment?.let {
        // Without network info the attachment is still local, so the picked file's display URI is
        // shown; otherwise the uploaded image loads with a placeholder.
        if (attachment.netAttachmentInfo == null) {
            Glide.with(this)
                .load(attachment.localAttachmentInfo.displayUri)
                .into(this)
        } else {
            Glide.with(this)
                .load(attachment.netAttachmentInfo)
                .placeholder(R.drawable.bg_default_image_place_holder)
                .into(this)
        }
    } ?: Glide.with(this)
        .load(R.drawable.bg_default_image_place_holder)
        .into(this)
}
