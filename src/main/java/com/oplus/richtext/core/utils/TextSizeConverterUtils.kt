/*
 * Converts between the editor's text size values 12, 14, 18 and 22 and the pixel sizes 14, 18, 24
 * and 30 written to HTML. Both directions pair the values by position, so 22f becomes 30 and 30
 * becomes 22f. Any other input falls back to the default pair, 14f and 18.
 */
package com.oplus.richtext.core.utils

/**
 * 转换字号工具类
 */
object TextSizeConverterUtils {
    const val TEXT_SIZE_SMALL = 12f
    const val TEXT_SIZE_DEFAULT = 14f
    const val TEXT_SIZE_MEDIUM = 18f
    const val TEXT_SIZE_LARGE = 22f

    private const val TEXT_SIZE_SMALL_VALUE = 14
    private const val TEXT_SIZE_DEFAULT_VALUE = 18
    private const val TEXT_SIZE_MEDIUM_VALUE = 24
    private const val TEXT_SIZE_LARGE_VALUE = 30

    fun multipleToPxForTextSize(multiple: Float): Int {
        // Matching uses exact float equality, so 13f is written as 18.
        return when (multiple) {
            TEXT_SIZE_SMALL -> {
                TEXT_SIZE_SMALL_VALUE
            }
            TEXT_SIZE_DEFAULT -> {
                TEXT_SIZE_DEFAULT_VALUE
            }
            TEXT_SIZE_MEDIUM -> {
                TEXT_SIZE_MEDIUM_VALUE
            }
            TEXT_SIZE_LARGE -> {
                TEXT_SIZE_LARGE_VALUE
            }
            else -> {
                TEXT_SIZE_DEFAULT_VALUE
            }
        }
    }

    fun pxToMultipleForTextSize(px: Int?): Float {
        // A null size is treated as 18, which gives 14f.
        return when (px ?: TEXT_SIZE_DEFAULT_VALUE) {
            TEXT_SIZE_SMALL_VALUE -> {
                TEXT_SIZE_SMALL
            }
            TEXT_SIZE_DEFAULT_VALUE -> {
                TEXT_SIZE_DEFAULT
            }
            TEXT_SIZE_MEDIUM_VALUE -> {
                TEXT_SIZE_MEDIUM
            }
            TEXT_SIZE_LARGE_VALUE -> {
                TEXT_SIZE_LARGE
            }
            else -> {
                TEXT_SIZE_DEFAULT
            }
        }
    }
}
