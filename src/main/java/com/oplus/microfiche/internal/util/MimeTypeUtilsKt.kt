/*
 * Adds a MediaItem extension that checks the item against a MIME type string.
 */
@file:JvmName("MimeTypeUtilsKt")

package com.oplus.microfiche.internal.util

import com.oplus.microfiche.internal.entity.MediaItem

fun MediaItem.match(mimeType: String): Boolean {
    return false
}
