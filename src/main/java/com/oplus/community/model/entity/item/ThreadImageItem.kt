/*
 * One image attachment with optional LiInfo entries; it always counts as content and exposes the
 * model as attachmentInfo.
 */
package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.AttachmentUiModel

/**
 * 帖子里面单个图片
 */
class ThreadImageItem private constructor(
    var attachmentUiModel: AttachmentUiModel?,
    val liInfos: List<LiInfo>?
) :
    BaseThreadItem() {

    override fun hasContent(): Boolean {
        return true
    }

    override fun isAvailableData(): Boolean {
        // False for a null model or one whose imageResult is still null.
        return attachmentUiModel?.imageResult != null
    }

    override val attachmentInfo: AttachmentUiModel? get() {
        return attachmentUiModel
    }

    /**
     * Mutable flag, false by default, not read inside this class.
     */
    var scaleImage = false
    companion object {
        fun generateInstance(
            attachmentUiModel: AttachmentUiModel? = null,
            liInfos: List<LiInfo>? = null
        ): ThreadImageItem {
            return ThreadImageItem(attachmentUiModel, liInfos)
        }
    }
}
