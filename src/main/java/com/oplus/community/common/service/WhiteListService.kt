/*
 * Marked @Singleton for TheRouter, this interface exposes an optional mutable list of regex
 * patterns, which WhiteListConfig reads.
 */
package com.oplus.community.common.service

import com.therouter.inject.Singleton
import java.util.regex.Pattern

@Singleton
interface WhiteListService {
    val extraDefaultSpecialWhiteList: MutableList<Pattern>?
}
