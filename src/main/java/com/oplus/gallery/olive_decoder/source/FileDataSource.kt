/*
 * Readability is checked at every open, so a file that appears later can still be read; each
 * stream belongs to the caller.
 */
package com.oplus.gallery.olive_decoder.source

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** A motion photo in a file; a missing or unreadable file opens as null. */
class FileDataSource(private val filePath: String) : DataSource {
    override fun open(): InputStream? =
        File(filePath).takeIf { it.isFile && it.canRead() }?.let { FileInputStream(it) }
}
