/*
 * Enumerates country codes, each constant carrying a code string identical to its name.
 */
package com.heytap.store.entity

enum class CountryCode(val code: String) {
    //印度尼西亚
    ID("ID"),

    //马来西亚
    MY("MY"),

    IN("IN")
}
