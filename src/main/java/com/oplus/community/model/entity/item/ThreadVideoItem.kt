/*
 * Wraps a video attachment and optional list info as a thread list item, and exposes the
 * attachment through attachmentInfo. The item always reports having content, but it counts as
 * valid only once the attachment carries a video result.
 */
package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.AttachmentUiModel

/**
 * a video item for threadList.
 */
class ThreadVideoItem private constructor(
    var attachmentUiModel: AttachmentUiModel?,
    val liInfos : MutableList<BaseThreadItem.LiInfo>?,
) : BaseThreadItem() {
    companion object {
        fun generateInstance(
            attachmentUiModel: AttachmentUiModel? = null,
            liInfos: MutableList<BaseThreadItem.LiInfo>? = null
        ): ThreadVideoItem {
            return ThreadVideoItem(
                attachmentUiModel, liInfos
            )
        }
    }

    override fun isAvailableData(): Boolean {
        // Returns false when either the attachment model or its videoResult is null.
        return attachmentUiModel?.videoResult != null
    }

    override val attachmentInfo: AttachmentUiModel? get() {
        return attachmentUiModel
    }

    override fun hasContent() :Boolean {
        //video must be not empty,so return true
        return true
    }


}
