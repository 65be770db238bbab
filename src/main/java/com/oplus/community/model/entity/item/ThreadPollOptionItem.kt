package com.oplus.community.model.entity.item

import android.text.Editable
import android.text.SpannableStringBuilder
import com.oplus.community.common.entity.DraftPollOptionBody
import com.oplus.community.common.entity.PollOptionBody
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.LocalPollOptionInfo
import com.oplus.community.model.entity.PollOption

/**
 * a PollOption item for threadList: one editable poll option. index defaults to -1 and
 * generateInstance never sets it, so callers assign it afterwards.
 */
data class ThreadPollOptionItem(
    var id: Long,
    var text: Editable,
    var attachmentUiModel: AttachmentUiModel?,
    var hints: String,
    var index: Int = -1
) : BaseThreadItem() {

    var hasDisplayTopMargin: Boolean = false
    var scaleImage: Boolean = false

    companion object {
        /**
         * @param title text of the option, replaced by empty text when null
         * @param attachmentUiModel attachment can be empty or null
         * @param hint it can be empty or null
         * @param id the id of option, -1 for an option not saved yet
         */
        fun generateInstance(
            title: Editable? = null,
            attachmentUiModel: AttachmentUiModel? = null,
            hint: String? = null,
            id: Long = -1
        ): ThreadPollOptionItem {
            return ThreadPollOptionItem(
                id,
                title ?: SpannableStringBuilder(""),
                attachmentUiModel,
                hint.orEmpty()
            )
        }
    }

    fun hasAttachment(): Boolean {
        return attachmentUiModel != null
    }

    fun hasInputText(): Boolean {
        return text.isNotEmpty()
    }

    /**
     * True only when imageResult is set; false when there is no attachment.
     */
    fun isUploadCompleteAttachment(): Boolean {
        return attachmentUiModel?.imageResult != null
    }

    override val attachmentInfo: AttachmentUiModel? get() {
        return attachmentUiModel
    }

    /**
     * Text is always required. With an attachment, its imageResult must also be present, so an
     * image option with no text, or one whose imageResult is null, is not available.
     */
    override fun isAvailableData(): Boolean {
        if (hasAttachment()) {
            return isUploadCompleteAttachment() && hasInputText()
        }
        return hasInputText()
    }

    /**
     * An option counts as filled when it has text or an available image; a null attachment counts
     * as no image.
     */
    override fun hasContent() :Boolean {
        return text.isNotEmpty() || attachmentUiModel?.isAvailableImage ?: false
    }

}

/**
 * convert [ThreadPollOptionItem] to [DraftPollOptionBody]
 */
fun ThreadPollOptionItem.convertToDraftPollOptionBody(): DraftPollOptionBody? {
    val optionText = text.toString()
    val attachId = attachmentUiModel?.imageResult?.attachId
    // Returns null when there is neither text nor a real attachment id, so empty options are
    // dropped from the draft; -1 is treated as no attachment.
    return if (optionText.isNotEmpty() || (attachId != null && attachId != -1L)) {
        // An id of -1 marks an option not yet saved, so it is sent as null.
        val optionId = if (id == -1L)  null else id
        val text = if (optionText.isEmpty()) null else optionText
        DraftPollOptionBody(optionId, text, attachId)
    } else {
        null
    }
}

/**
 * convert [ThreadPollOptionItem] to [LocalPollOptionInfo]
 */
fun ThreadPollOptionItem.convertToPollInfo(type: Int): LocalPollOptionInfo {
    return LocalPollOptionInfo(
        type = type,
        text = text.toString(),
        attachmentUiModel = attachmentUiModel,
        hints = hints
    )
}

/**
 * convert [ThreadPollOptionItem] to [PollOptionBody]
 */
fun ThreadPollOptionItem.convertToPollOptionBody(): PollOptionBody {
    val optionText = text.toString()
    val attachId = attachmentUiModel?.imageResult?.attachId
    // Unlike the draft conversion, this always returns a body, even for an empty option or a
    // missing attachment id.
    return PollOptionBody(optionText, attachId)
}


/**
 * convert [ThreadPollOptionItem] to [PollOption] for preview.
 */
fun ThreadPollOptionItem.convertToPreViewPollOption(): PollOption? {
    val optionText = text.toString()
    // A missing attachment, local info or display uri all collapse to an empty url, which counts
    // as no picture.
    val pictureUrl = attachmentUiModel?.localAttachmentInfo?.displayUri?.toString().orEmpty()
    return if (optionText.isNotEmpty() || pictureUrl.isNotEmpty()) {
        // Preview options have no server id and zero counts, so every field but text and picture
        // is fixed.
        val id = 0L
        PollOption(
            id, optionText, 0, 0, 0, 0,
            0f, pictureUrl
        )
    } else {
        null
    }
}
