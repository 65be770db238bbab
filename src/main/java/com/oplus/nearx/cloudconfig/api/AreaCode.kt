/*
 * Four constants; their declared order fixes each one's ordinal.
 */
package com.oplus.nearx.cloudconfig.api

/** The server area a cloud-config client talks to. */
enum class AreaCode {
    CN, SEA, SA, EU
}
