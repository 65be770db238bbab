/*
 * Reports whether the regex occurs anywhere in the URL using find(); the pattern is compiled on
 * every call, and an invalid pattern yields false.
 */
package com.heytap.store.web.utils

import java.util.regex.Pattern

internal object RegularUtils {
    fun matcher(regex: String?, url: String): Boolean {
        return try {
            val pattern = Pattern.compile(regex ?: "")
            val matcher = pattern.matcher(url)
            matcher.find()
        } catch (e: Exception) {
            false
        }
    }
}
