/*
 * Turns HTML class and style attribute strings into character styles and a paragraph alignment.
 * Class attributes are split on spaces into class names; style attributes are split on semicolons
 * into property:value pairs. A helper throws for any entry it cannot parse. The public list
 * builders catch that per entry, so a bad entry is skipped and the rest are kept.
 */
package com.oplus.prism.internal.util

import android.graphics.Color
import com.oplus.prism.internal.style.CharacterStyle
import com.oplus.prism.internal.style.LayoutStyle
import com.oplus.prism.internal.style.Style
import com.oplus.richtext.core.utils.FontColorUtils
import com.oplus.richtext.core.utils.TextSizeConverterUtils

object TagParserUtils {

    private const val COLOR = "color"
    private const val FONT_SIZE = "font-size"
    private const val TEXT_DECORATION = "text-decoration"
    private const val TEXT_WEIGHT = "font-weight"
    private const val ALIGN_START = "align-start"
    private const val ALIGN_CENTER = "align-center"
    private const val ALIGN_END = "align-end"
    private const val TEXT_ALIGN = "text-align"
    private const val VALUE_LEFT = "left"
    private const val VALUE_CENTER = "center"
    private const val VALUE_RIGHT = "right"
    private const val TEXT_WEIGHT_BOLD_VALUE = "bold"
    private const val TEXT_DECORATION_UNDER_LINE_VALUE = "underline"
    private const val TEXT_DECORATION_LINE_THROUGH_VALUE = "line-through"
    private const val TEXT_COLOR_PREFIX = "text-color-"
    private const val TEXT_SIZE_PREFIX = "text-size-"
    private const val TEXT_DECORATION_LINE_THROUGH = "text-decoration-line-through"
    private const val TEXT_WEIGHT_BOLD = "text-weight-bold"
    private const val TEXT_HIGHLIGHT_ACTIVE = "text-highlight-active"
    private const val TEXT_DECORATION_NONE = "text-decoration-none"
    private const val TEXT_ITALIC = "text-italic"
    private const val TEXT_DECORATION_UNDERLINE = "text-decoration-underline"

    internal fun parseAlignmentByAttrs(classAttr: String?, styleAttr: String?): LayoutStyle.Alignment? {
        // The style attribute wins; classes are read only when it has no usable text-align. For
        // example, style "text-align: right" with class "align-start" gives END.
        return parseAlignmentByStyleAttr(styleAttr) ?: parseAlignmentByClassAttr(classAttr)
    }

    internal fun parseStyleByClassAttr(attr: String): List<Style> {
        val parseStyles = mutableListOf<Style>()
        // Splitting on a single space turns double spaces into empty class names. Those throw in
        // parseStyleByClass and are dropped by the catch.
        val classes = attr.split(' ')
        classes.forEach { cssClass ->
            try {
                // An unknown class name, or a suffix that Color.parseColor rejects, throws here
                // and is skipped. Recognized classes keep their order.
                val style = parseStyleByClass(cssClass)
                parseStyles.add(style)
            } catch (ignore: Exception) {
            }
        }
        return parseStyles
    }

    internal fun parseStyleByStyleAttr(attr: String): List<Style> {
        val parseStyle = mutableListOf<Style>()
        // A trailing semicolon leaves a blank last piece, which parseStylesByProperty returns as
        // null instead of throwing.
        val stylesArray = attr.split(";")
        stylesArray.forEach { cssProperty ->
            try {
                // Unknown properties, and font-weight values other than bold, throw and are
                // skipped here. One property can add several styles: "text-decoration: underline
                // line-through" adds Underline and Strikethrough.
                val list = parseStylesByProperty(cssProperty)
                if (list != null) {
                    parseStyle.addAll(list)
                }
            } catch (ignore: Exception) {
            }
        }
        return parseStyle
    }

    private fun parseAlignmentByClassAttr(attr: String?): LayoutStyle.Alignment? {
        if (attr == null) return null
        val classes = attr.split(' ')
        // The first align-* class in attribute order decides, so "align-end align-center" gives
        // END.
        classes.forEach { cls ->
            val alignment = when (cls) {
                ALIGN_START -> LayoutStyle.Alignment.START
                ALIGN_CENTER -> LayoutStyle.Alignment.CENTER
                ALIGN_END -> LayoutStyle.Alignment.END
                else -> return@forEach
            }
            return alignment
        }
        return null
    }

    private fun parseAlignmentByStyleAttr(attr: String?): LayoutStyle.Alignment? {
        if (attr == null) return null
        val styles = attr.split(";")
        styles.forEach { style ->
            val property = style.substringBefore(':', "").trim()
            if (property != TEXT_ALIGN) return@forEach
            val value = style.substringAfter(':').trim()
            // A text-align value other than left, center or right, such as "justify", moves on to
            // later pieces. If nothing matches, the result is null and the class attribute is
            // tried.
            return when (value) {
                VALUE_LEFT -> LayoutStyle.Alignment.START
                VALUE_CENTER -> LayoutStyle.Alignment.CENTER
                VALUE_RIGHT -> LayoutStyle.Alignment.END
                else -> {
                    return@forEach
                }
            }
        }
        return null
    }

    private fun parseStyleByClass(value: String): Style {
        if (value.startsWith(TEXT_SIZE_PREFIX)) {
            val sizeString = value.removePrefix(TEXT_SIZE_PREFIX)
            // A missing or non-numeric suffix falls back to 14. So "text-size-abc" gives
            // TextSize(14f), while "text-size-16.5" gives 16.5f.
            val size = sizeString.toFloatOrNull() ?: 14.toFloat()
            return CharacterStyle.TextSize(size)
        }

        if (value.startsWith(TEXT_COLOR_PREFIX)) {
            val colorHex = value.removePrefix(TEXT_COLOR_PREFIX)
            // The suffix is read as the hex digits after '#'. A malformed suffix makes parseColor
            // throw, and the caller catches that.
            val color = Color.parseColor("#$colorHex")
            return CharacterStyle.TextColor(color)
        }

        return when (value) {
            TEXT_DECORATION_UNDERLINE -> CharacterStyle.Underline
            TEXT_HIGHLIGHT_ACTIVE -> CharacterStyle.Highlight
            TEXT_DECORATION_LINE_THROUGH -> CharacterStyle.Strikethrough
            TEXT_WEIGHT_BOLD -> CharacterStyle.Bold
            TEXT_ITALIC -> CharacterStyle.Italic
            else -> {
                throw IllegalArgumentException("Unrecognized class attributes!")
            }
        }
    }

    /**
     * Returns null for blank pieces, pieces without a colon, or pieces with an empty key or value,
     * so the caller skips them without an exception. Only the first colon splits key from value,
     * so "color: a:b" has the value "a:b".
     */
    private fun parseStylesByProperty(cssProperty: String): List<Style>? {
        if (cssProperty.isBlank()) {
            return null
        }

        val indexOfColon = cssProperty.indexOf(":")
        if (indexOfColon == -1) {
            return null
        }

        val key = cssProperty.substring(0, indexOfColon).trim()
        val value = cssProperty.substring(indexOfColon + 1).trim()

        if (key.isEmpty() || value.isEmpty()) {
            return null
        }

        val style = convertStyles(key, value)
        // An unresolved color gives null, and text-decoration words that all go unrecognized give
        // an empty list. Both become null here.
        if (style.isNullOrEmpty()) {
            return null
        }

        return style
    }

    private fun convertStyles(key: String, value: String): List<Style>? {
        when (key) {
            FONT_SIZE -> {
                // Only "px" is stripped. Other units or fractional sizes make toIntOrNull return
                // null, and that null is still passed to the converter.
                val result = value.replace("px", "").toIntOrNull()
                return CharacterStyle.TextSize(TextSizeConverterUtils.pxToMultipleForTextSize(result)).run(::listOf)
            }

            COLOR -> {
                val realColorForParse = FontColorUtils.getRealColorForParse(value) ?: return null
                return CharacterStyle.TextColor(realColorForParse.toInt()).run(::listOf)
            }

            TEXT_DECORATION -> {
                // The exact keywords are matched first. Otherwise the value is split on spaces and
                // unrecognized words are dropped, so "underline overline" gives only Underline.
                return when (value) {
                    TEXT_DECORATION_UNDER_LINE_VALUE -> CharacterStyle.Underline.run(::listOf)
                    TEXT_DECORATION_LINE_THROUGH_VALUE -> CharacterStyle.Strikethrough.run(::listOf)
                    else -> value.takeIf { it.isNotEmpty() }
                        ?.split(" ")
                        ?.mapNotNull { cssStyle ->
                            when (cssStyle) {
                                TEXT_DECORATION_UNDER_LINE_VALUE -> CharacterStyle.Underline
                                TEXT_DECORATION_LINE_THROUGH_VALUE -> CharacterStyle.Strikethrough
                                else -> null
                            }

                        }
                }
            }

            TEXT_WEIGHT -> {
                // Only the literal "bold" is accepted. Numeric weights such as "700" throw and are
                // skipped by the caller.
                return if (TEXT_WEIGHT_BOLD_VALUE == value) {
                    CharacterStyle.Bold.run(::listOf)
                } else throw IllegalArgumentException("Unrecognized style attributes!")
            }

            else -> {
                throw IllegalArgumentException("Unrecognized style attributes!")
            }
        }
    }
}
