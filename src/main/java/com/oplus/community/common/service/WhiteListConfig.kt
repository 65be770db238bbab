/*
 * Fetches WhiteListService through TheRouter once, when the object is first used, and keeps that
 * service's extra pattern list.
 */
package com.oplus.community.common.service

import com.therouter.TheRouter
import java.util.regex.Pattern

object WhiteListConfig {
    val extraDefaultSpecialWhiteList: MutableList<Pattern>?

    init {
        // The list stays null if no service is registered or if the lookup throws.
        extraDefaultSpecialWhiteList = try {
            TheRouter.get(WhiteListService::class.java)?.extraDefaultSpecialWhiteList
        } catch (_: Exception) {
            null
        }
    }
}
