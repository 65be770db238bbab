@file:JvmName("RichTextParseUtilsKt")

package com.oplus.community.data.parse

/**
 * 删除富文本样式
 */
fun String?.removeRichStyles(): String =
    RichTextParseUtils.getRealTextForRemoveStyles(this)
