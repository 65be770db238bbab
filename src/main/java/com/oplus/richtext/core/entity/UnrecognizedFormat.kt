/*
 * Holds a raw string value together with the start and end offsets it covers.
 */
package com.oplus.richtext.core.entity

data class UnrecognizedFormat(
    val values: String,
    override val start: Int,
    override val end: Int,
) : Format(start = start, end = end)
