/*
 * Pairs the subscription channels, email and SMS, with their string codes.
 */
package com.heytap.store.home.enums

enum class SubscribeType(val type: String) {
    EMAIL("1"),//email
    SMS("2")//短信
}
