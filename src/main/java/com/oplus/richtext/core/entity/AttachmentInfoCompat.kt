package com.oplus.richtext.core.entity

/**
 * 兼容保留的附件信息
 */
data class AttachmentInfoCompat(
    var attachId: Long = -1,
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var sourceWidth: Int = 0,
    var sourceHeight: Int = 0,
    var dataType: String
)
