/*
 * Maps each message event type to its string value; NOTIFICATION's value is plural.
 */
package com.heytap.store.message.enums

enum class MessageEventType(val value: String) {
    PROMOTION("PROMOTION"),
    NOTIFICATION("NOTIFICATIONS")
}
