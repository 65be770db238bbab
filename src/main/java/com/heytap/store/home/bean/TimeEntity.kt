/*
 * Mutable holder for day, hour, minute and second text plus an isDay flag.
 */
package com.heytap.store.home.bean

data class TimeEntity(
    var isDay: Boolean = false,
    var day: String? = "",
    var hour: String? = "",
    var minute: String? = "",
    var second: String? = ""
)
