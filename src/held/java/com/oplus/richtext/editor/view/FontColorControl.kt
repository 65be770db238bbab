/*
 * Drives six font-color buttons as a single-choice toggle. The init block first finds the buttons
 * inside font_color_layout and then attaches their click handlers. Each handler reads the clicked
 * button's activated state before changing anything. It then activates only that button, or clears
 * all buttons if it was already active, and sends a foreground-color style to the toolbar
 * listener. A deselection sends the default color flagged true; a selection sends the chosen color
 * flagged false.
 */
package com.oplus.richtext.editor.view

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import com.oplus.community.resources.R
import com.oplus.richtext.editor.styles.ArticleStylesFactory
import kotlin.Pair
import com.oplus.richtext.editor.R as EditorR

/**
 * Font color control
 */
internal class FontColorControl(
    private val viewGroup: ViewGroup,
    private var listener: ArticleRichToolbarListener? = null,
) {
    /**
     * Assigned in initFontColorView during init, so they are set before any handler can run.
     */
    lateinit var fontColorLayout: LinearLayout
    lateinit var fontColorOneBtn: ImageButton
    lateinit var fontColorTwoBtn: ImageButton
    lateinit var fontColorThreeBtn: ImageButton
    lateinit var fontColorFourBtn: ImageButton
    lateinit var fontColorFiveBtn: ImageButton
    lateinit var fontColorSixBtn: ImageButton

    init {
        // This order is needed because the listener setup reads the lateinit buttons, which throw
        // if they are read before lookup.
        initFontColorView()
        initFontColorListener()
    }

    /**
     * Trace: if button five is inactive, the state is false, five alone becomes active, and color5
     * is sent with flag false. If it was active, every button is cleared and the default color is
     * sent with flag true.
     */
    private fun handleFontColorFive() {
        val fontColorState = fontColorFiveBtn.isActivated
        setFontColorBtnState(isColorFive = !fontColorState)
        setFontColor(fontColorState, R.color.article_font_new_color5)
    }

    private fun handleFontColorFour() {
        val fontColorState = fontColorFourBtn.isActivated
        setFontColorBtnState(isColorFour = !fontColorState)
        setFontColor(fontColorState, R.color.article_font_new_color4)
    }

    private fun handleFontColorOne() {
        val fontColorState = fontColorOneBtn.isActivated
        setFontColorBtnState(isColorOne = !fontColorState)
        setFontColor(fontColorState, R.color.article_font_new_color1)
    }

    private fun handleFontColorSix() {
        val fontColorState = fontColorSixBtn.isActivated
        setFontColorBtnState(isColorSix = !fontColorState)
        setFontColor(fontColorState, R.color.article_font_new_color6)
    }

    private fun handleFontColorThree() {
        val fontColorState = fontColorThreeBtn.isActivated
        setFontColorBtnState(isColorThree = !fontColorState)
        setFontColor(fontColorState, R.color.article_font_new_color3)
    }

    private fun handleFontColorTwo() {
        val fontColorState = fontColorTwoBtn.isActivated
        setFontColorBtnState(isColorTwo = !fontColorState)
        setFontColor(fontColorState, R.color.article_font_new_color2)
    }

    private fun initFontColorListener() {
        fontColorOneBtn.setOnClickListener {
            handleFontColorOne()
        }

        fontColorTwoBtn.setOnClickListener {
            handleFontColorTwo()
        }

        fontColorThreeBtn.setOnClickListener {
            handleFontColorThree()
        }

        fontColorFourBtn.setOnClickListener {
            handleFontColorFour()
        }

        fontColorFiveBtn.setOnClickListener {
            handleFontColorFive()
        }

        fontColorSixBtn.setOnClickListener {
            handleFontColorSix()
        }
    }

    private fun initFontColorView() {
        // Buttons are looked up inside this layout, which must exist in viewGroup or the cast
        // fails.
        fontColorLayout =
            viewGroup.findViewById(EditorR.id.font_color_layout) as LinearLayout
        fontColorOneBtn = fontColorLayout.findViewById(EditorR.id.btn_color_1)
        fontColorTwoBtn = fontColorLayout.findViewById(EditorR.id.btn_color_2)
        fontColorThreeBtn = fontColorLayout.findViewById(EditorR.id.btn_color_3)
        fontColorFourBtn = fontColorLayout.findViewById(EditorR.id.btn_color_4)
        fontColorFiveBtn = fontColorLayout.findViewById(EditorR.id.btn_color_5)
        fontColorSixBtn = fontColorLayout.findViewById(EditorR.id.btn_color_6)
    }

    private fun setFontColor(
        fontColorState: Boolean,
        @ColorRes fontColorId: Int,
    ) {
        listener?.let {
            // The resource is resolved to an actual color int before sending, so the listener
            // receives a color value, not a resource id.
            val fontColor = if (fontColorState) R.color.color_state_default else fontColorId
            val color = viewGroup.context.getColor(fontColor)
            // With no listener, nothing is sent, but the button states were already updated.
            it.onRichStyleClick(ArticleStylesFactory.getForegroundColorStyle(), Pair(color, fontColorState))
        }
    }

    /**
     * Set font color btn state
     */
    fun setFontColorBtnState(
        isColorOne: Boolean = false,
        isColorTwo: Boolean = false,
        isColorThree: Boolean = false,
        isColorFour: Boolean = false,
        isColorFive: Boolean = false,
        isColorSix: Boolean = false,
    ) {
        // Every button is assigned explicitly, so any flag left at its default false clears that
        // button, and a call with no arguments deactivates all six.
        fontColorOneBtn.isActivated = isColorOne
        fontColorTwoBtn.isActivated = isColorTwo
        fontColorThreeBtn.isActivated = isColorThree
        fontColorFourBtn.isActivated = isColorFour
        fontColorFiveBtn.isActivated = isColorFive
        fontColorSixBtn.isActivated = isColorSix
    }
}
