package com.oplus.richtext.editor.view

import android.text.Layout

interface IArticleToolbar {

    fun setActionToolBarListener(listener: ArticleRichToolbarListener)

    fun removeActionToolBarListener()

    /**
     * 设置加粗、斜体、下划线、删除线按钮状态
     *
     * @param isItalic          斜体
     * @param isBold            加粗
     * @param isUnderline       下划线
     * @param isStrikethrough   删除线
     */
    fun setFontStyleBtnState(isItalic: Boolean = false, isBold: Boolean = false, isUnderline: Boolean = false, isStrikethrough: Boolean = false)

    /**
     * 设置无序、有序、对齐方式按钮状态
     *
     * @param isBullet          无序列表
     * @param isNumber          有序列表
     * @param alignment         对齐样式
     */
    fun setParagraphStyleBtnState(isBullet: Boolean = false, isNumber: Boolean = false, alignment: Layout.Alignment? = null)

    /**
     * 设置字体颜色按钮状态
     */
    fun setFontColorBtnState(isColorOne: Boolean = false, isColorTwo: Boolean = false, isColorThree: Boolean = false,
                             isColorFour: Boolean = false, isColorFive: Boolean = false, isColorSix: Boolean = false)


    /**
     * 设置链接按钮状态
     *
     * @param enable  是否可用
     */
    fun setMenuLinkBtnState(enable: Boolean)

    /**
     * 设置字体大小按钮状态
     *
     * @param size 大小
     */
    fun setFontSizeBtnState(size: Float,isBlank: Boolean = false)
}
