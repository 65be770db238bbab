/*
 * Renders single rich items to HTML fragments and reads the innermost li attribute that
 * RichGroupNode uses for routing. Damaged items and media with nothing to generate render as empty
 * strings.
 */
package com.oplus.prism.rich

import com.oplus.prism.internal.style.GroupStyle
import com.oplus.richtext.core.entity.ImageFormat
import com.oplus.richtext.core.entity.VideoFormat
import com.oplus.richtext.core.parser.HtmlSerializer

internal fun RichItem.toHtml(): String = when (val item = this) {
    is RichItem.Text -> {
        HtmlSerializer.serialize(item.spannedText)
    }

    is RichItem.Damaged -> ""
    is RichItem.HorizontalLine -> "<hr>"
    is RichItem.HiddenContentPrompt -> "<hiddenshed>"
    is RichItem.Image -> {
        // Only the second part of the split format is rendered; a null second part yields an empty
        // string.
        val imageSource = item.getSplitFormat().second
            ?.let { format -> ImageFormat.createSource(format.dataValue, format.dataType, format.reduce) }
        imageSource ?: ""
    }

    is RichItem.Video -> {
        when (item) {
            is RichItem.Video.InStation -> {
                // Video markup is produced only when the item flags that format data must be
                // generated.
                if (item.isNeedGenerateFormatData) VideoFormat.createSource(item.dataValue) else ""
            }

            is RichItem.Video.YouTube -> {
                if (item.isNeedGenerateFormatData) VideoFormat.createSource(item.videoLink, item.dataType) else ""
            }

            else -> ""
        }
    }
}

internal fun RichItemNode.getLiNumber(): Int? {
    return richItem.liAttrs?.lastOrNull()?.number
}

internal fun RichGroupNode?.getLiNumber(): Int? {
    return (this?.richGroup as? GroupStyle.Li)?.number
}

internal fun RichItemNode.isFirstInLi(): Boolean {
    // With no li attributes this and isInLi give false, and getLiNumber gives null.
    return richItem.liAttrs?.lastOrNull()?.tryFirstUse(richItem) == true
}

internal fun RichItemNode.isInLi(): Boolean {
    return richItem.liAttrs?.lastOrNull()?.parent != null
}
