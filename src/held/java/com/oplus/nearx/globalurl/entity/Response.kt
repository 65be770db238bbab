/*
 * Mutable result holding area host entries, null by default, and an error message, empty by
 * default.
 */
package com.oplus.nearx.globalurl.entity

data class Response(var areaEntity: List<AreaHostEntity>? = null, var errorMessage: String = "")
