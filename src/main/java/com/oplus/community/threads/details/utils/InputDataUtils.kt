/*
 * Builds the display data for comments and replies from stored rich-text markup and attachment
 * lists, and builds the markup that is sent for new comments. getCommentSet, getSimpleCommentSet
 * and parseReply all parse through getThreadItemList into text items and image items. Each folds
 * the text into one SpannableStringBuilder, keeps an image attachment, and falls back to the
 * not-supported string when nothing can be shown. The simple variant also cuts text at
 * SIMPLE_CONTENT_LENGTH through generateNewData and generateCommentByLimit, which keep sticker
 * ranges whole. isEnableTextChangeListener is shared mutable state that insertLinkData turns off
 * while it writes into the editor.
 */
package com.oplus.community.threads.details.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ImageSpan
import com.oplus.community.common.entity.IActionMethod
import com.oplus.community.common.entity.InsertData
import com.oplus.community.common.ui.convertToStickerImageParamsList
import com.oplus.community.common.ui.getRealSize
import com.oplus.community.common.ui.action.RichEditText
import com.oplus.community.common.ui.entity.ImageStickerParams
import com.oplus.community.common.utils.RichLinkUtils
import com.oplus.community.common.utils.SoftInputUtils
import com.oplus.community.data.parse.convertToAttachmentImgUiModels
import com.oplus.community.data.parse.RichTextParseUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadContentItem
import com.oplus.community.model.entity.item.ThreadImageItem
import com.oplus.community.resources.R
import com.oplus.community.threads.details.entity.CommentSet
import com.oplus.community.threads.details.ui.widget.CommentView
import com.oplus.richtext.core.entity.Format
import com.oplus.richtext.core.spans.ImageLinkSpan

object InputDataUtils {
    private const val TAG = "InputDataUtils"
    /**
     * Budget for getSimpleCommentSet, compared against getRealSize(true, true) of the text that is
     * already buffered plus the next text item.
     */
    private const val SIMPLE_CONTENT_LENGTH = 1000

    /**
     * 是否启用EditText文本变化监听，插入链接数据期间会暂时关闭
     */
    var isEnableTextChangeListener = true

    /**
     * 获取评论的缓存key
     * [comment]：评论信息
     * @return 缓存key
     */
    fun getCacheKey(comment: CommentView.Comment? = null): Long {
        // 无评论信息,缓存key返回-1
        if (comment == null) {
            // The sentinels -1 (no comment) and -2 (edit mode) keep those drafts under keys of
            // their own, apart from the per-comment comId keys.
            return -1
        }

        // 正在编辑回复,缓存key返回-2
        if (comment.isEdit) {
            return -2
        }

        // 缓存key返回评论id
        return comment.comId
    }

    /**
     * 根据评论内容生成评论显示数据
     * [context]：上下文
     * @return 拼接好的评论显示内容
     */
    fun getCommentSet(
        context: Context,
        isEditing: Boolean,
        content: String,
        attachmentInfoDTOList: List<AttachmentInfoDTO>? = null,
        isDeleted: Boolean = false,
        isClickSpan: Boolean = false,
        actionMethod: IActionMethod? = null
    ): CommentSet {
        // Text items are appended in parse order; only one image model is kept.
        val contentBuffer = SpannableStringBuilder()
        var imageAttachmentUiModel: AttachmentUiModel? = null
        val list = getThreadItemList(content, attachmentInfoDTOList, isClickSpan, actionMethod)
        list?.forEach {
            if (it is ThreadContentItem) {
                contentBuffer.append(it.text)
            } else if (it is ThreadImageItem) {
                // When several image items occur, each later one overwrites the earlier one, so
                // the last image wins.
                imageAttachmentUiModel = it.attachmentUiModel
            }
        }
        // In edit mode an empty result stays empty instead of holding the placeholder, and a
        // deleted comment never gets the placeholder.
        if (!isEditing && contentBuffer.isEmpty() && imageAttachmentUiModel == null && !isDeleted) {
            contentBuffer.append(context.getString(R.string.nova_community_content_not_supported))
        }
        return CommentSet(contentBuffer, imageAttachmentUiModel, isDeleted)
    }

    /**
     * 生成评论内容
     * [replyCid]：是否为回复某个人，若是，该值为被回复id，否则为0
     * [parentId]：评论/回复中回复的那个人的userId
     * [parentName]：评论/回复中回复的那个人的name
     * @return 拼接好的数据内容
     */
    fun getContentData(replyCid: Long, data: String?, parentId: Long? = null, parentName: String? = null): String {
        // Null data gives an empty string, not an empty div. For example, replyCid 0 with data
        // "hi" gives "<div>hi</div>"; a positive replyCid puts the at-people text and a space
        // before the data.
        if (data == null) return ""
        return if (replyCid > 0) {
            "<div>" + Format.generateAtPeopleText(parentId, parentName) + " " + data + "</div>"
        } else {
            "<div>$data</div>"
        }
    }

    fun getSimpleCommentSet(
        context: Context,
        content: String,
        attachmentInfoDTOList: List<AttachmentInfoDTO>? = null,
        isDeleted: Boolean = false,
        isClickSpan: Boolean = false,
        actionMethod: IActionMethod? = null
    ): CommentSet {
        // This starts as true when there are two or more attachments, whatever the text length is.
        var tooMuchData = (attachmentInfoDTOList?.size ?: 0) > 1 // 附件超过一个时直接显示...
        val contentBuffer = SpannableStringBuilder()
        var imageAttachmentUiModel: AttachmentUiModel? = null
        val list = getThreadItemList(content, attachmentInfoDTOList, isClickSpan, actionMethod)
        if (list != null) {
            // return@loop leaves the whole forEach, while return@forEach below skips only the
            // current item.
            run loop@{
                list.forEach {
                    if (it is ThreadContentItem) {
                        // Text items with null text are skipped and the loop goes on.
                        val tempText = it.text ?: return@forEach
                        val contentLength = tempText.getRealSize(true, true)
                        val bufferLength = contentBuffer.getRealSize(true, true)
                        // Example: 900 units already buffered plus a 200-unit item exceeds 1000,
                        // so generateNewData is given 100, "..." is appended and iteration stops.
                        if (contentLength + bufferLength > SIMPLE_CONTENT_LENGTH) {
                            val data = generateNewData(tempText, SIMPLE_CONTENT_LENGTH - bufferLength)
                            contentBuffer.append(data)
                            contentBuffer.append("...")
                            tooMuchData = true
                            return@loop
                        }
                        contentBuffer.append(it.text)
                    } else if (it is ThreadImageItem) {
                        imageAttachmentUiModel = it.attachmentUiModel
                        return@loop
                    }
                }
            }
            // When text was not cut, "..." is still shown if there is an attachment and the parse
            // gave more than two items. The exception is exactly three items whose third is only a
            // placeholder line break.
            if (!tooMuchData) {
                // 如果解析出的额外文本只是占位符换行，则不显示...
                tooMuchData = (attachmentInfoDTOList?.size ?: 0) > 0 &&
                    list.size > 2 && !isPlaceHolderLineBreak(list)
            }
        }

        // Unlike getCommentSet, there is no edit-mode check here: every non-deleted empty result
        // gets the placeholder.
        if (contentBuffer.isEmpty() && !isDeleted && imageAttachmentUiModel == null) {
            contentBuffer.append(context.getString(R.string.nova_community_content_not_supported))
        }
        return CommentSet(contentBuffer, imageAttachmentUiModel, isDeleted, tooMuchData)
    }

    private fun getThreadItemList(
        content: String,
        mediasList: List<AttachmentInfoDTO>?,
        isClickSpan: Boolean = false,
        actionMethod: IActionMethod? = null
    ): List<BaseThreadItem>? {
        // A null attachment list is passed on as a null image model list.
        val attachmentImgUiModelList = mediasList?.convertToAttachmentImgUiModels()
        return RichTextParseUtils.generateItemListForComment(content, attachmentImgUiModelList, isClickSpan, actionMethod)
    }

    /**
     * 判断第三项是否为两个字符的占位符换行文本
     */
    private fun isPlaceHolderLineBreak(dataList: List<BaseThreadItem>): Boolean {
        // True only for exactly three items whose third is a content item of exactly two
        // characters. Since a two-character string can contain a two-character pattern only by
        // being equal to it, the check is really: hair space plus newline, thin space plus
        // newline, or two hair spaces.
        return dataList.size == 3 && (dataList[2] as? ThreadContentItem)?.let { it.text.toString() }?.let {
            it.length == 2 && (it.contains("\u200a\n") ||
                it.contains("\u2009\n") ||
                it.contains("\u200a\u200a"))
        } ?: false
    }

    fun parseReply(
        context: Context,
        content: String,
        attachmentInfoDTOList: List<AttachmentInfoDTO>? = null,
        isClickSpan: Boolean = false,
        actionMethod: IActionMethod? = null
    ): CommentSet {
        // Unlike the other builders, images are shown inline as a clickable "view picture" link
        // inside the text.
        val contentBuffer = SpannableStringBuilder()
        var imageAttachmentUiModel: AttachmentUiModel? = null
        val list = getThreadItemList(content, attachmentInfoDTOList, isClickSpan, actionMethod)
        list?.forEach {
            if (it is ThreadContentItem) {
                contentBuffer.append(it.text)
            } else if (it is ThreadImageItem) {
                // Without netAttachmentInfo no link text is added, but the image model is still
                // recorded below.
                it.attachmentUiModel?.netAttachmentInfo?.let { netAttachmentInfo ->
                    val spannableBuilder = SpannableStringBuilder()
                    // The !! throws if the drawable resource cannot be loaded.
                    val drawable = context.getDrawable(R.drawable.ic_image)!!
                    // ImageSpan draws with the drawable's bounds, so the bounds are set to the
                    // intrinsic size before the span is made.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val span = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
                    val title = "  " + context.getString(R.string.view_picture)
                    spannableBuilder.append(title)
                    // The icon span covers only index 0, the first of the two leading spaces;
                    // ImageLinkSpan below covers the whole title, so the icon and the text are
                    // both clickable.
                    spannableBuilder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannableBuilder.setSpan(
                        ImageLinkSpan(
                            netAttachmentInfo
                        ),
                        0,
                        title.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    contentBuffer.append(spannableBuilder)
                }
                imageAttachmentUiModel = it.attachmentUiModel
            }
        }
        // isDeleted is always false for replies, so only empty content triggers the placeholder.
        if (contentBuffer.isEmpty() && imageAttachmentUiModel == null) {
            contentBuffer.append(context.getString(R.string.nova_community_content_not_supported))
        }
        return CommentSet(contentBuffer, imageAttachmentUiModel, false)
    }

    private fun generateNewData(
        contentStr: CharSequence,
        restSize: Int
    ): CharSequence {
        // When the text has sticker ranges, cutting goes through generateCommentByLimit so that no
        // sticker is split; plain text is cut with subSequence(0, restSize).
        val stickerImageParamsList = contentStr.convertToStickerImageParamsList()
        // An out-of-range restSize makes subSequence throw; the catch then falls through and
        // returns the full text uncut.
        try {
            return if (stickerImageParamsList.isNotEmpty()) {
                generateCommentByLimit(stickerImageParamsList, restSize, contentStr)
            } else {
                contentStr.subSequence(0, restSize)
            }
        } catch (e: Exception) {
            // 截取失败时返回原内容
        }
        return contentStr
    }

    private fun generateCommentByLimit(
        stickerList: List<ImageStickerParams>,
        length: Int,
        currentContent: CharSequence
    ): CharSequence {
        // returnContentBuffer counts only the plain text between stickers, while
        // sourceContentBuffer collects that text together with the sticker ranges. Stickers
        // therefore do not use up the length budget.
        val returnContentBuffer = SpannableStringBuilder()
        val sourceContentBuffer = SpannableStringBuilder()
        val lastIndex = stickerList.size - 1
        var startIndex = 0
        stickerList.forEachIndexed { index, sticker ->
            if (startIndex <= sticker.startIndex) {
                val value = returnContentBuffer.length
                if (value < length) {
                    // singleStr is the plain gap between the previous sticker's end and this
                    // sticker's start.
                    val singleStr = currentContent.subSequence(startIndex, sticker.startIndex)
                    val finalStr = singleStr.length + value
                    // Example: length 3 and content "abcdef" followed by a sticker at 6..9. The
                    // gap length is 6, finalStr is 6, which is more than 3, so "abc" is appended
                    // and returned.
                    if (finalStr >= length) {
                        // If the gap exactly fills the budget, the sticker that follows is kept
                        // too.
                        return if (finalStr == length) {
                            sourceContentBuffer.append(currentContent.subSequence(startIndex, sticker.endIndex))
                        } else {
                            sourceContentBuffer.append(singleStr.subSequence(0, singleStr.length - (finalStr - length)))
                        }
                    }
                    returnContentBuffer.append(currentContent.subSequence(startIndex, sticker.startIndex))
                    sourceContentBuffer.append(currentContent.subSequence(startIndex, sticker.endIndex))
                    // After the last sticker, up to length - value characters of trailing text are
                    // added, clamped to the content end.
                    if (index == lastIndex) {
                        val restLength = length - value
                        val endIndex = if (sticker.endIndex + restLength > currentContent.length) {
                            currentContent.length
                        } else {
                            sticker.endIndex + restLength
                        }
                        sourceContentBuffer.append(
                            currentContent.subSequence(
                                sticker.endIndex,
                                endIndex
                            )
                        )
                        return sourceContentBuffer
                    }
                } else {
                    // The budget is already used up before this gap, so the text collected so far
                    // is returned.
                    return sourceContentBuffer
                }
            }
            startIndex = sticker.endIndex
        }
        // This is reached only for an empty sticker list or when the last sticker was skipped by
        // the start check.
        return sourceContentBuffer
    }

    fun insertLinkData(inputBox: RichEditText, insertData: InsertData?, start: Int, span: CharacterStyle? = null) {
        // The flag is off while the link is written, so text-change handling does not react to the
        // inserted text; it is turned back on after the keyboard call.
        isEnableTextChangeListener = false
        // A null insertData inserts nothing, but the input box still gets focus and the soft
        // keyboard.
        insertData?.let {
            RichLinkUtils.insertTextNormal(it, inputBox.text, start, span)
        }
        // 插入后让输入框重新获取焦点并弹出软键盘
        SoftInputUtils.showSoftInputForView(inputBox)
        isEnableTextChangeListener = true
    }
}
