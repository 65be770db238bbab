package com.oplus.community.model.entity.item

import android.text.Editable
import android.text.SpannableStringBuilder

import com.oplus.community.model.entity.AttachmentUiModel

/**
 * One editable poll option; index defaults to -1 and generateInstance never sets it, so callers
 * assign it afterwards.
 */
class ThreadPollOptionItem private constructor(
    var text: Editable?,
    var attachmentUiModel: AttachmentUiModel?,
    var hints: String?,
    var id: Long,
    var index: Int = -1
) :
    BaseThreadItem() {

    var hasDisplayTopMargin: Boolean = false
    var scaleImage: Boolean = false

    fun hasAttachment(): Boolean {
        return attachmentUiModel != null
    }


    /**
     * Counts as content with text or with any attachment, even one still without an imageResult.
     */
    override fun hasContent(): Boolean {
        return !text.isNullOrEmpty() || attachmentUiModel != null
    }


    /**
     * Text is always required. With an attachment, its imageResult must also be present, so an
     * image option with no text, or one whose imageResult is null, is not available.
     */
    override fun isAvailableData(): Boolean {
        if (hasAttachment()) {
            return isUploadCompleteAttachment && hasInputText()
        }
        return hasInputText()
    }

    fun hasInputText(): Boolean {
        return !text.isNullOrEmpty()
    }

    /**
     * True only when imageResult is set; false when there is no attachment.
     */
    fun isUploadCompleteAttachment(): Boolean {
        return attachmentUiModel?.imageResult != null
    }

    override fun getAttachmentInfo(): AttachmentUiModel? = attachmentUiModel

    companion object {
        /**
         * @param text text of the option, replaced by empty text when null
         * @param attachmentUiModel attachment can be empty or null
         * @param hints it can be empty or null
         * @param id the id of option
         */
        fun generateInstance(
            text: Editable? = null,
            attachmentUiModel: AttachmentUiModel? = null,
            hints: String? = null,
            id: Long = -1,
        ): ThreadPollOptionItem {
            // A null text becomes an empty SpannableStringBuilder, so text is non-null right after
            // creation, though the var can later be set to null.
            return ThreadPollOptionItem(
                text = text ?: SpannableStringBuilder(""),
                attachmentUiModel = attachmentUiModel,
                hints = hints,
                id = id
            )
        }
    }
}
