package com.oplus.community.threads.details.utils

import com.oplus.community.model.entity.AttachmentInfoDTO

/**
 * Attachment 点击事件监听
 */
interface OnAttachmentClickListener {

    /**
     * item 点击事件
     */
    fun onClick(attachment: AttachmentInfoDTO)
}
