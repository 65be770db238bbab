/*
 * A null from open tells the decoder the bytes can't be read.
 */
package com.oplus.gallery.olive_decoder.source

import java.io.InputStream

/** Where a motion photo's bytes come from: each [open] reads it again from the start. */
interface DataSource {
    fun open(): InputStream?
}
