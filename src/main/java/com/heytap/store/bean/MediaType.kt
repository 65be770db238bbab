/*
 * Pairs each media kind with a lowercase string name in type.
 */
package com.heytap.store.bean

enum class MediaType(val type: String) {
    IMAGE("image"),
    VIDEO("video"),
    LIVE("live")
}
