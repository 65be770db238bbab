/*
 * Defines a closed set of text formats, each covering a range from start to end. It also holds the
 * shared tag names, attribute keys and data-type values that the subclasses use to write their
 * markup.
 */
package com.oplus.richtext.core.entity

sealed class Format(open val start: Int, open val end: Int) {

    companion object {

        const val TAG_A_LINK = "a"
        const val TAG_IMG = "img"
        const val TAG_VIDEO = "video"
        const val ALIGN_CENTER = "align-center"
        const val KEY_DATA_TYPE = "data-type"
        const val KEY_DATA_VALUE = "data-value"
        const val KEY_IMAGE_REDUCE = "data-reduce"
        const val KEY_IMAGE_SRC = "src"
        const val DATA_TYPE_VALUE_LINK = "link"
        const val DATA_TYPE_VALUE_TOPIC = "topic"
        const val DATA_TYPE_VALUE_AT = "@"
        const val DATA_TYPE_VALUE_FILE = "file"
        const val DATA_TYPE_VALUE_STICKER_SELF = "sticker_self"
        const val TEXT_HIGHLIGHT_ACTIVE = "text-highlight-active"
        /**
         * Builds an anchor whose data-type is @, whose data-value is the id and whose text is @
         * plus the name; a null id or name is written as the word null.
         */
        fun generateAtPeopleText(userId: Long?, userName: String?): String {
            return "<a $KEY_DATA_TYPE=\"$DATA_TYPE_VALUE_AT\" $KEY_DATA_VALUE =\"$userId\">@$userName</a>"
        }
    }
}
