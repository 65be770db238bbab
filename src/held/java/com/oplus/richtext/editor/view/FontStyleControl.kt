/*
 * Drives four toggle buttons found inside the given view group, one each for italic, bold,
 * underline and strikethrough. Each click flips the button's activated flag and then passes the
 * new flag to the optional listener, along with the matching style from ArticleStylesFactory.
 * setFontStyleBtnState lets callers set all four buttons at once without notifying the listener.
 */
package com.oplus.richtext.editor.view

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import com.oplus.richtext.editor.R
import com.oplus.richtext.editor.styles.ArticleStylesFactory

class FontStyleControl(
    val viewGroup: ViewGroup,
    val listener: ArticleRichToolbarListener? = null
) {
    /**
     * Each button's activated flag is the only record of whether its style is on, and the click
     * handlers read it back when reporting to the listener.
     */
    lateinit var fontStyleItalicBtn: ImageButton
    lateinit var fontStyleBoldBtn: ImageButton
    lateinit var fontStyleUnderlineBtn: ImageButton
    lateinit var fontStyleStrikethroughBtn: ImageButton
    lateinit var fontStyleLayout: LinearLayout

    /**
     * Views must be looked up before listeners are attached, since initFontStyleListener reads the
     * lateinit button fields and would throw if they were unset.
     */
    init {
        initFontStyleView()
        initFontStyleListener()
    }


    /**
     * 字体样式- Bold
     * */
    private fun handleFontBold() {
        // The state must flip before setFontBold runs, because that call reports the button's
        // current isActivated. For example, an inactive bold button becomes active and the
        // listener receives true.
        setFontBoldState(!fontStyleBoldBtn.isActivated)
        setFontBold()
    }

    /**
     * 字体样式- Italic
     * */
    private fun handleFontItalic() {
        setFontItalicState(!fontStyleItalicBtn.isActivated)
        setFontItalic()
    }

    /**
     * 字体样式- StrikethroughLine
     * */
    private fun handleFontStrikethrough() {
        setFontStrikethroughState(!fontStyleStrikethroughBtn.isActivated)
        setFontStrikethroughLine()
    }

    /**
     * 字体样式- UnderLine
     * */
    private fun handleFontUnderLine() {
        setFontUnderLineState(!fontStyleUnderlineBtn.isActivated)
        setFontUnderline()
    }

    private fun initFontStyleListener() {
        fontStyleItalicBtn.setOnClickListener {
            handleFontItalic()
        }
        fontStyleBoldBtn.setOnClickListener {
            handleFontBold()
        }
        fontStyleUnderlineBtn.setOnClickListener {
            handleFontUnderLine()
        }
        fontStyleStrikethroughBtn.setOnClickListener {
            handleFontStrikethrough()
        }
    }

    private fun initFontStyleView() {
        fontStyleLayout = viewGroup.findViewById(R.id.font_style_layout)
        fontStyleItalicBtn = fontStyleLayout.findViewById(R.id.btn_italic)
        fontStyleBoldBtn = fontStyleLayout.findViewById(R.id.btn_bold)
        fontStyleUnderlineBtn = fontStyleLayout.findViewById(R.id.btn_under_line)
        fontStyleStrikethroughBtn = fontStyleLayout.findViewById(R.id.btn_strike_through)
    }

    /**
     * If listener is null, the toggle still shows on the button but nothing is sent for the text.
     */
    private fun setFontBold() {
        listener?.onRichStyleClick(ArticleStylesFactory.getBoldStyle(), fontStyleBoldBtn.isActivated)
    }

    private fun setFontBoldState(isCheckBold: Boolean) {
        fontStyleBoldBtn.isActivated = isCheckBold
    }


    private fun setFontItalic() {
        listener?.onRichStyleClick(ArticleStylesFactory.getItalicStyle(),fontStyleItalicBtn.isActivated)
    }

    private fun setFontItalicState(isCheckItalic: Boolean) {
        fontStyleItalicBtn.isActivated = isCheckItalic
    }

    private fun setFontStrikethroughLine() {
        listener?.onRichStyleClick(ArticleStylesFactory.getStrikethroughStyle(),fontStyleStrikethroughBtn.isActivated)
    }

    private fun setFontStrikethroughState(isStrikethrough: Boolean) {
        fontStyleStrikethroughBtn.isActivated = isStrikethrough
    }


    private fun setFontUnderLineState(isCheckUnderline: Boolean) {
        fontStyleUnderlineBtn.isActivated = isCheckUnderline
    }

    private fun setFontUnderline() {
        listener?.onRichStyleClick(ArticleStylesFactory.getUnderlineStyle(),fontStyleUnderlineBtn.isActivated)
    }

    /**
     * Every argument defaults to false, so any style left out is switched off, and no listener
     * call is made, unlike a click.
     */
    fun setFontStyleBtnState(
        isCheckItalic: Boolean = false,
        isCheckBold: Boolean = false,
        isCheckUnderline: Boolean = false,
        isStrikethrough: Boolean = false
    ) {
        setFontItalicState(isCheckItalic)
        setFontBoldState(isCheckBold)
        setFontUnderLineState(isCheckUnderline)
        setFontStrikethroughState(isStrikethrough)
    }

}
