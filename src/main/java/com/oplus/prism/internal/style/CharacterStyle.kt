package com.oplus.prism.internal.style

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.oplus.community.resources.R
import com.oplus.richtext.core.spans.AtPeopleSpan
import com.oplus.richtext.core.spans.BoldStyleSpan
import com.oplus.richtext.core.spans.FileSpan
import com.oplus.richtext.core.spans.ItalicStyleSpan
import com.oplus.richtext.core.spans.NormalURLSpan
import com.oplus.richtext.core.spans.StickerImageSpan
import com.oplus.richtext.core.spans.StrikethroughSpan
import com.oplus.richtext.core.spans.TextForegroundColorSpan
import com.oplus.richtext.core.spans.TextSizeSpan
import com.oplus.richtext.core.spans.TopicSpan
import com.oplus.richtext.core.spans.UnderlineSpan

/**
 * Sealed class representing specific character-level styling operations.
 *
 * `CharacterStyle` serves as the base class for all text styles that can be applied to specific
 * spans of text within a [Spannable].
 *
 * @property type The integer identifier for this style.
 * Use [CHARACTER_STYLE_TYPE_BOLD], etc., to compare or filter style instances.
 */
sealed class CharacterStyle(private val type: Int) : Style {

    /**
     * These ids are what isSameType compares against. Each subclass passes exactly one of them, so
     * values must stay distinct, and stored or filtered ids, such as those in
     * FilterCharacterStyleState, depend on them not changing.
     */
    companion object {
        /**
         * Bold style.
         */
        const val CHARACTER_STYLE_TYPE_BOLD = 1

        /**
         * Italic style.
         */
        const val CHARACTER_STYLE_TYPE_ITALIC = 2

        /**
         * Underline style.
         */
        const val CHARACTER_STYLE_TYPE_UNDERLINE = 3

        /**
         * Strike-through style.
         */
        const val CHARACTER_STYLE_TYPE_STRIKETHROUGH = 4

        /**
         * Text color style.
         */
        const val CHARACTER_STYLE_TYPE_TEXT_COLOR = 5

        /**
         * Text size style.
         */
        const val CHARACTER_STYLE_TYPE_TEXT_SIZE = 6

        /**
         * Hyperlink style.
         */
        const val CHARACTER_STYLE_TYPE_HYPERLINK = 7

        /**
         * At user style
         */
        const val CHARACTER_STYLE_TYPE_AT_USER = 8

        /**
         * Topic style
         */
        const val CHARACTER_STYLE_TYPE_TOPIC = 9

        /**
         * File style, used to identify file links.
         */
        const val CHARACTER_STYLE_TYPE_FILE = 10

        /**
         * Highlight style, used for rendering Apple Highlight ranges.
         */
        const val CHARACTER_STYLE_TYPE_HIGHLIGHT = 11

        /**
         * Sticker image style, used to display a sticker image.
         */
        const val CHARACTER_STYLE_TYPE_STICKER_IMAGE = 12
    }

    /**
     * Applying this style never stacks with itself: each CharacterStyle reports that only one
     * instance is expected.
     */
    override val multiple: Boolean = false

    /**
     * Defines the specific range within the [text] [Spannable] where this style
     * should be active.
     * @param spanAction The action to be applied to the span.
     */
    abstract fun applyTo(
        context: Context,
        text: Spannable,
        start: Int,
        end: Int,
        spanAction: (((Context, ClickableSpan) -> Unit))? = null
    ): Spanned

    /**
     * Applies the span to the entire length of the [text] [Spannable].
     * @param spanAction The action to be applied to the span.
     */
    fun applyTo(
        context: Context,
        text: Spannable,
        spanAction: (((Context, ClickableSpan) -> Unit))? = null
    ): Spanned = applyTo(context, text, 0, text.length, spanAction)

    /**
     * Checks if this style instance matches a specific [type].
     */
    fun isSameType(type: Int): Boolean = this.type == type

    /**
     * Bold character style.
     */
    data object Bold : CharacterStyle(CHARACTER_STYLE_TYPE_BOLD) {
        /**
         * A fresh span is created on every call because setting the same span object again on a
         * Spannable moves it rather than adding a second copy.
         */
        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // EXCLUSIVE_INCLUSIVE lets text typed right after end inherit bold, while text
            // inserted before start does not. The range must satisfy 0 <= start <= end <=
            // text.length, or setSpan rejects it.
            text.setSpan(
                BoldStyleSpan(),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // The same Spannable is mutated in place and returned, so callers already holding text
            // see the new span without using the result.
            return text
        }
    }

    /**
     * Italic character style.
     */
    data object Italic : CharacterStyle(CHARACTER_STYLE_TYPE_ITALIC) {
        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // Same edge rule as Bold, where typing at end extends the italic.
            text.setSpan(
                ItalicStyleSpan(),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return text
        }
    }

    /**
     * Underline character style.
     */
    data object Underline : CharacterStyle(CHARACTER_STYLE_TYPE_UNDERLINE) {
        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // Same edge rule as Bold, where typing at end extends the underline.
            text.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return text
        }
    }

    /**
     * Strike-through character style.
     */
    data object Strikethrough : CharacterStyle(CHARACTER_STYLE_TYPE_STRIKETHROUGH) {
        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // Same edge rule as Bold, where typing at end extends the strike-through.
            text.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return text
        }
    }

    /**
     * Text color character style.
     *
     * @property value The [ColorInt] to apply to the text.
     */
    data class TextColor(@ColorInt val value: Int) : CharacterStyle(CHARACTER_STYLE_TYPE_TEXT_COLOR) {
        /**
         * value is a packed ARGB color int, and it is passed to the span unchanged.
         */
        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // Typing at end extends this color. Overlapping color spans are both kept, not merged.
            text.setSpan(
                TextForegroundColorSpan(value),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return text
        }
    }

    /**
     * Text size character style.
     *
     * @property value The size value to apply to the text.
     */
    data class TextSize(val value: Float) : CharacterStyle(CHARACTER_STYLE_TYPE_TEXT_SIZE) {
        /**
         * value is handed to TextSizeSpan without any scaling or range check here.
         */
        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // Typing at end extends the size. An overlapping TextSize range adds a second span
            // rather than replacing the first.
            text.setSpan(
                TextSizeSpan(value),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return text
        }
    }

    /**
     * Hyperlink character style.
     *
     * @property url The target URL of the link.
     */
    data class Hyperlink(val url: String) : CharacterStyle(CHARACTER_STYLE_TYPE_HYPERLINK) {
        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // The title is the linked slice, start..end, as it reads when applied.
            text.setSpan(
                NormalURLSpan(url = url, title = text.substring(start, end), spanAction = spanAction),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return text
        }
    }

    /**
     * At User character style.
     *
     * @property userId The target UserId of the user.
     */
    data class AtUser(val userId: Long) : CharacterStyle(CHARACTER_STYLE_TYPE_AT_USER) {
        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // EXCLUSIVE_EXCLUSIVE keeps characters typed at either edge out of the mention, so a
            // user id never spreads over text typed next to it. The span still gets spanAction for
            // clicks.
            text.setSpan(
                AtPeopleSpan(nickname = text.substring(start, end), userId = userId, spanAction = spanAction),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return text
        }
    }

    /**
     * Topic character style.
     *
     * @property id The target ID of the topic.
     */
    data class Topic(val id: String) : CharacterStyle(CHARACTER_STYLE_TYPE_TOPIC) {
        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // Like AtUser, a topic span does not grow when text is inserted at its edges. Its name
            // is the start..end slice as it was when applied.
            text.setSpan(
                TopicSpan(topic = id, topicName = text.substring(start, end), spanAction = spanAction),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return text
        }
    }

    /**
     * File style, wrapping the URL of a file.
     *
     * @property url The whole url string
     */
    data class File(
        /**
         * The whole url string of this text
         */
        val url: String
    ) : CharacterStyle(CHARACTER_STYLE_TYPE_FILE) {
        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // FileSpan is built without spanAction, so any action passed to applyTo is ignored
            // here. Its file name is the linked range, start..end.
            text.setSpan(
                FileSpan(
                    fileUrl = url,
                    fileName = text.substring(start, end)
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return text
        }
    }

    /**
     * Highlight span style (foreground color accent), typically used for Apple Highlighted ranges.
     */
    data object Highlight : CharacterStyle(CHARACTER_STYLE_TYPE_HIGHLIGHT) {
        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // The color is read from the given context each time, so the result follows the theme
            // and configuration of that context rather than a fixed value. Unlike the other tagged
            // styles, it stays INCLUSIVE at the end.
            text.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_primary)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return text
        }
    }

    /**
     * Sticker image style, used to display a sticker image.
     * @property stickerId The ID of the sticker.
     * @property stickerUrl The URL of the sticker.
     */
    data class StickerImage(val stickerId: Long, val stickerUrl: String) :
        CharacterStyle(CHARACTER_STYLE_TYPE_STICKER_IMAGE) {

        override fun applyTo(
            context: Context,
            text: Spannable,
            start: Int,
            end: Int,
            spanAction: (((Context, ClickableSpan) -> Unit))?
        ): Spanned {
            // This is the only style that passes context into its span, so the context given must
            // stay usable while the span is displayed. It is EXCLUSIVE_EXCLUSIVE, so adjacent
            // typing never becomes part of the sticker range.
            text.setSpan(StickerImageSpan(context, stickerId, stickerUrl), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return text
        }
    }
}
