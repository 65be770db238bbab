/*
 * Splits domain-with-path strings into host and path, and picks the longest listed entry that
 * covers a URL's host and path.
 */
package com.oplus.community.webview.cache.util

import android.net.Uri

fun extractHost(url: String): String? {
    // The host keeps any port, e.g. "a.example.com:8080/x" gives "a.example.com:8080".
    return if (isValidDomainWithPath(url)) url.split("/")[0] else null
}

fun extractPath(url: String): String? {
    if (!isValidDomainWithPath(url)) {
        return null
    }
    val splitUrl = url.split("/")
    // e.g. "a.com/x/y" gives "/x/y", and "a.com" gives an empty string.
    return if (splitUrl.size > 1) "/" + splitUrl.drop(1).joinToString("/") else ""
}

fun findBestMatch(url: String, domainSet: Set<String>): String? {
    val uri: Uri = Uri.parse(url)
    // A URL with no host matches nothing.
    val host = uri.host ?: return null
    val path = uri.path
    // Port, query and fragment are left out, so only host and path are compared.
    val hostAndPath = buildString {
        append(host)
        path?.takeIf { it.isNotEmpty() }?.let {
            append(uri.path)
        }
    }
    // Longest entry that equals the host and path or is a path prefix of it
    return domainSet.filter { domain ->
        hostAndPath == domain || hostAndPath.startsWith("$domain/")
    }.maxByOrNull { it.length }
}

private fun isValidDomainWithPath(domainWithPath: String): Boolean {
    // Needs dotted labels, a letters-only top level of two or more, an optional port and an
    // optional path without whitespace.
    val regex = Regex("^([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}(:[0-9]+)?(/[^\\s]*)?$")
    return regex.matches(domainWithPath)
}
