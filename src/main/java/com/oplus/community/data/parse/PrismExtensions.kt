package com.oplus.community.data.parse

import android.net.Uri
import android.text.Spanned
import android.text.SpannedString
import com.oplus.community.common.utils.isIntersectWith
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.LocalAttachmentInfo
import com.oplus.community.model.entity.convertToAttachmentUiMode
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadContentItem
import com.oplus.community.model.entity.item.ThreadDividerItem
import com.oplus.community.model.entity.item.ThreadHiddenContentPromptItem
import com.oplus.community.model.entity.item.ThreadImageItem
import com.oplus.community.model.entity.item.ThreadVideoItem
import com.oplus.community.model.entity.item.ThreadVideoLinkItem
import com.oplus.prism.internal.style.GroupStyle
import com.oplus.prism.internal.style.Style
import com.oplus.prism.rich.RichItem
import com.oplus.richtext.core.spans.BulletGroupSpan
import com.oplus.richtext.core.spans.BulletSpan
import com.oplus.richtext.core.spans.CheckboxGroupSpan
import com.oplus.richtext.core.spans.IGroupSpan
import com.oplus.richtext.core.spans.NumberGroupSpan
import com.oplus.richtext.core.spans.NumberSpan

/**
 * A match is a run of text that ends in a character other than a newline, plus all newlines after
 * it. Because "[^\n]" also matches "\r", a "\r" before the newlines stays in the text part.
 */
private val REGEX_PARAGRAPH = "(.*[^\\n])\\n+".toRegex()
private val REGEX_BREAK_LINE = "(\\r\\n)+|[\\n\\r]+".toRegex()
/**
 * Converts a [ThreadContentItem] to a list of [RichItem.Text] for rich text representation.
 *
 * If the text content is null, returns null.
 *
 * @param styleCache A mutable map to cache group styles for rendering.
 * @return A list of [RichItem.Text] or null if the text content is null.
 */
fun ThreadContentItem.toTextRichItems(styleCache: MutableMap<Int, GroupStyle>): List<RichItem.Text>? {
    return text?.toTextRichItems(styleCache)
}

/**
 * Converts a [Spanned] string to a list of [RichItem.Text] objects for rich text representation.
 *
 * This function splits the input string into paragraphs, processes each paragraph, and converts
 * them into a list of [RichItem.Text] objects.
 *
 * The processing involves:
 *  Splitting the [Spanned] into individual paragraphs based on paragraph delimiters.
 *  For each paragraph, splitting off trailing break lines with [filterBreakLines] where present.
 *
 * @param styleCache A mutable map used for caching group styles during the conversion process.
 *
 * @return A list of [RichItem.Text] objects representing the structured text content.
 */
fun Spanned.toTextRichItems(styleCache: MutableMap<Int, GroupStyle>): List<RichItem.Text> {
    var lastIndex = 0
    val list = mutableListOf<RichItem.Text>()
    REGEX_PARAGRAPH.findAll(this).forEach { match ->
        // Text between the previous match and this one (leading blank lines, or a line cut by a
        // lone line terminator) becomes its own item.
        if (match.range.first > lastIndex) {
            val gap = SpannedString.valueOf(this.subSequence(lastIndex, match.range.first))
            list.add(RichItem.Text.newInstance(gap.toString(), gap, gap.extractLiStyles(styleCache)))
        }
        val start = this.subSequence(match.range.first, match.range.last)
        val textRichItems = SpannedString.valueOf(start)
        val filteredTwoLines = textRichItems.filterBreakLines(styleCache)
        // null means nothing could be split off, so the whole paragraph becomes one item with its
        // own li styles.
        if (filteredTwoLines == null) {
            list.add(RichItem.Text.newInstance(textRichItems.toString(), textRichItems, textRichItems.extractLiStyles(styleCache)))
        } else {
            list.add(filteredTwoLines.first)
            list.add(filteredTwoLines.second)
        }
        // The next paragraph, or the tail, starts right after the dropped newline.
        lastIndex = match.range.last + 1
    }
    // Text after the last newline (e.g. "cd" in "ab\ncd") matches no paragraph and becomes one
    // last item, with no break split.
    if (lastIndex < this.length) {
        val start = this.subSequence(lastIndex, this.length)
        val textRichItems = SpannedString.valueOf(start)
        list.add(RichItem.Text.newInstance(textRichItems.toString(), textRichItems, textRichItems.extractLiStyles(styleCache)))
    }
    return list
}

/**
 * Extracts list item (li) styles from a [Spanned] object, such as numbered and bulleted list spans,
 * and maps them to a list of [Style] objects for rendering.
 *
 * This function processes [NumberSpan] and [BulletSpan] within the spanned text, converts them to
 * [BaseThreadItem.LiInfo], and then generates corresponding [GroupStyle] objects.
 *
 * @param styleCache A mutable map used for caching group styles during the extraction process.
 *
 * @return A list of [Style] objects representing the styles of list items within the spanned text.
 */
fun Spanned.extractLiStyles(styleCache: MutableMap<Int, GroupStyle>): List<Style> {
    val liInfos = mutableListOf<BaseThreadItem.LiInfo>()
    // Number spans are collected before bullet spans, so the style list keeps that order and does
    // not follow text position.
    val numberSpans = getSpans(0, this.length, NumberSpan::class.java)
    numberSpans.map {
        BaseThreadItem.LiInfo(
            listLevel = it.parent?.listLevel ?: 1,
            ordered = true,
            number = it.spanNumber,
            isShow = it.showSymbol
        )
    }.apply { liInfos += this }
    val bulletSpans = getSpans(0, this.length, BulletSpan::class.java)
    bulletSpans.map {
        BaseThreadItem.LiInfo(
            listLevel = it.parent?.listLevel ?: 1,
            ordered = false,
            number = 0,
            isShow = it.showSymbol
        )
    }.apply { liInfos += this }
    // This call also prunes styleCache to the levels found in this text.
    return styleCache.getOrSetStyles(liInfos)
}

/**
 * Filters out break lines from a [Spanned] string and converts it into two [RichItem.Text] objects.
 *
 * This function checks if the string ends with any of the specified break line characters
 * ("\r\n", "\n", or "\r"). If it does, the function finds the last occurrence of a break line
 * and splits the original string into two parts: the string before the break line and the
 * break line itself. Each part is then converted to a [RichItem.Text] object.
 *
 * @param styleCache A mutable map for caching group styles used during the conversion.
 * @return A [Pair] of [RichItem.Text] objects where the first element is the content before
 *         the last break line and the second element is the break line itself, or `null`
 *         if the string does not end with a break line or the split fails.
 */
fun Spanned.filterBreakLines(
    styleCache: MutableMap<Int, GroupStyle>,
): Pair<RichItem.Text, RichItem.Text>? {
    return when {
        // Only text that ends in a break is split. Since the text ends in a break char, the last
        // break-line match ends at the end of the string.
        endsWith("\r\n") || endsWith("\n") || endsWith("\r") -> {
            val lastMatch = REGEX_BREAK_LINE.findAll(this).lastOrNull()
            if (lastMatch == null) {
                null
            } else {
                try {
                    // The content part runs up to where the trailing break run starts. It is the
                    // only part that gets li styles; the break part always gets an empty style
                    // list.
                    val contentText = SpannedString.valueOf(subSequence(0, lastMatch.range.first))
                    val breakLines = SpannedString.valueOf(lastMatch.value)
                    Pair(
                        RichItem.Text.newInstance(contentText.toString(), contentText, contentText.extractLiStyles(styleCache)),
                        RichItem.Text.newInstance(lastMatch.value, breakLines, mutableListOf()),
                    )
                } catch (e: Exception) {
                    // On a failed split the caller falls back to keeping the paragraph as one
                    // item.
                    LogUtils.e("", "error", e)
                    null
                }
            }
        }

        else -> {
            null
        }
    }
}

/**
 * Maps a list of [BaseThreadItem.LiInfo] to a list of [GroupStyle] objects, reusing the cached
 * container and li styles of each list level and creating the missing ones.
 *
 * Invalid cache entries are removed first. For every item the container style and the li style
 * are added to the resulting list; an item that shows its symbol always gets a new li style.
 *
 * @param liInfos The list infos to map.
 * @return A list of [GroupStyle] objects corresponding to the input list of [BaseThreadItem.LiInfo].
 */
private fun MutableMap<Int, GroupStyle>.getOrSetStyles(liInfos: List<BaseThreadItem.LiInfo>): List<GroupStyle> {
    // After this pass the cache holds only levels used by liInfos, with the same ordered/unordered
    // type. A level that is absent from one call therefore starts fresh in the next call.
    removeInvalid(liInfos)
    val styleList = mutableListOf<GroupStyle>()
    liInfos.forEach { item ->
        // The container style of a level is kept under level * 2, its li style under level * 2 - 1
        val containerKey = item.listLevel * 2
        val liKey = item.listLevel * 2 - 1
        var style = this[containerKey]
        if (style == null) {
            style = when (item.ordered) {
                true -> {
                    GroupStyle.Ol().apply {
                        level = item.listLevel
                    }
                }

                false -> GroupStyle.Ul().apply {
                    level = item.listLevel
                }
            }
            this[containerKey] = style
        }
        // An item that shows its symbol starts a new li with its own number. Items that don't show
        // it reuse the cached li of their level, so they share that instance and render as part of
        // the same list entry.
        if (item.isShow) {
            remove(liKey)
        }
        val liStyle = this[liKey]
            ?: GroupStyle.Li(style as? GroupStyle.Container<*>, item.number)
                .also {
                    this[liKey] = it
                }
        // The output always holds two styles per info, container first and then li, in the order
        // of liInfos.
        styleList.addAll(arrayOf(style, liStyle))
    }
    return styleList
}

/**
 * Removes invalid entries from the style cache based on the provided list levels `liLevels`.
 *
 * This function checks each entry in the map and removes any entries that do not correspond
 * to a list level in `liLevels`. It also removes entries whose list type (ordered or unordered)
 * differs from the type of the matching list level.
 *
 * @param liLevels A list of [BaseThreadItem.LiInfo] objects representing the list levels to be considered.
 */
private fun MutableMap<Int, GroupStyle>.removeInvalid(liLevels: List<BaseThreadItem.LiInfo>) {
    val iterator = iterator()
    while (iterator.hasNext()) {
        val entry = iterator.next()
        // Each level uses keys level*2-1 and level*2, so (key + 1) / 2 gives the level back: keys
        // 1,2 -> level 1 and keys 3,4 -> level 2. Entries for levels missing from liLevels are
        // dropped by the run branch.
        liLevels.firstOrNull { it.listLevel == (entry.key + 1) / 2 }?.also {
            val value = entry.value
            // The first info found for a level decides its type. A cached container or li of the
            // other type is dropped so that getOrSetStyles builds a new one.
            if (it.ordered) {
                if (value is GroupStyle.Ul) {
                    iterator.remove()
                } else if (value is GroupStyle.Li && !value.ordered) {
                    iterator.remove()
                }
            } else {
                if (value is GroupStyle.Ol) {
                    iterator.remove()
                } else if (value is GroupStyle.Li && value.ordered) {
                    iterator.remove()
                }
            }
        } ?: run {
            iterator.remove()
        }
    }
}

/**
 * Maps a group span to its container style. Ordered groups keep their start number. Checkbox
 * groups and any other span types give no style and are dropped by getStylesByRange.
 */
fun IGroupSpan<*>.toGroupStyle(): GroupStyle? {
    return when (this) {
        is NumberGroupSpan -> {
            GroupStyle.Ol(startNumber)
        }
        is BulletGroupSpan -> {
            GroupStyle.Ul()
        }
        is CheckboxGroupSpan -> {
            null
        }
        else -> {
            null
        }
    }
}

/**
 * Generates a list of [Style] objects based on the provided range and filtered span tuples.
 */
fun List<Triple<Int, Int, IGroupSpan<*>>>.getStylesByRange(range: IntRange): List<Style> {
    // Each triple holds the start and end of a span, taken as an inclusive IntRange, plus the span
    // itself. Only spans that overlap range give a style.
    return filter {
        range.isIntersectWith(IntRange(it.first, it.second))
    }.mapNotNull {
        it.third.toGroupStyle()
    }
}

/**
 * Extension function to convert a list of [RichItem] to a list of [BaseThreadItem].
 *
 * This function maps the RichThread items to their corresponding BaseThreadItem representations
 * using the provided [threadType], [isCompareById], and [attachmentList].
 *
 * @param threadType The type of the thread.
 * @param isCompareById A flag indicating whether to compare attachments by ID or by URL.
 * @param attachmentList The list of existing attachments (if any).
 *
 * @return The list of converted BaseThreadItem objects.
 */
fun List<RichItem>.mapToThreadItem(
    threadType: Int,
    isCompareById: Boolean,
    attachmentList: List<AttachmentUiModel>?,
): List<BaseThreadItem> {
    // One text type is worked out for the whole list, based on threadType.
    val textType = ThreadContentItem.getTextTypeForThreadType(threadType)
    // Items that cannot be mapped (no matching attachment, an empty src, an unknown type) are left
    // out of the result.
    return this.mapNotNull { richThreadItem ->
        richThreadItem.toThreadItem(textType, isCompareById, attachmentList)
    }
}

/**
 * Converts a [ThreadDividerItem] to a [RichItem.HorizontalLine].
 *
 * This function processes the `liInfos` associated with the current `ThreadDividerItem`,
 * converting them into a list of [GroupStyle] using the `styleCache`. It then creates a new
 * [RichItem.HorizontalLine] with the resulting styles.
 *
 * @receiver The [ThreadDividerItem] instance whose `liInfos` are to be converted.
 * @param styleCache A mutable map used for caching styles by their keys.
 * @return [RichItem.HorizontalLine] - The created horizontal line.
 */
fun ThreadDividerItem.toHorizontalLineRichItem(styleCache: MutableMap<Int, GroupStyle>): RichItem.HorizontalLine {
    // With no liInfos the cache is left alone and the line gets an empty style list.
    return liInfos?.toStyleList(styleCache).let {
        RichItem.HorizontalLine.newInstance(it.orEmpty())
    }
}

/**
 * Extension function to convert a [ThreadImageItem] to a [RichItem.Image].
 *
 * For preview and local draft formats the image refers to the local display URI of the attachment;
 * for deliver and web draft formats it refers to the attachment ID of the uploaded image result.
 * Additionally, the function processes `liInfos`, converting them into a list of styles.
 *
 * @param styleCache A mutable map used to cache and retrieve styles for the image's list information.
 * @param formatType The format type indicating how the image should be referenced.
 * @return A [RichItem.Image] object, or `null` if there is no attachment or no uploaded image result.
 */
fun ThreadImageItem.toImageRichItem(styleCache: MutableMap<Int, GroupStyle>, formatType: PrismBridge.FormatType): RichItem.Image? {
    return when (formatType) {
        PrismBridge.FormatType.DELIVER,
        PrismBridge.FormatType.WEB_DRAFT,
        -> {
            // Deliver and web draft formats need the upload result. A local image that has not
            // been uploaded yet gives null.
            attachmentUiModel?.imageResult?.let { result ->
                RichItem.Image.newInstance(
                    "file",
                    result.attachId.toString(),
                    scaleImage,
                    liInfos?.toStyleList(styleCache).orEmpty(),
                )
            }
        }

        PrismBridge.FormatType.PREVIEW,
        PrismBridge.FormatType.LOCAL_DRAFT,
        -> {
            // Preview and local draft formats point at the local display URI, so no upload is
            // needed.
            attachmentUiModel?.let {
                RichItem.Image.newInstance(
                    "file",
                    it.localAttachmentInfo.displayUri.toString(),
                    scaleImage,
                    liInfos?.toStyleList(styleCache).orEmpty(),
                )
            }
        }
    }
}

private fun List<BaseThreadItem.LiInfo>.toStyleList(styleCache: MutableMap<Int, GroupStyle>): List<GroupStyle> {
    return styleCache.getOrSetStyles(this)
}

/**
 * Converts a [RichItem] to a [BaseThreadItem].
 *
 * This function maps different types of RichThread items to corresponding BaseThreadItem representations
 * based on the data type of the input item. It uses properties of the input item to create instances
 * of the relevant `BaseThreadItem` subclass.
 *
 * @param textType The type of text to be used for ThreadContentItem.
 * @param isCompareById A flag indicating whether to compare attachments by ID or by URL.
 * @param attachmentList The list of existing attachments (if any).
 *
 * @return A BaseThreadItem object corresponding to the input RichThread item, or null if none can be created.
 */
fun RichItem.toThreadItem(
    textType: Int,
    isCompareById: Boolean,
    attachmentList: List<AttachmentUiModel>?,
): BaseThreadItem? {
    return when (this) {
        is RichItem.Text -> {
            ThreadContentItem.generateInstance(spannedText.setEmoticonsSpan(), textType)
        }

        is RichItem.Image -> {
            // A local part takes priority. The cloud part is only used when there is no local
            // image.
            val (localImage, cloudImage) = getSplitFormat()
            if (localImage != null) {
                // A local image with a null or empty src gives no item.
                if (localImage.src.isNullOrEmpty()) return null
                val imageId = localImage.imageId
                val localUri = localImage.src?.let { Uri.parse(it) }
                ThreadImageItem.generateInstance(
                    attachmentUiModel =
                        convertToAttachmentUiMode(
                            LocalAttachmentInfo.generateLocalAttachmentForImage(
                                attachId = imageId,
                                displayUri = localUri,
                                originUri = localUri,
                                sourceWidth = localImage.sourceWidth,
                                sourceHeight = localImage.sourceHeight,
                            ),
                        ),
                    liInfos = liAttrs?.map { style ->
                        BaseThreadItem.LiInfo(
                            listLevel = style.level,
                            ordered = style.ordered,
                            number = style.number,
                            isShow = style.tryFirstUse(this),
                        )
                    },
                )
            } else if (cloudImage != null && attachmentList != null) {
                // Only one key is compared: the id when isCompareById is set, otherwise the URL. A
                // dataValue that is not a number gives a null id in id mode. With no match the
                // whole item is skipped.
                val existingAttachment =
                    attachmentList.firstOrNull {
                        it.isSameImageByUrlOrId(
                            attachId = if (isCompareById) cloudImage.dataValue?.toLongOrNull() else null,
                            url = if (!isCompareById) cloudImage.dataValue else null,
                        )
                    } ?: return null

                ThreadImageItem
                    .generateInstance(
                        attachmentUiModel = existingAttachment,
                        liInfos =
                            liAttrs?.map { style ->
                                BaseThreadItem.LiInfo(
                                    listLevel = style.level,
                                    ordered = style.ordered,
                                    number = style.number,
                                    isShow =
                                        style.tryFirstUse(
                                            this,
                                        ),
                                )
                            },
                    ).apply {
                        // The scale comes from the cloud data and is not carried by the existing
                        // attachment.
                        scaleImage = cloudImage.reduce
                    }
            } else {
                // A cloud image with no attachmentList, or an image with neither part, gives no
                // item.
                null
            }
        }

        is RichItem.Video.InStation -> {
            // In-station videos are matched like cloud images: by id or by URL depending on
            // isCompareById, and skipped when nothing matches or attachmentList is null.
            val existingAttachment =
                attachmentList?.firstOrNull {
                    it.isSameVideoByUrlOrId(
                        attachId = if (isCompareById) dataValue?.toLongOrNull() else null,
                        url = if (!isCompareById) dataValue else null,
                    )
                } ?: return null
            ThreadVideoItem.generateInstance(
                attachmentUiModel = existingAttachment,
                liInfos =
                    liAttrs?.map { style ->
                        BaseThreadItem.LiInfo(
                            listLevel = style.level,
                            ordered = style.ordered,
                            number = style.number,
                            isShow = style.tryFirstUse(this),
                        )
                    }?.toMutableList(),
            )
        }

        is RichItem.Video.YouTube -> {
            // The video link is built as a new local attachment, so it does not depend on
            // attachmentList.
            ThreadVideoLinkItem.generateInstance(
                attachmentUiModel =
                    convertToAttachmentUiMode(
                        LocalAttachmentInfo.generateLocalAttachmentForVideoLink(videoLink),
                    ),
                videoFlag = dataType,
                liInfos =
                    liAttrs?.map { style ->
                        BaseThreadItem.LiInfo(
                            listLevel = style.level,
                            ordered = style.ordered,
                            number = style.number,
                            isShow = style.tryFirstUse(this),
                        )
                    }?.toMutableList(),
            )
        }

        is RichItem.HorizontalLine -> {
            ThreadDividerItem.generateInstance(
                liInfos =
                    liAttrs?.map { style ->
                        BaseThreadItem.LiInfo(
                            listLevel = style.level,
                            ordered = style.ordered,
                            number = style.number,
                            isShow = style.tryFirstUse(this),
                        )
                    },
            )
        }

        is RichItem.HiddenContentPrompt -> {
            // The hidden-content prompt carries no data or li styles.
            ThreadHiddenContentPromptItem()
        }

        else -> {
            null
        }
    }
}

/**
 * Converts a [ThreadVideoLinkItem] to a [RichItem.Video].
 *
 * This function converts a `ThreadVideoLinkItem` into a [RichItem.Video] for rich text representation.
 * It extracts the necessary information from the video item and associated attachment data to generate
 * a rich video item.
 *
 * @receiver The [ThreadVideoLinkItem] to be converted.
 * @param styleCache A [MutableMap] used to store and manage styles for the video content.
 * @return [RichItem.Video] representing the video, or null if the attachment model is null.
 */
fun ThreadVideoLinkItem.toVideoLinkRichItem(styleCache: MutableMap<Int, GroupStyle>): RichItem.Video? {
    // Returns null when there is no attachment model.
    return attachmentUiModel?.let {
        RichItem.Video.newInstance(
            videoFlag,
            this.attachmentUiModel?.localAttachmentInfo?.displayUri.toString(),
            liInfos?.toStyleList(styleCache).orEmpty(),
        )
    }
}

/**
 * Converts a [ThreadVideoItem] into a [RichItem.Video], which represents a rich video content.
 *
 * @param styleCache A [MutableMap] that caches [GroupStyle] objects for list item styling.
 * @param formatType The format of the video content to be converted. This can be one of:
 *   - [PrismBridge.FormatType.PREVIEW] or [PrismBridge.FormatType.LOCAL_DRAFT]: For local file display.
 *   - [PrismBridge.FormatType.DELIVER] or [PrismBridge.FormatType.WEB_DRAFT]: For the uploaded video.
 * @return A [RichItem.Video] instance representing the rich content, or `null` if the video data is unavailable.
 */
fun ThreadVideoItem.toVideoRichItem(
    styleCache: MutableMap<Int, GroupStyle>,
    formatType: PrismBridge.FormatType,
): RichItem.Video? {
    return when (formatType) {
        PrismBridge.FormatType.DELIVER,
        PrismBridge.FormatType.WEB_DRAFT,
        -> {
            // The uploaded video is referenced by its attachment id, so a video without a video
            // result gives null here.
            attachmentUiModel?.videoResult?.let { result ->
                RichItem.Video.newInstance(
                    "file",
                    result.attachId.toString(),
                    liInfos?.toStyleList(styleCache).orEmpty(),
                )
            }
        }

        PrismBridge.FormatType.PREVIEW,
        PrismBridge.FormatType.LOCAL_DRAFT,
        -> {
            // The local display URI is used for preview and local draft formats.
            attachmentUiModel?.let {
                RichItem.Video.newInstance(
                    "file",
                    attachmentUiModel?.localAttachmentInfo?.displayUri.toString(),
                    liInfos?.toStyleList(styleCache).orEmpty(),
                )
            }
        }
    }
}
