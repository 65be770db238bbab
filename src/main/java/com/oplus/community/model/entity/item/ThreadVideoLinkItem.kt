/*
 * Holds a linked video's attachment, a videoFlag string and optional list info as a thread list
 * item, and exposes the attachment through attachmentInfo. Unlike ThreadVideoItem, it always
 * counts as having content and as valid.
 */
package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.AttachmentUiModel

/**
 * a video item which use link for threadList.
 */
class ThreadVideoLinkItem private constructor(
    var attachmentUiModel: AttachmentUiModel?,
    var videoFlag: String?,
    val liInfos: MutableList<BaseThreadItem.LiInfo>?
)  : BaseThreadItem() {
    companion object {
        fun generateInstance(
            attachmentUiModel: AttachmentUiModel? = null,
            videoFlag: String?,
            liInfos: MutableList<BaseThreadItem.LiInfo>? = null
        ): ThreadVideoLinkItem {
            return ThreadVideoLinkItem(
                attachmentUiModel, videoFlag, liInfos
            )
        }

    }

    override val attachmentInfo: AttachmentUiModel? get() {
        return attachmentUiModel
    }

    override fun isAvailableData(): Boolean {
        // Because hasContent always returns true, this check passes even when the attachment model
        // or videoFlag is null.
        return  hasContent()
    }

    override fun hasContent(): Boolean {
        return true
    }

}
