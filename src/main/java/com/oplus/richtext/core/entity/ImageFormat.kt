/*
 * Describes an image covering start to end, with its data value, data type, optional attachment
 * details and reduce flag; createSource writes the same fields as a self-closing img tag.
 */
package com.oplus.richtext.core.entity

data class ImageFormat(
    var dataValue: String? = null,
    var dataType: String? = DATA_TYPE_VALUE_FILE,
    var attachmentInfoCompat: AttachmentInfoCompat? = null,
    var reduce: Boolean = false,
    override val start: Int,
    override val end: Int,
) : Format(start = start, end = end) {

    companion object {
        /* 源码里操作图片的占位字符 */
        const val PLACE_HOLDER_CHARACTER = 65532.toChar()

        @JvmStatic
        fun createSource(
            dataValue: String? = null,
            dataType: String? = DATA_TYPE_VALUE_FILE,
            reduce: Boolean = false
        ): String {
            // With all defaults the tag carries data-reduce="false", data-type="file" and
            // data-value="null".
            return "<$TAG_IMG $KEY_IMAGE_REDUCE=\"$reduce\" $KEY_DATA_TYPE=\"$dataType\" $KEY_DATA_VALUE=\"$dataValue\"/>"
        }
    }
}
