/*
 * Helpers that turn a MimeTypeFilter into a SQL fragment and test whether a media type list holds
 * exactly one kind.
 */
package com.oplus.microfiche.internal.query

import android.provider.MediaStore

import com.oplus.microfiche.Microfiche
import com.oplus.microfiche.filter.MimeTypeFilter
import com.oplus.microfiche.internal.util.linkSymbol
import com.oplus.microfiche.internal.util.matchSymbol

/**
 * A null filter or an empty filterSet gives null. Otherwise each entry becomes mime_type, the
 * filter's match symbol and ?, joined by its link symbol and wrapped as AND (...), one placeholder
 * per entry.
 */
fun MimeTypeFilter?.getMimeTypeQueryStatement(): String? {
    val current = this ?: return null
    return current.filterSet.map {
        kotlin.run {
            "${MediaStore.Files.FileColumns.MIME_TYPE}${current.matchSymbol}?"
        }
    }.ifEmpty {
        null
    }?.reduce { acc, s ->
        "$acc ${current.linkSymbol} $s"
    }?.let {
        " AND ($it)"
    }
}

fun List<Microfiche.MediaType>.isImage(): Boolean {
    return size == 1 && firstOrNull() == Microfiche.MediaType.IMAGE
}

fun List<Microfiche.MediaType>.isVideo(): Boolean {
    return size == 1 && firstOrNull() == Microfiche.MediaType.VIDEO
}
