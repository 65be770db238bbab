/*
 * Each open wraps the same array in a new stream that starts at its first byte.
 */
package com.oplus.gallery.olive_decoder.source

import java.io.ByteArrayInputStream
import java.io.InputStream

/** A motion photo already in memory. */
class ByteArraySource(private val bytes: ByteArray) : DataSource {
    override fun open(): InputStream = ByteArrayInputStream(bytes)
}
