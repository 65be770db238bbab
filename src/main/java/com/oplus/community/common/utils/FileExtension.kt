/*
 * Takes the text after the last dot of the last path segment: "a.b/c" gives null, "x." gives null,
 * ".rc" gives "rc".
 */
package com.oplus.community.common.utils

/** The extension of a file name or path ("a/b.jpg" -> "jpg"), null when it has none. */
fun getExtension(fileName: String?): String? {
    if (fileName.isNullOrEmpty()) return null
    val name = fileName.substringAfterLast('/')
    val dot = name.lastIndexOf('.')
    return if (dot >= 0 && dot < name.length - 1) name.substring(dot + 1) else null
}
