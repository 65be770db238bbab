/*
 * Lets the decoder read a Uri's bytes through the ContentResolver.
 */
package com.oplus.gallery.olive_decoder_android.source

import android.content.Context
import android.net.Uri
import com.oplus.gallery.olive_decoder.source.DataSource
import java.io.InputStream

/** A motion photo behind a content or file Uri, read through the content resolver. */
class AndroidUriDataSource(private val context: Context, private val uri: Uri) : DataSource {
    /**
     * Every exception, such as a missing file or a denied permission, becomes null, which the
     * decoder treats as unreadable; openInputStream can also return null on its own.
     */
    override fun open(): InputStream? = try {
        context.contentResolver.openInputStream(uri)
    } catch (e: Exception) {
        null
    }
}
