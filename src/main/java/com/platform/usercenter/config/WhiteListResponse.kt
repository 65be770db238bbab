/*
 * Mutable holder for a region and its whitelist, both null until set.
 */
package com.platform.usercenter.config

import com.platform.usercenter.mcbasic.annotation.Keep

@Keep
class WhiteListResponse {
    var region: String? = null
    var whiteList: MutableSet<String>? = null
}
