/*
 * Maps a notification's read state to the integer status values compared in setData.
 */
package com.heytap.store.message.component.message

enum class ReadType(val value: Int) {
    UNREAD(0),
    READ(1)
}
