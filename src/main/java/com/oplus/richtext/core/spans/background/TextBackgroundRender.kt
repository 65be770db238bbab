/*
 * Paints background rectangles behind text that is covered by TextBackgroundColorSpan, from one
 * LineBackgroundSpan stretched over the whole text. The first time drawBackground sees a line
 * number, it works out that line's rectangles and caches them in spanRectMap. Later calls only
 * redraw the cache, so reset must run after text or layout changes or old rectangles reappear. For
 * each line it trims control and special characters from the edges and clips every color span to
 * what is left. It measures x positions while honouring TextSizeSpan sizes, shifts them by margin
 * and alignment, and merges overlapping ranges. Every rectangle is painted with the fixed default
 * color, not the span's own value.
 */
package com.oplus.richtext.core.spans.background

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineBackgroundSpan
import android.util.Range

import com.oplus.richtext.core.spans.AlignSpan
import com.oplus.richtext.core.spans.TextSizeSpan
import com.oplus.richtext.core.utils.Constants
import com.oplus.richtext.core.utils.RichUiHelper

import java.util.Stack

import kotlin.math.max

/**
 * Text Background Render
 */
class TextBackgroundRender : LineBackgroundSpan {

    private val backgroundPaint = Paint().apply {
        color = TextBackgroundColorSpan.DEFAULT_BACKGROUND_COLOR
    }

    /**
     * Keyed by layout line number. A present entry, even an empty list, stops that line from being
     * recomputed until reset removes it.
     */
    private val spanRectMap = mutableMapOf<Int, List<RectF>>()

    companion object {
        // Swaps existing renders for one fresh render with an empty cache, but only when at least
        // one render was already present. Text with no render is left without one.
        fun reRender(text: Spannable) {
            val backgroundSpans = text.getSpans(0, text.length, TextBackgroundRender::class.java)
            var changed = false
            backgroundSpans.forEach { span ->
                text.removeSpan(span)
                changed = true
            }

            if (changed) {
                // INCLUSIVE_INCLUSIVE pulls text inserted at either end into the span, so the
                // render keeps covering the whole text.
                text.setSpan(
                    TextBackgroundRender(),
                    0,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }

        // Always installs exactly one fresh render over the whole text, whatever was there before.
        fun render(text: Spannable) {
            // clean old render
            val oldRenders = text.getSpans(0, text.length, TextBackgroundRender::class.java)
            oldRenders.forEach { render ->
                text.removeSpan(render)
            }
            // set new render
            text.setSpan(
                TextBackgroundRender(),
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        /**
         * reset background render data
         * @param text spanned text
         * @param afterLine It will leave the first lines data and clean the other lines data.
         */
        fun reset(text: Spanned?, afterLine: Int? = null) {
            // Null text does nothing. Every render on the text is trimmed with the same afterLine.
            text ?: return
            val renders = text.getSpans(0, text.length, TextBackgroundRender::class.java)
            renders?.forEach { render ->
                render.reset(afterLine)
            }
        }
    }

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        // Only Spanned text can carry color spans, so any other CharSequence draws nothing.
        if (text is Spanned) {
            if (spanRectMap[lineNumber] == null) {
                calculateRectsWithLine(text, start, end, paint, right, baseline, lineNumber)
            }
            spanRectMap[lineNumber]?.forEach {
                canvas.drawRect(it, backgroundPaint)
            }
        }
    }

    private fun calculateRectsWithLine(
        text: Spanned,
        start: Int,
        end: Int,
        paint: Paint,
        right: Int,
        baseline: Int,
        lineNumber: Int
    ) {
        val lineText = text.subSequence(start, end)
        // A line made only of trimmable characters, or an empty line, caches an empty list and
        // draws nothing.
        if (isBlackLine(lineText)) {
            spanRectMap[lineNumber] = emptyList()
            return
        }
        val trimmedLeading = lineText.trim { shouldTrim(it) }
        // Only true when neither end had trimmable characters. For example, start 10, end 16, one
        // leading and two trailing trimmable characters give realStart 11 and realEnd 14.
        val areTextSame = trimmedLeading.length == lineText.length

        val trimmedLengthStart = if (areTextSame) 0 else getTrimmedLengthStart(lineText)
        val realStart = if (areTextSame) start else start + trimmedLengthStart
        val realEnd = if (areTextSame) end else end - getTrimmedLengthEnd(lineText, trimmedLengthStart)

        // getSpans can return spans that merely touch the line. Empty spans are dropped, and spans
        // with identical ranges are kept once.
        val backgroundSpans = text.getSpans(start, end, TextBackgroundColorSpan::class.java)
        val backgroundSpanRanges =
            backgroundSpans.map {
                text.getSpanStart(it) to text.getSpanEnd(it)
            }.filter { it.first != it.second }.distinct()
        val allRanges = mutableListOf<Range<Float>>()

        val leadingMargin = calculateLeadingMarginOffset(text, start, end)

        // The alignment offset uses the width of the trimmed text only.
        val leadingAlignOffset = calculateAlignOffset(text, realStart, realEnd, paint, right)

        backgroundSpanRanges.forEach { range ->
            if (start >= range.second || end <= range.first) {
                return@forEach
            }

            // Clips the span to the trimmed line. A span over 5..12 with realStart 11 and realEnd
            // 14 becomes 11..12.
            val currentStart = realStart.coerceAtLeast(range.first)
            val currentEnd = realEnd.coerceAtMost(range.second)
            if (currentStart == currentEnd) {
                return@forEach
            }

            // Both bounds are measured from the untrimmed line start, so the width of leading
            // trimmed characters is included in x.
            allRanges.add(
                calculateRange(
                    paint,
                    text,
                    start,
                    currentStart,
                    currentEnd,
                    leadingMargin + leadingAlignOffset
                )
            )
        }

        // Height follows the given paint's ascent and descent, not the TextSizeSpan sizes inside
        // the line.
        val top = baseline + paint.ascent()
        val bottom = baseline + paint.descent()

        val dedupRects = deduplication(allRanges).map {
            RectF(it.lower, top, it.upper, bottom)
        }
        spanRectMap[lineNumber] = dedupRects
    }

    /**
     * Only the first leading-margin span found counts, queried with first set to false. In RTL the
     * value is negated so it shifts x leftward.
     */
    private fun calculateLeadingMarginOffset(
        text: Spanned,
        start: Int,
        end: Int,
    ): Int {

        val result = text.getSpans(start, end, LeadingMarginSpan::class.java)
        var leadingMargin = 0
        if (result.isNotEmpty()) {
            val span = result[0]
            leadingMargin = span.getLeadingMargin(false)
            if (RichUiHelper.isRTL) {
                leadingMargin = -leadingMargin
            }
        }
        return leadingMargin
    }

    /**
     * Returns an x shift: right minus text width places the text at the right edge, and half of
     * that centres it. With right 1000 and width 400, the right edge gives 600 and centre gives
     * 300. Without an AlignSpan, RTL uses the right edge. NORMAL in LTR and OPPOSITE in RTL fall
     * to 0.
     */
    private fun calculateAlignOffset(
        text: Spanned,
        start: Int,
        end: Int,
        paint: Paint,
        right: Int
    ): Int {
        val result = text.getSpans(start, end, AlignSpan::class.java)
        if (result.isNotEmpty()) {
            val span = result[0]
            when (span.alignment) {
                Layout.Alignment.ALIGN_NORMAL -> {
                    if (RichUiHelper.isRTL) {
                        return right - calculateTextWidth(paint, text, start, end).toInt()
                    }
                }

                Layout.Alignment.ALIGN_CENTER -> {
                    return (right - calculateTextWidth(paint, text, start, end).toInt()) / 2
                }

                Layout.Alignment.ALIGN_OPPOSITE -> {
                    if (!RichUiHelper.isRTL) {
                        return right - calculateTextWidth(paint, text, start, end).toInt()
                    }
                }
                else -> {}
            }
        } else if (RichUiHelper.isRTL) {
            return right - calculateTextWidth(paint, text, start, end).toInt()
        }

        return 0
    }

    /**
     * Each bound is offset plus the width from line start. With offset 20 and prefix widths 30 and
     * 80, the result is 50..100.
     */
    private fun calculateRange(
        paint: Paint,
        text: Spanned,
        start: Int,
        realStart: Int,
        realEnd: Int,
        offset: Int
    ): Range<Float> {
        val startTextWidth = calculateTextWidth(paint, text, start, realStart)
        val lowerBound = offset + startTextWidth

        val endTextWidth = calculateTextWidth(paint, text, start, realEnd)
        val upperBound = offset + endTextWidth

        return Range.create(lowerBound, upperBound)
    }

    /**
     * Sums the segment widths in order. Text outside TextSizeSpans uses the paint's current size,
     * and text inside a span uses that span's realValue.
     */
    private fun calculateTextWidth(paint: Paint, text: Spanned, start: Int, end: Int): Float {
        if (start == end) return 0f
        var actualStart = start
        val spans = text.getSpans(actualStart, end, TextSizeSpan::class.java)
        if (spans == null || spans.isEmpty()) {
            return paint.measureText(text, actualStart, end)
        }

        var width = 0f
        spans.map { span -> Triple(span, text.getSpanStart(span), text.getSpanEnd(span)) }
            .sortedWith { span1, span2 -> compareSpanTriples(span1, span2) }.forEach { span ->
                if (actualStart == end) {
                    return@forEach
                }

                // Measures any gap before this span at the base size.
                if (actualStart < span.second) {
                    width += paint.measureText(text, actualStart, span.second)
                }
                // Overlapping spans start where counting stopped, so no text is measured twice. A
                // span that ends before actualStart contributes zero width.
                val spanStart = max(actualStart, span.second)
                val spanEnd = span.third.coerceAtMost(end).coerceAtLeast(spanStart)
                // Saved and restored so later measurements, and the caller's own use of the paint,
                // keep the original size.
                val scaleFactor = paint.textSize

                // measure the span's text with its own size, then restore the paint
                paint.textSize = span.first.realValue
                width += paint.measureText(text, spanStart, spanEnd)
                paint.textSize = scaleFactor
                actualStart = spanEnd
            }
        // Adds the text after the last span at the base size.
        if (actualStart < end) {
            width += paint.measureText(text, actualStart, end)
        }
        return width
    }

    /**
     * Orders by start, then by end. It never returns 0.
     */
    private fun compareSpanTriples(
        span1: Triple<TextSizeSpan, Int, Int>,
        span2: Triple<TextSizeSpan, Int, Int>
    ): Int = if (span1.second == span2.second) {
        if (span1.third > span2.third) {
            1
        } else {
            -1
        }
    } else {
        if (span1.second > span2.second) {
            1
        } else {
            -1
        }
    }

    /**
     * Walks forward to the first non-trimmable character, then backward from the end. If none is
     * found the remaining slice is empty. For example "\n" ends with startIndex 1 and endIndex 0,
     * giving true.
     */
    private fun isBlackLine(line: CharSequence): Boolean {
        var startIndex = 0
        var endIndex = line.length - 1
        var startFound = false

        while (startIndex <= endIndex) {
            val index = if (!startFound) startIndex else endIndex
            val match = shouldTrim(line[index])

            if (!startFound) {
                if (!match) {
                    startFound = true
                } else {
                    startIndex++
                }
            } else {
                if (!match) {
                    break
                } else {
                    endIndex--
                }
            }
        }

        return line.subSequence(startIndex, endIndex + 1).isEmpty()
    }

    private fun getTrimmedLengthStart(s: CharSequence): Int {
        var count = 0
        val len = s.length
        while (count < len && shouldTrim(s[count])) {
            count++
        }
        return count
    }

    /**
     * Stops at start so leading and trailing counts never overlap. Length 6, start 1 and two
     * trimmable trailing characters give 2.
     */
    private fun getTrimmedLengthEnd(s: CharSequence, start: Int): Int {
        var len = s.length
        while (len > start && shouldTrim(s[len - 1])) {
            len--
        }
        return s.length - len
    }

    private fun shouldTrim(c: Char): Boolean {
        // isISOControl covers characters such as newline and tab.
        return Character.isISOControl(c) || Constants.SPECIAL_CHARS.contains(c)
    }

    /**
     * Orders by lower bound, then by upper bound.
     */
    private fun compareRanges(
        range1: Range<Float>,
        range2: Range<Float>
    ): Int = if (range1.lower == range2.lower) {
        if (range1.upper > range2.upper) {
            1
        } else {
            -1
        }
    } else {
        if (range1.lower > range2.lower) {
            1
        } else {
            -1
        }
    }

    /**
     * Sorted by lower bound, each range either starts a new entry or merges into the stack top
     * when it begins at or before the top's end, so touching ranges join. For example 10..30,
     * 20..50 and 60..70 become 10..50 and 60..70, in ascending order.
     */
    private fun deduplication(data: List<Range<Float>>): List<Range<Float>> {
        val sortedData = data.sortedWith { range1: Range<Float>, range2: Range<Float> ->
            compareRanges(range1, range2)
        }
        val resultStack = Stack<Range<Float>>()

        sortedData.forEach {
            if (resultStack.isEmpty()) {
                resultStack.push(it)
                return@forEach
            }
            val top = resultStack.peek()
            if (it.lower > top.upper) {
                resultStack.push(it)
            } else {
                resultStack.pop()
                // merge
                val lower = top.lower
                val upper = max(top.upper, it.upper)
                resultStack.push(top.extend(lower, upper))
            }
        }
        return resultStack.toList()
    }

    /**
     * @param afterLine It will keep the first lines data and clean the other lines data.
     */
    fun reset(afterLine: Int? = null) {
        if (afterLine == null || afterLine <= 0) {
            spanRectMap.clear()
        } else {
            // filter builds a separate map, so the kept entries survive the clear that follows.
            val dataToKeep = spanRectMap.filter {
                it.key < afterLine
            }
            spanRectMap.clear()
            spanRectMap.putAll(dataToKeep)
        }
    }
}
