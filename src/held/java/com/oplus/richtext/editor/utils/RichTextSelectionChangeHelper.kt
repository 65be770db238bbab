/*
 * Works out which rich-text toolbar buttons should show as selected for a selection range, and
 * updates character span flags at a collapsed cursor. updatePanelBtnSelectedAndSpanScope is the
 * entry point. It first adjusts the flags of character spans at the cursor, but only when the
 * action panel is not displayed. It then calls updateBtnSelectedForRichToolPanel, which collects
 * every IStyleSpan overlapping the selection into per-kind lists through parseParamsForSelection.
 * CharacterSpanHelper and ParagraphStyleHelper turn those lists into size, style, colour, list and
 * alignment states, and setRichToolPanelUiState pushes the results to the toolbar in a fixed
 * order.
 */
package com.oplus.richtext.editor.utils

import android.text.Editable
import android.text.Layout

import com.oplus.community.common.utils.ColorUtils
import com.oplus.richtext.core.spans.AlignSpan
import com.oplus.richtext.core.spans.BoldStyleSpan
import com.oplus.richtext.core.spans.BulletSpan
import com.oplus.richtext.core.spans.ICharacterSpan
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.ItalicStyleSpan
import com.oplus.richtext.core.spans.NumberSpan
import com.oplus.richtext.core.spans.StrikethroughSpan
import com.oplus.richtext.core.spans.TextForegroundColorSpan
import com.oplus.richtext.core.spans.TextSizeSpan
import com.oplus.richtext.core.spans.UnderlineSpan
import com.oplus.richtext.core.utils.Constants
import com.oplus.richtext.editor.view.ArticleRichToolBar

object RichTextSelectionChangeHelper {

    /**
     * Fallback alignment, added to the alignment map when the selection holds no AlignSpan so that
     * getAlignment always has at least one candidate.
     */
    private val defaultAlign = Layout.Alignment.ALIGN_NORMAL

    private fun setFontColorBtnSelected(
        richToolbar: ArticleRichToolBar,
        hasFontColor: Boolean,
        fontColorSpans: List<SpanData>
    ) {
        if (!hasFontColor) {
            richToolbar.setFontColorBtnState()
            return
        }
        // Only the last collected colour span decides the button, so its order follows what
        // getSpans returned. If hasFontColor is true but that entry is missing or is not a
        // TextForegroundColorSpan, no toolbar call is made and the colour button keeps its
        // previous state.
        val span = fontColorSpans.lastOrNull()?.span
        if (span is TextForegroundColorSpan) {
            val fontColorArea = Constants.getColorIndexBy(ColorUtils.valueOf(span.color))
            // The index from Constants.getColorIndexBy selects exactly one flag: 0 no colour, 1
            // blue, 2 green, 3 orange, 4 red, 5 gray. Any other index falls through to the call
            // with no flag set.
            when (fontColorArea) {
                0 -> richToolbar.setFontColorBtnState(
                    isNoColorSpan = true
                )
                5 -> richToolbar.setFontColorBtnState(
                    isGraySpan = true
                )
                4 -> richToolbar.setFontColorBtnState(
                    isRedSpan = true
                )
                3 -> richToolbar.setFontColorBtnState(
                    isOrangeSpan = true
                )
                2 -> richToolbar.setFontColorBtnState(
                    isGreenSpan = true
                )
                1 -> richToolbar.setFontColorBtnState(
                    isBlueSpan = true
                )
                else -> richToolbar.setFontColorBtnState()
            }
        }
    }

    private fun setRichToolPanelUiState(
        richToolbar: ArticleRichToolBar,
        isDefaultSize: Boolean,
        size: Float,
        isItalicButtonSelected: Boolean,
        isBoldButtonSelected: Boolean,
        isUnderlineButtonSelected: Boolean,
        isStrikeThroughButtonSelected: Boolean,
        hasFontColor: Boolean,
        fontColorSpans: List<SpanData>,
        isBulletButtonSelected: Boolean,
        isNumberButtonSelected: Boolean,
        selectedAlign: Layout.Alignment
    ) {
        // 设置字体大小UI
        richToolbar.setFontSizeBtnState(size, isDefaultSize)
        // 设置字体样式UI
        richToolbar.setFontStyleBtnState(
            isItalicButtonSelected, isBoldButtonSelected,
            isUnderlineButtonSelected, isStrikeThroughButtonSelected
        )
        // 设置字体颜色UI
        setFontColorBtnSelected(richToolbar, hasFontColor, fontColorSpans)
        // 设置段落样式UI
        richToolbar.setParagraphStyleBtnState(
            isBulletButtonSelected, isNumberButtonSelected, selectedAlign
        )
    }

    /**
     * 更新某个选区文本的UI状态
     */
    private fun updateBtnSelectedForRichToolPanel(
        isDefaultSize: Boolean,
        editable: Editable,
        selection: Selection,
        richToolbar: ArticleRichToolBar?
    ) {
        // Text size spans are kept as bare spans. Bold, italic, underline, strikethrough and
        // colour spans are wrapped as SpanData together with their start offset in the editable.
        val textSizeSpans = ArrayList<TextSizeSpan>()

        val boldSpans = ArrayList<SpanData>()
        val italicSpans = ArrayList<SpanData>()
        val underlineSpans = ArrayList<SpanData>()
        val strikeThroughSpans = ArrayList<SpanData>()
        val textFontColorSpans = ArrayList<SpanData>()
        val selectionAlignMap = mutableMapOf<Layout.Alignment, AlignSpan>()
        // 解析组合样式的各个参数
        val (isBulletSelected, isNumberSelected) = parseParamsForSelection(
            editable,
            selection,
            textSizeSpans,
            boldSpans,
            italicSpans,
            underlineSpans,
            strikeThroughSpans,
            textFontColorSpans,
            selectionAlignMap
        )
        // 字号设置
        val textSize = CharacterSpanHelper.getTextSize(editable, textSizeSpans, selection)
        // 解析选区所在的样式
        val isItalicButtonSelected =
            CharacterSpanHelper.isSpanActivated(editable, italicSpans, selection)
        val isBoldButtonSelected =
            CharacterSpanHelper.isSpanActivated(editable, boldSpans, selection)
        val isUnderlineButtonSelected =
            CharacterSpanHelper.isSpanActivated(editable, underlineSpans, selection)
        val isStrikeThroughButtonSelected =
            CharacterSpanHelper.isSpanActivated(editable, strikeThroughSpans, selection)
        // The colour state uses the same activation test as the font styles. Its span list is also
        // passed on to the toolbar, so the actual colour can be read from the last span.
        val hasFontColor = CharacterSpanHelper.isSpanActivated(editable, textFontColorSpans, selection)
        val isBulletButtonSelected = isBulletSelected
        val isNumberButtonSelected = isNumberSelected
        // When no AlignSpan overlaps the selection, the map gets a single default entry before
        // getAlignment runs.
        if (selectionAlignMap.isEmpty()) {
            selectionAlignMap[defaultAlign] = AlignSpan(defaultAlign)
        }
        // 解析对齐样式
        val selectedAlign = ParagraphStyleHelper.getAlignment(
            editable,
            selection,
            selectionAlignMap,
            defaultAlign
        )
        if (richToolbar != null) {
            // The default-size flag reaches the toolbar only when the caller asked for it and the
            // whole editable is blank. With a null toolbar, every state is still computed and then
            // dropped.
            setRichToolPanelUiState(
                richToolbar,
                isDefaultSize && editable.isBlank(),
                textSize,
                isItalicButtonSelected,
                isBoldButtonSelected,
                isUnderlineButtonSelected,
                isStrikeThroughButtonSelected,
                hasFontColor,
                textFontColorSpans, // 响应颜色变化
                isBulletButtonSelected,
                isNumberButtonSelected,
                selectedAlign
            )
        }
    }

    private fun parseParamsForSelection(
        editable: Editable,
        selection: Selection,
        textSizeSpans: MutableList<TextSizeSpan>,
        boldSpans: MutableList<SpanData>,
        italicSpans: MutableList<SpanData>,
        underlineSpans: MutableList<SpanData>,
        strikeThroughSpans: MutableList<SpanData>,
        textFontColorSpans: MutableList<SpanData>,
        selectionAlignMap: MutableMap<Layout.Alignment, AlignSpan>
    ): Pair<Boolean, Boolean> {
        var isNumberSelected = false
        var isBulletSelected = false
        // One getSpans call over the selection fetches every IStyleSpan; the when below sorts each
        // one by concrete type, and other IStyleSpan types are ignored.
        val allStyleSpans = editable.getSpans(
            selection.start(),
            selection.end(),
            IStyleSpan::class.java
        )
        allStyleSpans?.forEach { styleSpan ->
            when (styleSpan) {
                is TextSizeSpan -> {
                    textSizeSpans.add(styleSpan)
                }
                is BoldStyleSpan -> {
                    val localSpanStart = editable.getSpanStart(styleSpan)
                    boldSpans.add(SpanData(styleSpan, localSpanStart))
                }
                is ItalicStyleSpan -> {
                    val localSpanStart = editable.getSpanStart(styleSpan)
                    italicSpans.add(SpanData(styleSpan, localSpanStart))
                }
                is UnderlineSpan -> {
                    val localSpanStart = editable.getSpanStart(styleSpan)
                    underlineSpans.add(SpanData(styleSpan, localSpanStart))
                }
                is StrikethroughSpan -> {
                    val localSpanStart = editable.getSpanStart(styleSpan)
                    strikeThroughSpans.add(SpanData(styleSpan, localSpanStart))
                }
                is NumberSpan -> {
                    // Once one NumberSpan is found activated, later NumberSpans are not checked.
                    // For example, if the first is inactive and the second active, the result is
                    // true and no third span is tested. Bullets follow the same rule.
                    if (!isNumberSelected) {
                        val isActivated =
                            ParagraphStyleHelper.isSpanActivated(editable, styleSpan, selection)
                        isNumberSelected = isActivated
                    }
                }
                is BulletSpan -> {
                    if (!isBulletSelected) {
                        val isActivated =
                            ParagraphStyleHelper.isSpanActivated(editable, styleSpan, selection)
                        isBulletSelected = isActivated
                    }
                }
                is AlignSpan -> {
                    val align = styleSpan.getAlignment()
                    // Keeps the first AlignSpan seen for each alignment value; later spans with
                    // the same alignment do not replace it.
                    if (!selectionAlignMap.containsKey(align)) {
                        selectionAlignMap[align] = styleSpan
                    }
                }
                is TextForegroundColorSpan -> {
                    val spanStart = editable.getSpanStart(styleSpan)
                    textFontColorSpans.add(SpanData(styleSpan, spanStart))
                }
                else -> {
                }
            }
        }
        // Bullet comes first and number second, matching the destructuring order in
        // updateBtnSelectedForRichToolPanel.
        return isBulletSelected to isNumberSelected
    }

    /**
     * 更新面板按钮选中状态及内容span范围的更新
     * @param isSetDefaultFontSize Boolean
     * @param richToolbar ArticleRichToolBar?
     * @param editable Editable?
     * @param start Int
     * @param end Int
     */
    fun updatePanelBtnSelectedAndSpanScope(
        isSetDefaultFontSize: Boolean,
        richToolbar: ArticleRichToolBar?,
        editable: Editable?,
        start: Int,
        end: Int
    ) {
        // A null editable returns before any span flag or button state changes.
        editable ?: return
        // The span-flag update runs before the button-state pass, so that pass reads the spans
        // after their flags have been adjusted.
        val selection = Selection(start, end)
        // 更新内容span范围
        updateContentSpanScopeForToolPanelHideState(
            richToolbar,
            selection,
            editable,
            start
        )
        // 更新toolbar按钮的状态
        updateBtnSelectedForRichToolPanel(
            isSetDefaultFontSize,
            editable,
            selection,
            richToolbar
        )
    }

    /**
     * 工具面板未显示且选区为空时,更新选区处字符span的flag
     */
    private fun updateContentSpanScopeForToolPanelHideState(
        richToolbar: ArticleRichToolBar?,
        selection: Selection,
        editable: Editable,
        start: Int
    ) {
        // Returns when the action panel is displayed; a null toolbar counts as not displayed and
        // continues.
        if (richToolbar != null && richToolbar.isDisplayActionToolBarPanel()) {
            return
        }
        // Only a collapsed cursor (start equal to end) goes on, so a selection that covers text
        // never changes span flags here.
        if (!selection.isEmpty) {
            return
        }
        editable.getSpans(selection.start(), selection.end(), ICharacterSpan::class.java)
            ?.forEach { span ->
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                // Each character span at the cursor is passed with its current start and end plus
                // the cursor position, and CharacterSpanHelper.updateSpanFlags decides the new
                // flags.
                CharacterSpanHelper.updateSpanFlags(editable, span, spanStart, spanEnd, start)
            }
    }
}
