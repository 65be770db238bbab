/*
 * Accumulates text items into a plain string and a parallel SpannableStringBuilder, then produces
 * a RichItem.Text. Text is added with append, paragraphs are closed with applyParagraphStyles, and
 * list containers are bracketed by setGroupStyleStart and setGroupStyleEnd. Character, li and
 * alignment styles are queued as closures that capture index ranges, and build runs those closures
 * only after all text is in place. Group container spans are set immediately in setGroupStyleEnd.
 */
package com.oplus.prism.rich

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import com.oplus.prism.internal.style.CharacterStyle
import com.oplus.prism.internal.style.GroupStyle
import com.oplus.prism.internal.style.LayoutStyle
import com.oplus.prism.internal.style.Style
import com.oplus.prism.internal.util.ordered
import com.oplus.richtext.core.spans.AlignSpan

class TextRichItemBuilder(
    private val context: Context,
    private val spanAction: ((Context, ClickableSpan) -> Unit)? = null
) {
    /**
     * The plain text is kept in step with spannedStringBuilder, so every append and
     * trailing-newline removal touches both.
     */
    private val stringBuilder = StringBuilder()
    private val spannedStringBuilder = SpannableStringBuilder()
    private val pendingApplyStyles: MutableList<() -> Unit> = mutableListOf()
    /**
     * Maps each container to the index where its span starts. setGroupStyleStart writes the index
     * and setGroupStyleEnd reads it.
     */
    private val groupStyleCache: MutableMap<GroupStyle.Container<*>, Int> = mutableMapOf()

    // 当前段落的开始index
    private var paragraphStartIndex: Int = 0

    // 最后追加的文本项是否为Br
    private var isEndOfBr: Boolean = false

    private fun appendCharSequence(charSequence: CharSequence): TextRichItemBuilder {
        stringBuilder.append(charSequence)
        spannedStringBuilder.append(charSequence)
        return this
    }

    private fun appendLiFlagIfNeed(closestLi: GroupStyle.Li?) {
        // When an li paragraph has no characters yet, a marker is written before its text. One
        // character is used for an ordered parent list and another for all other lists.
        if (closestLi != null) {
            if (paragraphStartIndex == spannedStringBuilder.length) {
                val parent = closestLi.parent
                if (parent != null && parent.ordered) {
                    appendCharSequence("\u200B")
                } else {
                    appendCharSequence("\uFEFF")
                }
            }
        }
    }

    private fun appendLine(): TextRichItemBuilder {
        stringBuilder.append("\n")
        spannedStringBuilder.append("\n")
        return this
    }

    private fun appendLineIfNeed() {
        // A newline is written only after an earlier paragraph was closed and nothing has been
        // added since. The first paragraph therefore gets no leading newline. Moving
        // paragraphStartIndex past the newline stops a second append in the same paragraph from
        // adding another one.
        if (paragraphStartIndex > 0 && paragraphStartIndex == spannedStringBuilder.length) {
            appendLine()
            paragraphStartIndex = spannedStringBuilder.length
        }
    }

    fun append(
        text: String,
        styles: List<CharacterStyle>?,
        closestLi: GroupStyle.Li?
    ): TextRichItemBuilder {
        isEndOfBr = false
        appendLineIfNeed()
        appendLiFlagIfNeed(closestLi)
        stringBuilder.append(text)
        // start and end cover only the text itself, after any newline or li marker, so character
        // styles skip those characters.
        val start = spannedStringBuilder.length
        spannedStringBuilder.append(text)
        val end = spannedStringBuilder.length
        styles?.let {
            // The closure captures start and end now but runs during build.
            pendingApplyStyles += {
                it.forEach { characterStyle ->
                    characterStyle.applyTo(context, spannedStringBuilder, start, end, spanAction)
                }
            }
        }
        return this
    }

    fun append(textItem: RichItem.Text): TextRichItemBuilder {
        append(
            textItem.text,
            generateCharacterStyleListForSpecialItem(textItem),
            textItem.liAttrs.lastOrNull()
        )
        // The flag is set after appending, so removeParagraphLastBr can drop a trailing newline
        // when the paragraph ends with a Br.
        if (textItem is RichItem.Text.Br) {
            isEndOfBr = true
        }
        return this
    }

    private fun applyLayoutAlignment(
        spannable: Spannable,
        alignment: LayoutStyle.Alignment,
        start: Int,
        end: Int,
    ) {
        // SPAN_EXCLUSIVE_INCLUSIVE lets the alignment span grow with text inserted at its end.
        when (alignment) {
            LayoutStyle.Alignment.START -> spannable.setSpan(
                AlignSpan(Layout.Alignment.ALIGN_NORMAL),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            LayoutStyle.Alignment.CENTER -> spannable.setSpan(
                AlignSpan(Layout.Alignment.ALIGN_CENTER),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            LayoutStyle.Alignment.END -> spannable.setSpan(
                AlignSpan(Layout.Alignment.ALIGN_OPPOSITE),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    private fun applyLis(
        spannable: Spannable,
        liAttrs: List<GroupStyle.Li>,
        start: Int,
        end: Int
    ) {
        liAttrs.forEach {
            it.applyTo(spannable, start, end)
        }
    }

    //视为div或者P 流式标签节点的处理
    fun applyParagraphStyles(
        styles: List<Style?>,
        //对于div或者P，若出现嵌套，显示优先取用嵌套的最内层样式
        hasSelfRealAlignmentForDivAndP: Boolean = false
    ) {
        // Nothing has been appended since the last paragraph closed, so no styles are queued.
        if (spannedStringBuilder.length <= paragraphStartIndex) {
            return
        }
        val paragraphLength = spannedStringBuilder.length - paragraphStartIndex

        //去除段落末尾的BR产生的换行符
        removeParagraphLastBr(paragraphLength)

        val paragraphStart = paragraphStartIndex
        val paragraphEnd = spannedStringBuilder.length

        val liAttrs = styles.filterIsInstance<GroupStyle.Li>()
        // For nested div or p, the last layout style with an alignment wins when the flag is set;
        // otherwise the first one wins.
        val layoutStyle: LayoutStyle? = if (hasSelfRealAlignmentForDivAndP) {
            styles.filterIsInstance<LayoutStyle>().lastOrNull { it.alignment != null }
        } else {
            styles.filterIsInstance<LayoutStyle>().firstOrNull { it.alignment != null }
        }
        pendingApplyStyles += {
            val exclusiveEnd = generateEndIndexForLi(liAttrs, paragraphEnd)
            applyLis(spannedStringBuilder, liAttrs, paragraphStart, exclusiveEnd)
            layoutStyle?.alignment?.let {
                applyLayoutAlignment(spannedStringBuilder, it, paragraphStart, paragraphEnd)
            }
        }
        // This closes the paragraph, so the next append writes a newline first.
        paragraphStartIndex = spannedStringBuilder.length
    }

    private fun generateCharacterStyleListForSpecialItem(textItem: RichItem.Text): List<CharacterStyle>? {
        return when (textItem) {
            is RichItem.Text.Sticker -> {
                arrayListOf<CharacterStyle>(
                    CharacterStyle.StickerImage(
                        textItem.stickerId,
                        textItem.url
                    )
                )
            }

            else -> {
                null
            }
        }
    }

    private fun generateEndIndexForLi(
        lis: List<GroupStyle.Li>,
        end: Int
    ): Int {
        // The end is extended only when li styles exist and text follows, which keeps the range
        // within the buffer.
        return if (lis.isNotEmpty() && end < spannedStringBuilder.length) end + 1 else end
    }

    private fun removeParagraphLastBr(paragraphLength: Int) {
        if (paragraphLength > 0 && isEndOfBr) {
            if (stringBuilder.endsWith("\n")) {
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
            }
            if (spannedStringBuilder.endsWith("\n")) {
                spannedStringBuilder.delete(spannedStringBuilder.length - 1, spannedStringBuilder.length)
            }
        }
    }

    /*
     * 构建内容
     */
    fun build(): RichItem.Text {
        pendingApplyStyles.forEach { it.invoke() }
        return RichItem.Text.newInstance(stringBuilder.toString(), spannedStringBuilder, emptyList())
    }

    /**
     * 组件组样式的结束
     */
    fun setGroupStyleEnd(container: GroupStyle.Container<*>) {
        // No span is set if no start was recorded or the start is not before the current end, for
        // example a start of length+1 with nothing appended since.
        groupStyleCache[container]
            ?.takeIf { it < spannedStringBuilder.length }
            ?.let {
                container.applyTo(spannedStringBuilder, it, spannedStringBuilder.length)
            }
    }

    /**
     * 组件组样式的开始
     */
    fun setGroupStyleStart(container: GroupStyle.Container<*>) {
        groupStyleCache[container] =
            if (paragraphStartIndex > 0) spannedStringBuilder.length + 1 else spannedStringBuilder.length
    }

}
