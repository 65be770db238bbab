package com.oplus.community.threads.details.entity

import android.text.SpannableStringBuilder
import com.oplus.community.model.entity.AttachmentUiModel

/**
 * Data class representing a set of comment content.
 * This model encapsulates the text and optional attachment information for a comment.
 *
 * @property textContent The text content of the comment.
 * @property attachmentUiModel Optional attachment to display alongside the comment.
 * @property isDelete Whether the comment is marked as deleted.
 * @property isSimpleContent Whether the comment is shown as simple content.
 */
data class CommentSet(
    val textContent: SpannableStringBuilder,
    var attachmentUiModel: AttachmentUiModel? = null,
    var isDelete: Boolean = false,
    var isSimpleContent: Boolean = false
)
