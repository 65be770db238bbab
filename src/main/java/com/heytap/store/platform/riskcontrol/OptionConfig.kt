/*
 * Holds a request URL, a 5000 default timeout, and a cache time whose setter keeps the old value
 * unless given 30 to 120.
 */
package com.heytap.store.platform.riskcontrol

const val MIN_CACHE_TIME = 30

const val MAX_CACHE_TIME = 120

class OptionConfig(val url: String) {
    var cacheTime: Int = 0
        set(value) {
            field = if (value < MIN_CACHE_TIME || value >= (MAX_CACHE_TIME + 1)) {
                cacheTime
            } else {
                value
            }
        }

    var timeOut: Int = 5000
}
