/*
 * Lets one image attachment be quoted: the image is the sole attachment, CommentHelper builds the
 * body, and the preview is a localized label.
 */
package com.oplus.community.threads.details.ui.utils

import android.content.Context
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentQuotable
import com.oplus.community.model.entity.convertToAttachmentUiModel
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.resources.R
import com.oplus.community.threads.details.utils.CommentHelper

data class ImageQuotable(
    val context: Context?,
    override val author: UserInfo,
    val data: AttachmentInfoDTO
) : AttachmentQuotable {

    override val attachments: List<AttachmentInfoDTO>
        get() = listOf(data)

    /**
     * The body is blank when CommentHelper returns null for the converted attachment.
     */
    override val postBody: String
        get() = CommentHelper.generateImageData(data.convertToAttachmentUiModel()) ?: ""

    /**
     * Without a context the preview is empty, because the label string is read through the
     * Context.
     */
    override val previewContent: String
        get() = context?.getString(R.string.nova_community_quote_image) ?: ""

    /**
     * An image quote carries no rich items.
     */
    override val richList: List<BaseThreadItem>
        get() = emptyList()
}
