/*
 * Holds a product id and custom parameters; areaCode starts as null and, being a var, can be set
 * later.
 */
package com.oplus.nearx.globalurl.entity

import com.oplus.nearx.cloudconfig.api.AreaCode

data class AreaBuildInfo(
    val productId: String,
    val customParams: Map<String, String>,
    var areaCode: AreaCode? = null
)
