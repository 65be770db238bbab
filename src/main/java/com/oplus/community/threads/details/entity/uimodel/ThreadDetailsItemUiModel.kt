/*
 * Base for the row models of the thread and comment details lists: subclasses set layoutId and may
 * override text, commentDetails or threadDetails, which default to null. Because item is a var and
 * every property is a getter, each read reflects the current item.
 */
package com.oplus.community.threads.details.entity.uimodel

import android.text.Spanned
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.convertAttachmentInfoDTO
import com.oplus.community.model.entity.item.BaseThreadItem

abstract class ThreadDetailsItemUiModel(var item: BaseThreadItem) {

    /**
     * Layout Resource ID for this Item
     */
    abstract val layoutId: Int

    /**
     * Media content for this Item (for convenience)
     */
    val media: AttachmentInfoDTO?
        get() {
            // Copied into a local val so the null check below smart-casts, which a direct check on
            // the mutable item property would not allow.
            val attachmentInfo: AttachmentUiModel? = item.attachmentInfo
            return if(attachmentInfo != null) {
                // Network attachment info takes priority; the local info is converted to the same
                // DTO type only when the network info is null.
                attachmentInfo.netAttachmentInfo ?: attachmentInfo.localAttachmentInfo.convertAttachmentInfoDTO()
            } else {
                null
            }
        }

    open val text: Spanned?
        get() = null

    open val commentDetails: CommentDTO?
        get() = null

    open val threadDetails: CircleArticle?
        get() = null
}
