/*
 * Defines the kinds of item that make up a piece of rich content: video, text (with line-break and
 * sticker variants), image, horizontal line, a hidden-content prompt and a damaged marker. Every
 * item is built through a companion `newInstance`, not a public constructor. Each factory takes a
 * list of `Style`, keeps every `GroupStyle.Li` as `liAttrs`, and keeps at most the first
 * `LayoutStyle`. `getPlainText` gives each kind's plain-text form. `Image` stores the fields of
 * two storage formats, and `getSplitFormat` separates them.
 */
package com.oplus.prism.rich

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import com.oplus.community.resources.R
import com.oplus.prism.internal.style.GroupStyle
import com.oplus.prism.internal.style.LayoutStyle
import com.oplus.prism.internal.style.Style

/**
 * Both style properties default to null, so a subclass that does not override them, such as
 * `HorizontalLine` for `layoutStyle`, reports null.
 */
sealed class RichItem {
    open val layoutStyle: LayoutStyle? = null

    open val liAttrs: List<GroupStyle.Li>? = null

    /**
     * Video, horizontal line, hidden prompt and damaged items return an empty string, so they add
     * nothing when plain texts are joined.
     */
    abstract fun getPlainText(context: Context): String

    open class Video(
        override val liAttrs: List<GroupStyle.Li>?,
        override val layoutStyle: LayoutStyle?
    ) : RichItem() {

        /**
         * Starts true for each new video, and callers can change it because it is a public var.
         */
        var isNeedGenerateFormatData = true

        override fun getPlainText(context: Context): String {
            return ""
        }

        companion object {
            const val DATA_TYPE_FILE = "file"
            /**
             * For example, a data type of "file", null or "" gives `InStation` with `dataValue`
             * kept as is. Any other data type gives `YouTube`, which keeps that type and turns a
             * null `dataValue` into "".
             */
            fun newInstance(
                dataType: String?,
                dataValue: String?,
                styles: List<Style>
            ): Video {
                val liAttrs = styles.filterIsInstance<GroupStyle.Li>()
                // Only the first `LayoutStyle` in the list is kept, and any later ones are
                // ignored.
                val layoutStyle = styles.filterIsInstance<LayoutStyle>().firstOrNull()
                return when (dataType) {
                    DATA_TYPE_FILE, null, "" -> InStation(
                        dataValue,
                        liAttrs,
                        layoutStyle
                    )

                    else -> YouTube(
                        dataValue ?: "", dataType,
                        liAttrs,
                        layoutStyle
                    )
                }
            }
        }

        data class InStation(
            val dataValue: String?,
            override val liAttrs: List<GroupStyle.Li>?,
            override val layoutStyle: LayoutStyle?
        ) : Video(liAttrs, layoutStyle)

        /**
         * `videoLink` is non-null, so `newInstance` has to supply "" when no value is given.
         */
        data class YouTube(
            val videoLink: String,
            val dataType: String?,
            override val liAttrs: List<GroupStyle.Li>?,
            override val layoutStyle: LayoutStyle?
        ) : Video(liAttrs, layoutStyle)
    }

    /**
     * The constructor is private, so text items come only from the companion factories or from the
     * `Br` and `Sticker` subclasses.
     */
    open class Text private constructor(
        val text: String,
        val spannedText: Spanned,
        override val liAttrs: List<GroupStyle.Li>,
        override val layoutStyle: LayoutStyle?
    ) : RichItem() {

        /*** Maybe be used in span. */
        var spanAction: ((Context, ClickableSpan) -> Unit)? = null

        override fun getPlainText(context: Context): String {
            return text
        }

        fun isFirstBrTag() = isBrTag()

        private fun isBrTag() = false

        /**
         * Both the text and the span are a single "\n", so joined plain text keeps the break. The
         * layout style is forced to null whatever styles are passed in.
         */
        class Br private constructor(override val liAttrs: List<GroupStyle.Li>) : Text(
            text = "\n",
            spannedText = SpannedString.valueOf("\n"),
            liAttrs = liAttrs,
            layoutStyle = null
        ) {
            companion object {
                fun newInstance(styles: List<Style>): Text {
                    return Br(liAttrs = styles.filterIsInstance<GroupStyle.Li>())
                }
            }
        }

        /**
         * The sticker name is not stored. It only shapes the plain text, so a name "smile" yields
         * "[smile]" for both `text` and `spannedText`.
         */
        class Sticker private constructor(
            val stickerId: Long,
            val url: String,
            stickerName: String,
            override val liAttrs: List<GroupStyle.Li>
        ) : Text(
            text = "[$stickerName]",
            spannedText = SpannedString.valueOf("[$stickerName]"),
            liAttrs = liAttrs,
            layoutStyle = null
        ) {
            companion object {
                fun newInstance(
                    stickerId: Long,
                    url: String,
                    stickerName: String,
                    styles: List<Style>
                ): Text {
                    return Sticker(
                        stickerId = stickerId,
                        url = url,
                        stickerName = stickerName,
                        liAttrs = styles.filterIsInstance<GroupStyle.Li>()
                    )
                }
            }
        }

        companion object {
            fun newInstance(text: String, styles: List<Style>): Text {
                // Wraps the text in a span-free `SpannedString`, so `text` and `spannedText` hold
                // the same characters.
                return newInstance(text, SpannedString.valueOf(text), styles)
            }

            fun newInstance(text: String, spannedText: Spanned, styles: List<Style>): Text {
                return Text(
                    text = text,
                    spannedText = spannedText,
                    liAttrs = styles.filterIsInstance<GroupStyle.Li>(),
                    layoutStyle = styles.filterIsInstance<LayoutStyle>().firstOrNull()
                )
            }
        }
    }

    /**
     * One class holds both image formats. The old format uses `imageId`, `src` and the sizes, and
     * the new format uses `dataValue` and `reduce`. `getSplitFormat` tells them apart by whether
     * `imageId` is null.
     */
    class Image private constructor(
        private val imageId: Long?, // old format
        private val dataType: String?,
        private val dataValue: String?,
        private val reduce: Boolean?,
        private val src: String?,
        private val width: Int?,
        private val height: Int?,
        private val sourceWidth: Int?,
        private val sourceHeight: Int?,
        override val liAttrs: List<GroupStyle.Li>?,
        override val layoutStyle: LayoutStyle?
    ) : RichItem() {

        fun isSameImage(attachId: Long): Boolean {
            // Matches either format. The decimal form of `attachId` is compared with `dataValue`,
            // so 42 matches "42", or `attachId` is compared with a non-null `imageId`.
            return attachId.toString() == dataValue || (imageId != null && attachId == imageId)
        }

        fun isStickerSelf(): Boolean {
            return dataType == "sticker_self"
        }

        /**
         * Returns null when the data type is not "sticker_self", when `dataValue` is null, or when
         * `dataValue` does not parse as a Long, because `runCatching` turns that failure into
         * null. For example, "123" gives (123, src).
         */
        fun generateStickerData(): Pair<Long, String?>? {
            if (!isStickerSelf()) return null
            return dataValue?.runCatching {
                toLong() to src
            }?.getOrNull()
        }

        override fun getPlainText(context: Context): String {
            // Needs a `Context` only to resolve the string resource, which is the only place an
            // item's plain text comes from resources.
            return context.getString(R.string.nova_community_quote_image)
        }

        /**
         * At most one side of the pair is non-null. A non-null `imageId` gives only `OldFormat`. A
         * null `imageId` gives `NewFormat` if `dataValue` is present, and otherwise both sides are
         * null.
         */
        fun getSplitFormat(): Pair<OldFormat?, NewFormat?> {
            val oldFormat = imageId?.let {
                // Null sizes become 0 and a null data type becomes "file", so `OldFormat` needs no
                // nullable fields except `src`.
                OldFormat(
                    imageId = it,
                    dataType = dataType ?: DATA_TYPE_FILE,
                    src = src,
                    width = width ?: 0,
                    height = height ?: 0,
                    sourceWidth = sourceWidth ?: 0,
                    sourceHeight = sourceHeight ?: 0
                )
            }

            // Only items without an imageId are split as the new format.
            val newFormat = if (imageId == null) {
                dataValue?.let {
                    NewFormat(
                        dataType = dataType ?: DATA_TYPE_FILE,
                        dataValue = it,
                        reduce = reduce ?: false
                    )
                }
            } else {
                null
            }

            return oldFormat to newFormat
        }

        data class OldFormat(
            val imageId: Long,
            val dataType: String,
            val src: String?,
            val width: Int,
            val height: Int,
            val sourceWidth: Int,
            val sourceHeight: Int
        )

        data class NewFormat(
            val dataType: String,
            val dataValue: String,
            val reduce: Boolean
        )

        companion object {
            const val DATA_TYPE_FILE = "file"
            /**
             * Sets `imageId` and every old-format field to null, so `getSplitFormat` on the result
             * never produces `OldFormat`.
             */
            fun newInstance(
                dataType: String?,
                dataValue: String?,
                reduce: Boolean?,
                styles: List<Style>
            ): Image {
                return Image(
                    imageId = null,
                    dataType = dataType,
                    dataValue = dataValue,
                    reduce = reduce,
                    src = null,
                    width = null,
                    height = null,
                    sourceWidth = null,
                    sourceHeight = null,
                    liAttrs = styles.filterIsInstance<GroupStyle.Li>(),
                    layoutStyle = styles.filterIsInstance<LayoutStyle>().firstOrNull()
                )
            }

            /**
             * This is the only factory that can set `imageId`, `src` and the sizes, and it is
             * limited to the module by `internal`.
             */
            @Suppress("LongParameterList")
            internal fun newInstance(
                imageId: Long?,
                dataType: String?,
                dataValue: String?,
                reduce: Boolean?,
                src: String?,
                width: Int?,
                height: Int?,
                sourceWidth: Int?,
                sourceHeight: Int?,
                styles: List<Style>
            ): Image {
                return Image(
                    imageId = imageId,
                    dataType = dataType,
                    dataValue = dataValue,
                    reduce = reduce,
                    src = src,
                    width = width,
                    height = height,
                    sourceWidth = sourceWidth,
                    sourceHeight = sourceHeight,
                    liAttrs = styles.filterIsInstance<GroupStyle.Li>(),
                    layoutStyle = styles.filterIsInstance<LayoutStyle>().firstOrNull()
                )
            }
        }
    }

    /**
     * Only `liAttrs` is overridden, so `layoutStyle` keeps the base default of null even if the
     * styles list contains one.
     */
    class HorizontalLine private constructor(
        override val liAttrs: List<GroupStyle.Li>?
    ) : RichItem() {

        override fun getPlainText(context: Context): String {
            return ""
        }

        companion object {
            fun newInstance(styles: List<Style>): HorizontalLine = HorizontalLine(
                liAttrs = styles.filterIsInstance<GroupStyle.Li>()
            )
        }
    }

    /**
     * As a data object, every use refers to the same single instance.
     */
    data object HiddenContentPrompt : RichItem() {

        override fun getPlainText(context: Context): String {
            return ""
        }
    }

    /**
     * Unlike `HiddenContentPrompt`, this is a plain class, so each `Damaged()` is a separate
     * instance that uses identity equality.
     */
    class Damaged : RichItem() {

        override fun getPlainText(context: Context): String {
            return ""
        }
    }
}
