/*
 * Base class for styles that act on whole paragraphs. The public applyToSelection refuses very
 * large selections and sets the editor's text direction from the hosting window. It then hands the
 * selected paragraphs to the subclass's four-argument applyToSelection. Subclasses fill paragraphs
 * and the three marker arrays, and addNewGroupSpan turns runs of consecutive marked paragraphs
 * into number, checkbox or bullet group spans held by mSpans2Process. These fields persist on the
 * instance between calls, and reset clears them.
 */
package com.oplus.richtext.editor.styles

import android.app.Activity
import android.text.Layout
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import com.oplus.community.common.utils.toast
import com.oplus.community.logger.LogUtils
import com.oplus.richtext.core.spans.BulletGroupSpan
import com.oplus.richtext.core.spans.CheckboxGroupSpan
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.NumberGroupSpan
import com.oplus.richtext.editor.R
import com.oplus.richtext.editor.collector.ParagraphSpanCollector
import com.oplus.richtext.editor.collector.SpanCollectMode
import com.oplus.richtext.editor.collector.SpanCollector
import com.oplus.richtext.editor.utils.Paragraph
import com.oplus.richtext.editor.utils.Selection
import com.oplus.richtext.editor.view.ArticleRichEditText

abstract class ArticleParagraphStyle<V, C : IStyleSpan> : ArticleStyle<V, C>() {

    /**
     * Each array maps a 1-based paragraph number to a marker. addGroupSpan counts a paragraph as
     * marked only when its value is above zero, and a missing key reads as 0.
     */
    protected val numbersArray = SparseIntArray()
    protected val checkBoxArray = SparseIntArray()
    protected val bulletArray = SparseIntArray()

    protected var selection: Selection? = null
    protected var paragraphs: ArrayList<Paragraph>? = null

    protected val mSpans2Process = ArticleParagraphSpanProcessor()

    override fun applyToSelection(editor: ArticleRichEditText, value: V): Boolean {
        val selection = getSelection(editor)
        // Refuse to style too many paragraphs in a very long text
        if (editor.selectParagraphsCount > 99
            && editor.length() > 10000
        ) {
            // Both limits must be passed before refusing: 100 paragraphs in 10001 characters are
            // refused, but 100 paragraphs in 10000 characters are styled. A refusal returns false
            // before the direction or any span changes.
            editor.context.toast(R.string.apply_too_many_styles_toast_tips)
            return false
        }
        setTextDirection(editor)

        // directly is true only from this entry point; the three-argument overload passes false
        // and never checks the size limit.
        applyToSelection(editor, selection, value, true)
        return true
    }

    override fun getSelection(editor: ArticleRichEditText) = editor.paragraphsInSelection

    fun applyToSelection(
        editor: ArticleRichEditText,
        selectedParagraphs: Selection?,
        value: V
    ) {
        setTextDirection(editor)

        applyToSelection(editor, selectedParagraphs, value, false)
    }

    /**
     * Walks paragraphs in order, treating paragraph i as number i+1 in styles, and records each
     * run of consecutive marked paragraphs as one group span. Example with four paragraphs where
     * numbers 2 and 3 are marked: the run opens at paragraph 2's start, and unmarked paragraph 4
     * closes it at its own start. A run that reaches the last paragraph ends at that paragraph's
     * end instead.
     */
    private fun addGroupSpan(styles: SparseIntArray, type: Int) {
        LogUtils.d(TAG, "addGroupSpan styles= $styles, type is $type")
        val paragraphCount = paragraphs?.size ?: 0
        var matchStart = -1
        var matchEnd = -1
        val styleSize = styles.size()
        if (styleSize == 0) {
            return
        }
        if (paragraphCount > 0) {
            //styleArray start 1
            var number = 1
            for (i in 0 until paragraphCount) {
                val match = styles.get(number) > 0
                if (matchStart == -1) {
                    //find start
                    if (match) {
                        matchStart = paragraphs!![i].start()
                    }
                }
                if (i == paragraphCount - 1) {
                    if (match) {
                        if (matchStart == -1) {
                            matchStart = paragraphs!![i].start()
                        }
                        matchEnd = paragraphs!![i].end()
                    } else if (matchStart >= 0) {
                        matchEnd = paragraphs!![i].start()
                    }
                } else {
                    if (matchStart >= 0 && !match) {
                        matchEnd = paragraphs!![i].start()
                    }
                }
                // matchEnd stays -1 until a run closes, so this fires once per run; resetting both
                // markers afterwards lets a later run be found.
                if (matchStart >= 0 && matchEnd >= matchStart) {
                    LogUtils.d(TAG, "add group span [$matchStart, $matchEnd]")
                    // 1: number, 2: checkbox, 3: bullet
                    when (type) {
                        1 -> {
                            mSpans2Process.addGroupSpan(
                                NumberGroupSpan(0),
                                Selection(matchStart, matchEnd)
                            )
                        }
                        2 -> {
                            mSpans2Process.addGroupSpan(
                                CheckboxGroupSpan(),
                                Selection(matchStart, matchEnd)
                            )
                        }
                        3 -> {
                            mSpans2Process.addGroupSpan(
                                BulletGroupSpan(),
                                Selection(matchStart, matchEnd)
                            )
                        }
                    }
                    matchStart = -1
                    matchEnd = -1
                }
                number++
            }
        }
    }

    /**
     * Uses RTL only when the context is an Activity whose decor view lays out right to left; any
     * other context gets LTR.
     */
    private fun setTextDirection(editor: ArticleRichEditText) {
        editor.setTextDirection(
            if (editor.context is Activity
                && (editor.context as Activity).window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            ) {
                View.TEXT_DIRECTION_RTL
            } else {
                View.TEXT_DIRECTION_LTR
            }
        )
    }

    protected fun addNewGroupSpan() {
        addGroupSpan(numbersArray, 1)
        addGroupSpan(checkBoxArray, 2)
        addGroupSpan(bulletArray, 3)
    }

    abstract fun applyToSelection(
        editor: ArticleRichEditText,
        selectedParagraphs: Selection?,
        value: V,
        directly: Boolean
    )

    /**
     * Normal maps to 0, center to 1 and opposite to 2; any other value falls back to 0, the same
     * as normal.
     */
    protected fun getAlignIntValue(alignment: Layout.Alignment) =
        when (alignment) {
            Layout.Alignment.ALIGN_NORMAL -> 0
            Layout.Alignment.ALIGN_CENTER -> 1
            Layout.Alignment.ALIGN_OPPOSITE -> 2
            else -> 0
        }

    /**
     * Collects this style's spans in the paragraph in SPAN_FLAGS mode and queues them for removal
     * on the given processor, which shadows the field of the same name. The Boolean is true when
     * at least one span was found.
     */
    protected fun getExistingSpansForParagraph(
        strBuilder: SpannableStringBuilder,
        paragraph: Paragraph,
        mSpans2Process: ArticleParagraphSpanProcessor
    ): Pair<Boolean, List<IStyleSpan>> {
        val existingSpans =
            getSpans(strBuilder, paragraph, SpanCollectMode.SPAN_FLAGS)

        val applied = existingSpans?.isNotEmpty() == true

        mSpans2Process.removeSpans(existingSpans, paragraph)
        return applied to existingSpans
    }

    /**
     * Scans the whole text for number, checkbox and bullet group spans and passes each one to the
     * processor's removeGroupSpan; an empty text finds none.
     */
    protected fun removeOldGroupSpan(strBuilder: SpannableStringBuilder) {
        val start = 0
        val end = strBuilder.length
        val numberGroupSpan = strBuilder.getSpans(
            start,
            end,
            NumberGroupSpan::class.java
        )
        numberGroupSpan?.forEach {
            mSpans2Process.removeGroupSpan(it)
        }

        val checkBoxGroupSpans = strBuilder.getSpans(
            start,
            strBuilder.length,
            CheckboxGroupSpan::class.java
        )
        checkBoxGroupSpans?.forEach {
            mSpans2Process.removeGroupSpan(it)
        }

        val bulletGroupSpans = strBuilder.getSpans(
            start,
            strBuilder.length,
            BulletGroupSpan::class.java
        )
        bulletGroupSpans?.forEach {
            mSpans2Process.removeGroupSpan(it)
        }
    }

    /**
     * Empties the processor, the three marker arrays and selection; paragraphs keeps its value.
     */
    protected fun reset() {
        mSpans2Process.clear()
        numbersArray.clear()
        checkBoxArray.clear()
        bulletArray.clear()
        selection = null
    }

    override fun newSpanCollector(spanClazz: Class<out IStyleSpan>): SpanCollector {
        return ParagraphSpanCollector(spanClazz)
    }

    companion object {
        private const val TAG = "ParagraphStyle"
    }
}
