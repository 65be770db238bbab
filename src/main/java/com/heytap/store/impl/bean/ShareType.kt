/*
 * Ties each share choice to a lowercase platform string, with copy as one of them.
 */
package com.heytap.store.impl.bean

enum class ShareType(val platform: String) {
    INSTAGRAM("instagram"),
    TWITER("twitter"),
    FACEBOOK("facebook"),
    WHATSAPP("whatsapp"),
    COPY("copy")
}
