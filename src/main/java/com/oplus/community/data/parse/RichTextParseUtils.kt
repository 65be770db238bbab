/*
 * Turns stored rich-text HTML strings into thread-item lists, styled text or plain text, with all
 * parsing delegated to PrismBridge. Most entry points return null or an empty result for null or
 * empty content without calling the parser. The text helpers first wrap content in a div unless it
 * already starts with one. They then either keep text items with their spans or flatten everything
 * to a string. Draft lists for thread types 1 and 4 pass through modifyItemList, which inserts
 * blank ThreadContentItems around media, dividers and poll options so the editor has a text slot
 * there.
 */
package com.oplus.community.data.parse

import android.text.SpannableStringBuilder
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.IActionMethod
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadContentItem
import com.oplus.community.model.entity.item.ThreadDividerItem
import com.oplus.community.model.entity.item.ThreadImageItem
import com.oplus.community.model.entity.item.ThreadPollOptionItem
import com.oplus.community.model.entity.item.ThreadVideoItem
import com.oplus.community.model.entity.item.ThreadVideoLinkItem
import com.oplus.prism.internal.style.FilterCharacterStyleState
import com.oplus.prism.rich.RichItem

object RichTextParseUtils {
    /**
     * Parses a server-side draft with the second parsing flag set to true and click handling off,
     * then pads the items through modifyItemList; null or empty content yields null, not an empty
     * list.
     */
    fun generateItemListForWebDraft(
        threadType: Int,
        content: String?,
        attachmentInfoList: List<AttachmentUiModel>?
    ): MutableList<BaseThreadItem>? {
        return if (content.isNullOrEmpty())
            null
        else
            modifyItemList(
                threadType, PrismBridge.parseThreadItems(
                    threadType,
                    true,
                    content,
                    attachmentInfoList,
                    false,
                    null
                )
            )
    }

    /**
     * Comment content is always parsed as thread type 1, and the parsed list is returned without
     * the blank-text padding that drafts get.
     */
    fun generateItemListForComment(
        content: String?,
        mediasList: List<AttachmentUiModel>?,
        isClickSpan: Boolean = false,
        actionMethod: IActionMethod? = null
    ): MutableList<BaseThreadItem>? {
        return if (content.isNullOrEmpty())
            null
        else
            PrismBridge.parseThreadItems(
                1,
                true,
                content,
                mediasList,
                isClickSpan,
                actionMethod
            ).toMutableList()
    }

    /**
     * Matches the comment variant, except that the caller chooses the thread type and click spans
     * are always enabled.
     */
    fun generateItemListForCommentDetails(
        threadType: Int,
        content: String?,
        mediasList: List<AttachmentUiModel>?,
        clickActionMethod: IActionMethod?
    ): MutableList<BaseThreadItem>? {
        return if (content.isNullOrEmpty())
            null
        else
            PrismBridge.parseThreadItems(
                threadType,
                true,
                content,
                mediasList,
                true,
                clickActionMethod
            ).toMutableList()
    }

    /**
     * Each parsing option comes straight from the caller, and the result is an unpadded mutable
     * copy of the parsed list.
     */
    fun generateItemListForThreadDetails(
        threadType: Int,
        isCompareById: Boolean,
        content: String?,
        mediasList: List<AttachmentUiModel>?,
        isClick: Boolean,
        clickActionMethod: IActionMethod?,
        isAddLineBreakForDivFlag: Boolean
    ): MutableList<BaseThreadItem>? {
        return if (content.isNullOrEmpty())
            null
        else
            PrismBridge.parseThreadItems(
                threadType,
                isCompareById,
                content,
                mediasList,
                isClick,
                clickActionMethod
            ).toMutableList()

    }

    /**
     * Differs from the web draft path only in passing false for the second flag, which the details
     * variant names isCompareById.
     */
    fun generateItemListForLocalDraft(
        threadType: Int,
        content: String?,
        attachmentInfoList: List<AttachmentUiModel>?
    ): MutableList<BaseThreadItem>? {
        return if (content.isNullOrEmpty())
            null
        else
            modifyItemList(
                threadType, PrismBridge.parseThreadItems(
                    threadType,
                    false,
                    content,
                    attachmentInfoList,
                    false,
                    null
                )
            )
    }

    /**
     * Delegates to the web draft path, so transferred parameters get identical parsing and
     * padding.
     */
    fun generateItemListForTransferParams(
        threadType: Int,
        content: String?,
        attachmentInfoList: List<AttachmentUiModel>?
    ): MutableList<BaseThreadItem>? {
        return generateItemListForWebDraft(threadType, content, attachmentInfoList)
    }
    /**
     * Generate content of moment
     */
    fun generateTextContentForMoment(content: String?): SpannableStringBuilder {
        return if (content.isNullOrEmpty())
            SpannableStringBuilder("")
        else
            generateSpanTextByContent(content)
    }

    /**
     * Generate content of get nick name
     */
    fun getNicknameByParse(nickname: String): String {
        return generatePlainTextByContent(nickname)
    }

    /**
     * Generate content of merge content
     */
    fun getMergeContentByParse(mergeContent: String): SpannableStringBuilder {
        return generateSpanTextByContent(mergeContent)
    }

    /**
     * Generate content of highlight content
     */
    fun getTextHighlightByParse(content: String): CharSequence {
        // Passes AppleHighlightState as the style filter, whereas the other span helpers pass a
        // null filter.
        return generateSpanTextByContent(
            content,
            FilterCharacterStyleState.AppleHighlightState
        )
    }

    /**
     * Generate content of get plain text
     */
    fun getRealTextForRemoveStyles(content: String?): String {
        // Trims surrounding whitespace after flattening; getRealTextForLocalDraft returns the same
        // text untrimmed.
        return generatePlainTextByContent(content).trim()
    }

    /**
     * Generate content of get plain text
     */
    fun getRealTextForLocalDraft(content: String): String {
        return generatePlainTextByContent(content)
    }

    fun generateItemListForQuoteDetails(
        threadType: Int,
        content: String?,
        mediasList: List<AttachmentUiModel>?
    ): MutableList<BaseThreadItem>? {
        // NoStyleState strips character styling from quoted text; click handling is off.
        return if (content.isNullOrEmpty())
            null
        else
            PrismBridge.parseThreadItems(
                threadType,
                true,
                content,
                mediasList,
                false,
                null,
                FilterCharacterStyleState.NoStyleState
            ).toMutableList()
    }

    /**
     * 过滤掉引用内容中已经包含的图片附件
     *
     * @param data 评论数据
     * @param attachmentList 附件列表
     *
     * @return
     */
    fun filterQuoteImages(
        data: CommentDTO,
        attachmentList: List<AttachmentInfoDTO>?
    ): MutableList<AttachmentInfoDTO>? {
        // 获取引用列表这中已经有图片item，生成新的列表
        val cacheAttachmentInfoDTOList = mutableListOf<RichItem.Image>()

        // Only image items from the quoted body are cached; with no quote or body the cache stays
        // empty and every attachment passes the filter below.
        data.quote?.postBody?.let { postBody ->
            val richList = PrismBridge.parseRichItems(
                postBody, false, null, FilterCharacterStyleState.NoStyleState
            ).filterIsInstance<RichItem.Image>()
            if (richList.isNotEmpty()) cacheAttachmentInfoDTOList.addAll(richList)
        }

        attachmentList?.let { list ->
            val filterList = mutableListOf<AttachmentInfoDTO>()
            list.forEach {
                // A missing attachId is compared as -1. For example, if the quote holds images
                // matching ids 5 and 7 and the attachments have ids 5, 9 and null, then 9 and the
                // null-id entry are kept, unless some image matches -1.
                val attachmentInfoDTOList = cacheAttachmentInfoDTOList.any { richItem ->
                    richItem.isSameImage(it.attachId ?: -1L)
                }
                if (!attachmentInfoDTOList) filterList.add(it)
            }
            return filterList
        }

        // A null attachment list gives null, distinct from an empty filtered list.
        return null
    }

    /**
     * 引用数据解析
     *
     * @param content 内容
     *
     */
    fun getQuotableSpan(content: String): SpannableStringBuilder {
        // Escaped and raw br tags are both removed before the div wrapping, so quoted text loses
        // its line breaks.
        val richItems = PrismBridge.parseRichItems(
            modifyHtmlTagData(
                content
                    .replace("&lt;br&gt;", "")
                    .replace("<br>", "")
            ),
            false,
            null,
            FilterCharacterStyleState.NoStyleState
        )

        val result = SpannableStringBuilder("")
        // Unlike generateSpanTextByContent, non-text items are kept, appended as their plain-text
        // form, which needs the application context.
        for (item in richItems) {
            if (item is RichItem.Text) {
                result.append(item.spannedText)
            } else {
                result.append(item.getPlainText(BaseApp.instance.realApplication))
            }
        }
        return result
    }

    private fun generatePlainTextByContent(content: String?): String {
        if (content.isNullOrEmpty()) return ""
        return PrismBridge.parsePlainText(
            modifyHtmlTagData(content),
            false,
            null,
            FilterCharacterStyleState.NoStyleState
        )
    }

    private fun generateSpanTextByContent(
        content: String,
        filterState: FilterCharacterStyleState? = null
    ): SpannableStringBuilder {
        val richItems = PrismBridge.parseRichItems(
            modifyHtmlTagData(content),
            false,
            null,
            filterState
        )
        var result = SpannableStringBuilder("")
        // Only text items contribute and non-text items are dropped; each text's spans go through
        // setEmoticonsSpan before being appended.
        for (item in richItems) {
            if (item is RichItem.Text) {
                result.append(
                    item.spannedText.setEmoticonsSpan()
                )
            }
        }
        return result
    }

    private fun modifyHtmlTagData(originContent: String): String {
        // The prefix check ignores case, so "<DIV>x" is left as it is while "hi" becomes
        // "<div>hi</div>"; only the start of the string is checked.
        if (originContent.startsWith("<div>", true)) return originContent

        return "<div>$originContent</div>"
    }

    /** 对Prism.parseThreadItems 解析出来的ListItem 做内容处理
     *  需要对图片，视频数据 前方插入一条对应ContentItem数据
     */
    private fun modifyItemList(
        threadType: Int,
        parseItemList: List<BaseThreadItem>
    ): MutableList<BaseThreadItem> {
        // An empty input returns early, which also keeps the later last() calls off an empty
        // result.
        if (parseItemList.isEmpty()) return mutableListOf()
        val resultList = mutableListOf<BaseThreadItem>()
        // Every blank item inserted below uses the text type that ThreadContentItem derives for
        // this thread type.
        val textContentType: Int = ThreadContentItem.getTextTypeForThreadType(threadType)
        val size = parseItemList.size
        when (threadType) {
            1 -> {
                // Each image or video gets a blank text item ahead of it unless the parsed item
                // before it is already text. At index 0 gePreIndex returns 0, so the media item
                // checks itself and always gets one. Example: [Image, Image] becomes [Text, Image,
                // Text, Image, Text] once the trailing step runs.
                parseItemList.forEachIndexed { i, detailItem ->
                    when (detailItem) {
                        is ThreadDividerItem -> {
                            resultList.add(detailItem)
                            // Runs after the divider is added, so any spacer lands between it and
                            // the following divider.
                            addContentToListForDivider(i, size, parseItemList, resultList)
                        }
                        is ThreadImageItem, is ThreadVideoItem, is ThreadVideoLinkItem -> {
                            val itemByIndex =
                                getThreadItemByIndex(gePreIndex(i), parseItemList)
                            itemByIndex?.let { addTextItemToList(textContentType, itemByIndex, resultList) }
                            resultList.add(detailItem)
                        }
                        else -> {
                            resultList.add(detailItem)
                        }
                    }
                }
                // Ensures the list ends in a text item; resultList cannot be empty here because
                // parseItemList was not.
                addTextItemToList(textContentType, resultList.last(), resultList)
            }
            4 -> {
                parseItemList.forEachIndexed { i, detailItem ->
                    when (detailItem) {
                        is ThreadImageItem -> {
                            val itemByIndex =
                                getThreadItemByIndex(gePreIndex(i), parseItemList)
                            itemByIndex?.let { addTextItemToList(textContentType, itemByIndex, resultList) }
                            resultList.add(detailItem)
                        }
                        is ThreadPollOptionItem -> {
                            // A poll option gets a blank text only when it directly follows an
                            // image, so [Image, Option] becomes [Text, Image, Text, Option].
                            val itemByIndex =
                                getThreadItemByIndex(gePreIndex(i), parseItemList)
                            (itemByIndex as? ThreadImageItem)?.let { threadImageItem ->
                                addTextItemToList(textContentType, threadImageItem, resultList)
                            }
                            resultList.add(detailItem)
                        }
                        else -> {
                            resultList.add(detailItem)
                        }
                    }
                }
                // Unlike type 1, a trailing blank is added only when the list ends in an image.
                if (resultList.last() is ThreadImageItem) {
                    addTextItemToList(textContentType, resultList.last(), resultList)
                }
            }
            else -> {
                // Any other thread type gets an unpadded copy.
                return parseItemList.toMutableList()
            }
        }

        return resultList
    }

    /**
     * 在相邻的两个divider之间添加一个间距，如果下一项不是divider，不需要添加该空间距
     */
    private fun addContentToListForDivider(
        index: Int,
        size: Int,
        parseItemList: List<BaseThreadItem>,
        resultList: MutableList<BaseThreadItem>
    ) {
        // Returns at the last item or when the next item is not a divider, so [Divider, Divider,
        // Divider] gets two spacers, one in each gap.
        if (index + 1 == size || parseItemList[index + 1] !is ThreadDividerItem) return
        // add a normal content between two dividers
        resultList.add(
            ThreadContentItem.generateInstance(
                textType = 2
            )
        )
    }

    /**
     * 对需要添加一条普通文本的列表数据处理，插入新的文本数据
     */
    private fun addTextItemToList(
        textContentType: Int,
        baseThreadItem: BaseThreadItem,
        toList: MutableList<BaseThreadItem>
    ) {
        // An existing text item already serves as the slot, so nothing is inserted for it.
        if (baseThreadItem is ThreadContentItem) return
        val newTextItem =
            ThreadContentItem.generateInstance(SpannableStringBuilder(""), textContentType)
        toList.add(newTextItem)
    }

    private fun getThreadItemByIndex(
        index: Int,
        itemList: List<BaseThreadItem>
    ): BaseThreadItem? {
        // Callers pass values from gePreIndex, which never exceed the current index, so the lookup
        // stays inside the list.
        return if (index in 0..itemList.size) {
            itemList[index]
        } else {
            null
        }
    }

    private fun gePreIndex(currentIndex: Int): Int {
        val preIndex = currentIndex - 1
        // Clamping to 0 makes the first item its own "previous" item.
        return if (preIndex < 0) {
            0
        } else {
            preIndex
        }
    }
}
