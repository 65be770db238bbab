/*
 * Shared constants for the rich text editor: the invisible marker characters placed by paragraph
 * spans, numeric span type codes, a sticker size, and two generations of light and dark text
 * colour palettes. Each marker appears both as a String and as a Char, and
 * EditorUtils.isInvisibleChar tests the Char forms. getColorIndexBy maps a colour string to its
 * slot in the newer palettes.
 */
package com.oplus.richtext.core.utils

object Constants {
    /**
     * EMPTY_CHAR and SOURCE_EMPTY_CHAR hold the same code point, as do each String/Char pair
     * below, so a change to one must be made to its twin.
     */
    const val EMPTY_CHAR = "\u200C"
    const val BULLET_SPAN_EMPTY_CHAR = "\uFEFF"
    const val NUMBER_SPAN_EMPTY_CHAR = "\u200B"
    const val ALIGN_SPAN_EMPTY_CHAR = "\u200e"


    const val CHAR_NUMBER_SPAN = '\u200B'
    const val CHAR_BULLET_SPAN = '\uFEFF'
    const val CHAR_NEWLINE = '\n'
    const val CHAR_ALIGN_SPAN = '\u200e'
    const val SOURCE_EMPTY_CHAR = '\u200C'
    /**
     * The same four characters that EditorUtils.isInvisibleChar treats as invisible.
     */
    val SPECIAL_CHARS = arrayOf(
        SOURCE_EMPTY_CHAR,
        CHAR_NUMBER_SPAN,
        CHAR_BULLET_SPAN,
        CHAR_ALIGN_SPAN
    )

    /**
     * span 类型
     */
    const val TYPE_NUMBER_SPAN = 1
    /**
     * Type codes are compared as plain ints, so each one must stay distinct.
     */
    const val TYPE_CHECKBOX_SPAN = 2
    const val TYPE_BULLET_SPAN = 3
    const val TYPE_ALIGN_SPAN = 4
    const val TYPE_BOLD_SPAN = 5
    const val TYPE_ITALIC_SPAN = 6
    const val TYPE_UNDERLINE_SPAN = 7
    const val TYPE_BACKGROUND_COLOR_SPAN = 8
    const val TYPE_TEXT_SIZE_SPAN = 9

    const val STICKER_SIZE_IN_CONTENT = 28F

    private const val ARTICLE_FONT_DARK_COLOR1 = "#e32e27"
    private const val ARTICLE_FONT_DARK_COLOR2 = "#fb6a35"
    private const val ARTICLE_FONT_DARK_COLOR3 = "#ffd342"
    private const val ARTICLE_FONT_DARK_COLOR4 = "#5adb8c"
    private const val ARTICLE_FONT_DARK_COLOR5 = "#5dbaff"
    private const val ARTICLE_FONT_DARK_COLOR6 = "#9c7ed7"
    private const val ARTICLE_FONT_COLOR1 = "#F50514"
    private const val ARTICLE_FONT_COLOR2 = "#FD8326"
    private const val ARTICLE_FONT_COLOR3 = "#FFBB0E"
    private const val ARTICLE_FONT_COLOR4 = "#39BF56"
    private const val ARTICLE_FONT_COLOR5 = "#2660F5"
    private const val ARTICLE_FONT_COLOR6 = "#792FF3"
    /**
     * Light palette whose order matches the dark list below.
     */
    val ARTICLE_FONT_COLOR_ARRAY = listOf(
        ARTICLE_FONT_COLOR1, ARTICLE_FONT_COLOR2, ARTICLE_FONT_COLOR3,
        ARTICLE_FONT_COLOR4, ARTICLE_FONT_COLOR5, ARTICLE_FONT_COLOR6
    )
    val ARTICLE_FONT_DARK_COLOR_ARRAY = listOf(
        ARTICLE_FONT_DARK_COLOR1, ARTICLE_FONT_DARK_COLOR2, ARTICLE_FONT_DARK_COLOR3,
        ARTICLE_FONT_DARK_COLOR4, ARTICLE_FONT_DARK_COLOR5, ARTICLE_FONT_DARK_COLOR6
    )

    private const val ARTICLE_FONT_DARK_NEW_COLOR1 = "#F04E48"
    private const val ARTICLE_FONT_DARK_NEW_COLOR2 = "#FE7C48"
    private const val ARTICLE_FONT_DARK_NEW_COLOR3 = "#F2BB31"
    private const val ARTICLE_FONT_DARK_NEW_COLOR4 = "#2EB85A"
    private const val ARTICLE_FONT_DARK_NEW_COLOR5 = "#4E77FD"
    private const val ARTICLE_FONT_DARK_NEW_COLOR6 = "#9D47FF"
    private const val ARTICLE_FONT_NEW_COLOR1 = "#DF3F3A"
    private const val ARTICLE_FONT_NEW_COLOR2 = "#FB7C46"
    private const val ARTICLE_FONT_NEW_COLOR3 = "#FFCC24"
    private const val ARTICLE_FONT_NEW_COLOR4 = "#2FB152"
    private const val ARTICLE_FONT_NEW_COLOR5 = "#3D43EB"
    private const val ARTICLE_FONT_NEW_COLOR6 = "#952AF4"
    /**
     * getColorIndexBy treats an index from either new list as the same slot, so these two lists
     * must keep matching order.
     */
    val ARTICLE_FONT_COLOR_ARRAY_NEW = listOf(
        ARTICLE_FONT_NEW_COLOR1, ARTICLE_FONT_NEW_COLOR2, ARTICLE_FONT_NEW_COLOR3,
        ARTICLE_FONT_NEW_COLOR4, ARTICLE_FONT_NEW_COLOR5, ARTICLE_FONT_NEW_COLOR6
    )
    val ARTICLE_FONT_DARK_COLOR_ARRAY_NEW = listOf(
        ARTICLE_FONT_DARK_NEW_COLOR1, ARTICLE_FONT_DARK_NEW_COLOR2, ARTICLE_FONT_DARK_NEW_COLOR3,
        ARTICLE_FONT_DARK_NEW_COLOR4, ARTICLE_FONT_DARK_NEW_COLOR5, ARTICLE_FONT_DARK_NEW_COLOR6
    )
    /**
     * Example: "#2EB85A" is absent from the light list and found at index 3 in the dark list, so
     * it returns 3. Matching is exact and case-sensitive, so "#df3f3a" returns -1, as do null and
     * colours from the older arrays.
     */
    fun getColorIndexBy(colorStr:String?):Int {
        val directIndex = ARTICLE_FONT_COLOR_ARRAY_NEW.indexOf(colorStr)
        if (directIndex >= 0) {
            return directIndex
        } else {
            return ARTICLE_FONT_DARK_COLOR_ARRAY_NEW.indexOf(colorStr)
        }
    }
}
