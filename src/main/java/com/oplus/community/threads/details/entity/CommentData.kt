/*
 * Holds a comment draft's flags, quote, attachment and text, and derives two checks from them.
 */
package com.oplus.community.threads.details.entity

import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.Quotable
import com.oplus.community.threads.details.ui.widget.CommentView

data class CommentData(
    var original: CommentView.Comment? = null,
    val isEdit: Boolean = false,
    val isComment: Boolean = false,
    var quotable: Quotable? = null,
    var attachmentUiModel: AttachmentUiModel? = null,
    var content: CharSequence? = null
) {
    /**
     * Needs an attachment or non-blank text; a quote alone fails.
     */
    val canSubmit: Boolean
        get() = attachmentUiModel != null || content.isNullOrBlank().not()
    /**
     * Also true for a quote with blank text, where canSubmit is false.
     */
    val hasContent: Boolean
        get() = attachmentUiModel != null || (content.isNullOrBlank() && quotable == null).not()
}
