/*
 * Bridges thread content and the Prism rich-text library in both directions. The parse methods run
 * a content string through one shared Prism build step and return plain text, rich items or thread
 * list items. The build step can wire span clicks to profile viewing and link handling. In the
 * other direction, text or thread items are converted into RichItems that share one group-style
 * map, and Prism turns them into HTML.
 */
package com.oplus.community.data.parse

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.IActionMethod
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadContentItem
import com.oplus.community.model.entity.item.ThreadDividerItem
import com.oplus.community.model.entity.item.ThreadHiddenContentPromptItem
import com.oplus.community.model.entity.item.ThreadImageItem
import com.oplus.community.model.entity.item.ThreadVideoItem
import com.oplus.community.model.entity.item.ThreadVideoLinkItem
import com.oplus.community.model.entity.util.LinkUtils
import com.oplus.prism.Prism
import com.oplus.prism.internal.style.FilterCharacterStyleState
import com.oplus.prism.internal.style.GroupStyle
import com.oplus.prism.rich.RichItem
import com.oplus.richtext.core.spans.AtPeopleSpan
import com.oplus.richtext.core.spans.NormalURLSpan
import com.oplus.richtext.core.spans.TopicSpan

/**
 * Utility class for handling rich text parsing and generation.
 */
object PrismBridge {
    /**
     * Passed through to the image and video converters in threadContentToHtml, which choose how
     * each item is formatted.
     */
    enum class FormatType { PREVIEW, LOCAL_DRAFT, WEB_DRAFT, DELIVER }

    /**
     * Only selects whether video and video-link rich items are flagged to generate format data,
     * through isGenerateFormatForVideo.
     */
    sealed class VideoFormatType {
        object None : VideoFormatType()
        object Normal : VideoFormatType()
    }

    /**
     * Builds a Prism from the raw content using the application context. When isClick is false, no
     * span action is set. When it is true, mention spans open the user's profile through
     * clickActionMethod, which is skipped if that is null, and URL spans go to
     * LinkUtils.handleLink.
     */
    private fun String.generatePrism(
        isClick: Boolean,
        clickActionMethod: IActionMethod?,
        filterStyleState: FilterCharacterStyleState?
    ): Prism {
        val prism = Prism.from(this)
            .setJoinText(true)
            .also {
                if (isClick) {
                    it.setSpanAction { context, span ->
                        when (span) {
                            is AtPeopleSpan -> {
                                clickActionMethod?.viewUserProfile(span.userId)
                            }

                            is NormalURLSpan -> {
                                LinkUtils.handleLink(context, span.url)
                            }

                            is TopicSpan -> {

                            }

                            else -> {}
                        }
                    }
                }
            }
            .generate(BaseApp.instance.realApplication, filterStyleState)
        return prism
    }

    /**
     * Normal maps to true and None to false. Since the class is sealed, the when must cover every
     * subtype.
     */
    private fun VideoFormatType.isGenerateFormatForVideo() = when (this) {
        VideoFormatType.None -> false
        VideoFormatType.Normal -> true
    }

    fun parsePlainText(
        content: String,
        isClick: Boolean,
        clickActionMethod: IActionMethod?,
        filterStyleState: FilterCharacterStyleState? = null
    ): String {
        // Generates with the same click wiring as the other parse methods but returns only the
        // resulting text.
        val prism = content.generatePrism(isClick, clickActionMethod, filterStyleState)
        return prism.text(BaseApp.instance.realApplication)
    }

    fun parseRichItems(
        content: String,
        isClick: Boolean,
        clickActionMethod: IActionMethod?,
        filterStyleState: FilterCharacterStyleState? = null
    ): List<RichItem> {
        return content.generatePrism(
            isClick = isClick,
            clickActionMethod = clickActionMethod,
            filterStyleState = filterStyleState
        ).richList()
    }

    /**
     * Parses the content into rich items, then maps them to thread list items. The attachments,
     * thread type and isCompareById are passed on to mapToThreadItem.
     */
    fun parseThreadItems(
        threadType: Int,
        isCompareById: Boolean,
        content: String,
        attachmentList: List<AttachmentUiModel>?,
        isClick: Boolean,
        clickActionMethod: IActionMethod?,
        filterStyleState: FilterCharacterStyleState? = null
    ): List<BaseThreadItem> {
        val prism = content.generatePrism(
            isClick = isClick,
            clickActionMethod = clickActionMethod,
            filterStyleState = filterStyleState
        )
        return prism.richList().mapToThreadItem(
            threadType = threadType,
            isCompareById = isCompareById,
            attachmentList = attachmentList
        )
    }

    fun textToHtml(text: CharSequence?): String {
        val result = StringBuilder("")
        // A Spanned input is used as it is, and any other non-empty text is wrapped so it can
        // carry spans. Null or empty input, including an empty Spanned, returns an empty string.
        val newText =
            text as? Spanned ?: if (text?.isNotEmpty() == true) SpannableStringBuilder(text) else null
        if (newText?.isNotEmpty() == true) {
            // Each call starts with a fresh group-style map, so styles are never shared between
            // separate textToHtml calls.
            val richItems = newText.toTextRichItems(LinkedHashMap())
            result.append(Prism.toHtml(richItems))
        }
        return result.toString()
    }

    /**
     * Walks the thread items in order and appends their rich items. An image, video or video-link
     * item whose converter returns null adds nothing, and unmatched item types are dropped. For
     * example, content, a null-converting image and a divider produce the content's items followed
     * by one horizontal line.
     */
    fun threadContentToHtml(
        originalList: List<BaseThreadItem>,
        formatType: FormatType,
        videoFormatType: VideoFormatType
    ): String {
        val richItems = mutableListOf<RichItem>()
        // Group styles are shared across all items of the thread
        val groupStyleMap = LinkedHashMap<Int, GroupStyle>()
        originalList.forEach {
            when (it) {
                is ThreadContentItem -> {
                    // A null result from the content converter adds no items.
                    richItems.addAll(it.toTextRichItems(groupStyleMap) ?: emptyList())
                }

                is ThreadImageItem -> {
                    it.toImageRichItem(groupStyleMap, formatType)?.let { item ->
                        richItems.add(item)
                    }
                }

                is ThreadDividerItem -> {
                    richItems.add(it.toHorizontalLineRichItem(groupStyleMap))
                }

                is ThreadHiddenContentPromptItem -> {
                    // The hidden-content prompt carries no data of its own, so the shared
                    // RichItem.HiddenContentPrompt is added directly.
                    richItems.add(RichItem.HiddenContentPrompt)
                }

                is ThreadVideoItem -> {
                    it.toVideoRichItem(groupStyleMap, formatType)?.let { item ->
                        item.isNeedGenerateFormatData = videoFormatType.isGenerateFormatForVideo()
                        richItems.add(item)
                    }
                }
                is ThreadVideoLinkItem -> {
                    it.toVideoLinkRichItem(groupStyleMap)?.let { item ->
                        item.isNeedGenerateFormatData = videoFormatType.isGenerateFormatForVideo()
                        richItems.add(item)
                    }
                }

                else -> {}
            }
        }
        // Prism renders the collected items, in list order, into one HTML string.
        return Prism.toHtml(richItems)
    }
}
