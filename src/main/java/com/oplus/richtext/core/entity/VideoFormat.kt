/*
 * Describes a video covering start to end; createSource writes its data type and value as a
 * self-closing video tag.
 */
package com.oplus.richtext.core.entity

data class VideoFormat(
    var dataValue: String? = null,
    var dataType: String? = DATA_TYPE_VALUE_FILE,
    override val start: Int,
    override val end: Int,
) : Format(start = start, end = end) {

    fun isVideoLink(): Boolean {
        // Any non-empty type other than file counts, so link gives true, while null, empty or file
        // give false.
        return !dataType.isNullOrEmpty() && dataType != DATA_TYPE_VALUE_FILE
    }

    companion object {
        @JvmStatic
        fun createSource(dataValue: String? = null, dataType: String? = DATA_TYPE_VALUE_FILE): String {
            return "<$TAG_VIDEO $KEY_DATA_TYPE=\"$dataType\" $KEY_DATA_VALUE=\"$dataValue\" />"
        }
    }
}
