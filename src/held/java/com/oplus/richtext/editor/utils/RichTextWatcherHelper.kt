/*
 * Keeps the paragraph and character spans of the rich editor consistent while text is typed,
 * pasted or deleted, driven by the three TextWatcher callbacks. beforeTextChanged records whether
 * the removed text starts with one of the four listed marker characters or a newline, and drops
 * empty TextSizeSpans. onTextChanged remembers where the change began, restores paragraph styles
 * for multi-line pastes and notes a single inserted newline. afterTextChanged trims a space before
 * a final period, asks the editor to flush paragraph styles and splits character spans at the
 * cursor, then resets the flags set by the earlier callbacks. isApplying stops these steps from
 * running again while styles are applied from code.
 */
package com.oplus.richtext.editor.utils

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.SparseBooleanArray
import com.oplus.community.logger.LogUtils
import com.oplus.richtext.core.spans.AlignSpan
import com.oplus.richtext.core.spans.AtPeopleSpan
import com.oplus.richtext.core.spans.BulletSpan
import com.oplus.richtext.core.spans.ICharacterSpan
import com.oplus.richtext.core.spans.IParagraphSpan
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.NormalURLSpan
import com.oplus.richtext.core.spans.NumberSpan
import com.oplus.richtext.core.spans.TextSizeSpan
import com.oplus.richtext.core.spans.TopicSpan
import com.oplus.richtext.core.spans.checkbox.CheckBoxSpan
import com.oplus.richtext.core.utils.EditorUtils
import com.oplus.richtext.editor.styles.ArticleStylesFactory
import com.oplus.richtext.editor.view.ArticleRichEditText

/**
 * 文本变化监听
 */
class RichTextWatcherHelper(val editText: ArticleRichEditText) {

    companion object {
        private const val TAG = "RichTextWatcherHelper"
    }

    /**
     * 删除\u200b\u200c\ufeff\u200e字符时，按类型（1~4）记录删掉的字符类型
     */
    val deletedSpanCharArray = SparseBooleanArray()

    /**
     * Start offset of the latest change, set on every onTextChanged and compared with the
     * paragraph start in isDeleteParagraphSpan; -1 before any change.
     */
    private var startPos = -1
    var paragraphLayout = ParagraphLayout()
    /**
     * Never set to true inside this class; it is cleared after every change.
     */
    var enterKeyPressed: Boolean = false
    /**
     * Gates the span splitting done after a single newline is inserted.
     */
    var useSpanSerial = true
    var isApplying: Boolean = false
    private var isAddNewlineChar: Boolean = false//区别换行符是enter按键产生的，还是复制进来的两行内容同时触发
    private var isDeleteNewLineChar = false//是否删除换行键


    /**
     * @param s  text
     */
    private fun handleAfterTextChanged(s: Editable) {
        // The paragraph holding the cursor after the edit.
        val paragraph = paragraphLayout.getCurrentParagraph(editText.text, Selection(editText))
        // Must run before the flush because it rewrites deletedSpanCharArray, which the flush
        // receives.
        val isDeletedParagraphSpan = isDeleteParagraphSpan(paragraph)

        if (!isApplying && (enterKeyPressed ||  //通过按enter键触发
                    isDeleteNewLineChar || isDeletedParagraphSpan)
        ) {//删换行符触发
            // Edits made by the flush fire this watcher again, and the flag makes those nested
            // calls skip style handling.
            isApplying = true
            editText.flushParagraphStyles?.invoke(editText, deletedSpanCharArray)
            isApplying = false
        }

        // A span that reaches outside the current paragraph is cut at the cursor. For example, a
        // span over 5..20 with the cursor at 11 becomes 5..11 plus a clone over 11..20. The clone
        // is exclusive-inclusive, so text typed at its end joins it.
        if (isAddNewlineChar && useSpanSerial) {
            val spans = s.getSpans(
                paragraph.start(),
                paragraph.end(),
                ICharacterSpan::class.java
            )

            spans?.let {
                for (span in it) {
                    val spanStart = s.getSpanStart(span)
                    val spanEnd = s.getSpanEnd(span)

                    // Only character spans whose range extends past the paragraph bounds are
                    // split; TextSizeSpan is left whole.
                    if (!(paragraph.start() <= spanStart && spanEnd <= paragraph.end())    //不连贯

                        && span !is TextSizeSpan
                    ) {  // TextSizeSpan不参与分割

                        val selectionEnd = editText.selectionEnd
                        if (selectionEnd in spanStart..spanEnd) {
                            s.removeSpan(span)
                            s.setSpan(span, spanStart, selectionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            s.setSpan(span.cloneSpan(), selectionEnd, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        }
                    }
                }
            }
        }

        // Clears the per-edit state so the next change starts from nothing recorded.
        isDeleteNewLineChar = false
        enterKeyPressed = false
        isAddNewlineChar = false
        deletedSpanCharArray.clear()
    }

    private fun handleBeforeTextChanged(
        count: Int,
        s: CharSequence,
        start: Int
    ) {
        if (!isApplying) {
            if (count > 0) {
                // Only the first removed character is tested for each type, so deleting "x\n" does
                // not count as deleting a newline.
                val deletedString = s.subSequence(start, start + count)
                deletedSpanCharArray.put(
                    1,
                    deletedString.startsWith("\u200b")
                )
                deletedSpanCharArray.put(
                    2,
                    deletedString.startsWith("\u200c")
                )
                deletedSpanCharArray.put(
                    3,
                    deletedString.startsWith("\ufeff")
                )
                deletedSpanCharArray.put(
                    4,
                    deletedString.startsWith("\u200e")
                )
                isDeleteNewLineChar = deletedString.startsWith('\n')
            }
        }
        // isDeleteNewLineChar keeps its earlier value when count is 0 or styles are being applied,
        // until afterTextChanged clears it.
        if (isDeleteNewLineChar && s is Editable) {
            if (start + 1 <= s.length) { // 如果前置条件不成立，时机不对，后续渲染还需要依赖它进行处理
                // 如果删除一行时是空的一行，无法删掉该行TextSizeSpan
                val spans = s.getSpans(start + 1, start + 1, TextSizeSpan::class.java)
                for (span in spans) {
                    if (s.getSpanStart(span) == s.getSpanEnd(span)) {
                        s.removeSpan(span)
                    }
                }
            }
            if (count > 0) { // 根据用户删除动作，删除ParagraphSpan
                val builder = SpannableStringBuilder(s.subSequence(start, count + start))
                removeParagraphSpan(builder)
            }
        }
    }

    private fun handleOnTextChanged(
        start: Int,
        count: Int,
        s: CharSequence
    ) {
        // Recorded even while isApplying is true.
        startPos = start
        try {
            if (!isApplying && count > 0) {
                val spannableBuilder = s.subSequence(start, start + count)
                // More than one character containing a newline is treated as a paste, so the
                // paragraph styles at the insertion point are restored.
                if (spannableBuilder.length > 1 && spannableBuilder.contains('\n')) {
                    /**
                     *  如果长度不是单个字符，大部分情况下是来自于复制粘贴，
                     *  需要处理成无序列表、有序列表、对齐方式等ParagraphSpan。
                     *  （换句话说，不是单个字符的手动编辑，不需要SpanSerial）
                     */
                    updateParagraphSpan(editText.text, start)

                } else if (count == 1) {
                    // Only a change of exactly one character can mark an Enter-style newline;
                    // longer text without a newline sets nothing.
                    isAddNewlineChar = spannableBuilder[0] == '\n'
                }
            }
            if (count > 0) { // 去掉新增文本中的ParagraphSpan
                val spannableBuilder = SpannableStringBuilder(s.subSequence(start, count + start))
                removeParagraphSpan(spannableBuilder)
            }
        } catch (e: IndexOutOfBoundsException) {
            // An out-of-range offset is logged, and the rest of this change's handling is skipped.
            LogUtils.e("ArticleRichEditText", " error ", e)
        }
    }

    /**
     * Detail: 当文本以“ .”结尾，且末尾处不为链接、话题、@人时，
     * 会删除点号前的空格
     *
     *
     * @param s  text
     */
    private fun handleSpecialChar(s: Editable) {
        try {
            // Example: "ab ." has length 4, so end is 3 and start is 1, and delete(2, 3) leaves
            // "ab.". For " ." alone, start is -1 and the guard skips it.
            if (s.endsWith(" .")) {
                val end = s.length - 1
                val start = s.length - 3
                if (end >= 0 && start >= 0) {
                    val spans = s.getSpans(start, end, IStyleSpan::class.java)
                    spans?.let {
                        // The period is left alone if a mention, link or topic span covers the
                        // last characters.
                        for (span in it) {//存在这些span,就不符合了
                            if (span is AtPeopleSpan || span is NormalURLSpan || span is TopicSpan) {
                                return
                            }
                        }
                    }
                    //去掉点号前的空格
                    s.delete(end - 1, end)
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "handleSpecialChar error", e)
        }
    }

    /**
     * Keeps each marker flag only if the change began exactly at the current paragraph start. It
     * returns true if any of the four flags is still set. Deleting a marker at offset 10 in a
     * paragraph starting at 10 keeps that flag.
     */
    private fun isDeleteParagraphSpan(paragraph: Paragraph): Boolean {

        (deletedSpanCharArray.get(1)
                    && startPos == paragraph.start()).let {
            deletedSpanCharArray.put(1, it)
        }
        (deletedSpanCharArray.get(2)
                    && startPos == paragraph.start()).let {
            deletedSpanCharArray.put(2, it)
        }
        (deletedSpanCharArray.get(3)
                    && startPos == paragraph.start()).let {
            deletedSpanCharArray.put(3, it)
        }
        (deletedSpanCharArray.get(4)
                    && startPos == paragraph.start()).let {
            deletedSpanCharArray.put(4, it)
        }

        return (deletedSpanCharArray.get(1)
                || deletedSpanCharArray.get(2)
                || deletedSpanCharArray.get(3)
                || deletedSpanCharArray.get(4))
    }

    // 删除某个ParagraphSpan
    private fun removeParagraphSpan(spannableBuilder: SpannableStringBuilder) {
        // Removes every paragraph span found across the builder's whole length.
        val spans =
            spannableBuilder.getSpans(0, spannableBuilder.length, IParagraphSpan::class.java)
        for (span in spans) {
            spannableBuilder.removeSpan(span)
        }
    }

    /**
     * 这里的逻辑主要是处理复制进来的文本，某个Span的变化
     * 从Spannable来处理span比较准确，不需要在拷贝之前，就把整个段落全选之类的，特别麻烦可能会出错，每一种span部分复制都得进行试验。
     * 尤其是左右对齐有影响，外界到没法控制，因为没有选中整个段落的信息
     */
    private fun updateParagraphSpan(editable: Editable?, start: Int) {
        // Handles paragraph spans touching the paste start. When a span begins at the start of
        // that line, it is removed and the matching style is reapplied to the line's range.
        editable?.let { span ->
            val spans = span.getSpans(start, start, IParagraphSpan::class.java)
            spans?.let {
                for (paragraphSpan in it) {
                    val spanStart = span.getSpanStart(paragraphSpan)
                    val spanEnd = span.getSpanEnd(paragraphSpan)
                    val lineStart = EditorUtils.getLineStart(span.toString(), start)
                    //找到当前执行此行行尾
                    val lineEnd = EditorUtils.getLineEnd(span.toString(), start)
                    LogUtils.d(TAG, "updateParagraphSpan spanStart=$spanStart,spanEnd=$spanEnd,lineStart=$lineStart")
                    if (spanStart == lineStart) {//即从当前行行首开始粘贴,那就将Span还原。
                        val selection = Selection(lineStart, lineEnd)
                        // Span types other than the four below are removed here and not reapplied.
                        span.removeSpan(paragraphSpan)
                        isApplying = true //用来表示此时只是Span还原，还并没有文本改变
                        if (paragraphSpan is NumberSpan) {
                            ArticleStylesFactory.numberStyle.applyToSelection(editText, selection, true)
                        } else if (paragraphSpan is BulletSpan) {
                            ArticleStylesFactory.bulletStyle.applyToSelection(editText, selection, true)
                        } else if (paragraphSpan is CheckBoxSpan) {
                            ArticleStylesFactory.checkBoxStyle.apply {
                                // Copies the pasted checkbox's checked state onto the style so the
                                // reapplied checkbox keeps it.
                                mDefaultChecked = paragraphSpan.isUserChecked
                            }.run {
                                applyToSelection(editText, selection, true)
                            }
                        } else if (paragraphSpan is AlignSpan) {
                            ArticleStylesFactory.alignStyle.applyToSelection(editText, selection, paragraphSpan.value)
                        }
                        isApplying = false
                    }
                }
            }
        }
    }

    /**
     * The watcher instance to register on the editor; its callbacks hand off to the handlers
     * above.
     */
    val richTextWatcher = RichTextWatcher()

    inner class RichTextWatcher : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            handleBeforeTextChanged(count, s, start)
        }

        override fun onTextChanged(
            text: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            handleOnTextChanged(start, count, text)
        }

        override fun afterTextChanged(s: Editable) {
            // The space before the period is trimmed before the paragraph handling, so that
            // handling sees the final text.
            handleSpecialChar(s)
            handleAfterTextChanged(s)
        }
    }
}
