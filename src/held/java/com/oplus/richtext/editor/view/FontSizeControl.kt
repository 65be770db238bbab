/*
 * Drives a row of four font-size buttons. The constructor finds the buttons in the given view
 * group and wires their clicks. Each click marks one button activated and reports the matching
 * point size to the optional listener. setFontSizeBtnState is shared by the click handlers and
 * outside callers.
 */
package com.oplus.richtext.editor.view

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.oplus.richtext.editor.R
import com.oplus.richtext.editor.styles.ArticleStylesFactory

/**
 * Sizes are matched by exact Float equality in setFontSizeBtnState, so a caller must pass one of
 * these four values for any button to light up.
 */
private const val SMALL_FONT_SIZE = 12.0F
private const val DEFAULT_FONT_SIZE = 14.0F
private const val MEDIUM_FONT_SIZE = 18.0F
private const val LARGE_FONT_SIZE = 22.0F

/**
 * 字体大小
 */
class FontSizeControl(val viewGroup: ViewGroup, var listener: ArticleRichToolbarListener? = null) {
    lateinit var fontSizeSmallBtn: TextView
    lateinit var fontSizeDefaultBtn: TextView
    lateinit var fontSizeMediumBtn: TextView
    lateinit var fontSizeLargeBtn: TextView
    lateinit var fontSizeLayout: LinearLayout

    //当前是否是默认大小
    var isDefaultFontSize = false

    /**
     * Views must be looked up first, because initFontSizeListener reads the lateinit button fields
     * and would throw if they were unset.
     */
    init {
        initFontSizeView()
        initFontSizeListener()
    }

    private fun applyFontSizeCallBack(fontSize: Float) {
        listener?.onRichStyleClick(ArticleStylesFactory.getTextSizeStyle(), fontSize)
    }

    /**
     * The callback comes from setFontSizeBtnState itself via isBlank = true, so the default size
     * is reported exactly once.
     */
    private fun handleFontDefault() {
        setFontSizeBtnState(DEFAULT_FONT_SIZE, true)
    }

    private fun handleFontLarge() {
        setFontSizeBtnState(LARGE_FONT_SIZE)
        applyFontSizeCallBack(LARGE_FONT_SIZE)
    }

    private fun handleFontMedium() {
        setFontSizeBtnState(MEDIUM_FONT_SIZE)
        applyFontSizeCallBack(MEDIUM_FONT_SIZE)
    }

    private fun handleFontSmall() {
        setFontSizeBtnState(SMALL_FONT_SIZE)
        applyFontSizeCallBack(SMALL_FONT_SIZE)
    }

    private fun initFontSizeListener() {
        fontSizeSmallBtn.setOnClickListener {
            handleFontSmall()
        }

        fontSizeDefaultBtn.setOnClickListener {
            handleFontDefault()
        }

        fontSizeMediumBtn.setOnClickListener {
            handleFontMedium()
        }

        fontSizeLargeBtn.setOnClickListener {
            handleFontLarge()
        }

    }


    private fun initFontSizeView() {
        fontSizeLayout = viewGroup.findViewById(R.id.font_size_layout)

        fontSizeSmallBtn = fontSizeLayout.findViewById(R.id.btn_font_small)
        fontSizeDefaultBtn = fontSizeLayout.findViewById(R.id.btn_font_default)
        fontSizeMediumBtn = fontSizeLayout.findViewById(R.id.btn_font_medium)
        fontSizeLargeBtn = fontSizeLayout.findViewById(R.id.btn_font_large)
    }

    private fun setFontBtnActiveState(
        isSmall: Boolean = false, isDefault: Boolean = false,
        isMedium: Boolean = false, isLarge: Boolean = false,
    ) {
        fontSizeSmallBtn.isActivated = isSmall
        fontSizeDefaultBtn.isActivated = isDefault
        fontSizeMediumBtn.isActivated = isMedium
        fontSizeLargeBtn.isActivated = isLarge
        isDefaultFontSize = isDefault
    }

    //设置字体大小
    //size 字体大小
    //isBlank 是否是有默认大小
    fun setFontSizeBtnState(size: Float, isBlank: Boolean = false) {
        // Only the default case can fire the listener, and only when isBlank is true. For example,
        // an outside call with 18f just activates the medium button with no callback, while 16f
        // matches no branch and changes nothing.
        when (size) {
            SMALL_FONT_SIZE -> setFontBtnActiveState(isSmall = true)
            DEFAULT_FONT_SIZE -> {
                setFontBtnActiveState(isDefault = true)
                if(isBlank){
                    applyFontSizeCallBack(fontSize = DEFAULT_FONT_SIZE)
                }
            }
            MEDIUM_FONT_SIZE -> setFontBtnActiveState(isMedium = true)
            LARGE_FONT_SIZE -> setFontBtnActiveState(isLarge = true)
        }
    }
}
