/*
 * Holds a mutable list of whitelist strings, empty by default.
 */
package com.platform.usercenter.config

data class WhiteListConfig(
    val whiteLists: MutableList<String> = mutableListOf()
)
