/*
 * Reads any value through its trimmed toString(), so strings, boxed numbers and other objects are
 * all handled the same way.
 */
package com.heytap.store.businessbase.utils

/**
 * Reads numbers and switches from config strings; text that is no number gives 0 (false).
 */
object NumberConvertUtil {
    /**
     * Whole-number text parses directly; decimal text falls back through Double and drops the
     * fraction toward zero: " 12.9" -> 12, "-3.7" -> -3.
     */
    fun toInt(value: Any?): Int = value?.toString()?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: 0

    fun toLong(value: Any?): Long = value?.toString()?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() } ?: 0L

    fun toDouble(value: Any?): Double = value?.toString()?.trim()?.toDoubleOrNull() ?: 0.0

    /** "true" (any case) or a non-zero number. */
    fun toBoolean(value: Any?): Boolean {
        val text = value?.toString()?.trim() ?: return false
        return text.equals("true", true) || (text.toDoubleOrNull()?.let { it != 0.0 } ?: false)
    }

    fun isDouble(value: String?): Boolean = value?.trim()?.toDoubleOrNull() != null
}
