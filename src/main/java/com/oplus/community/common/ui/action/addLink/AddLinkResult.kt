/*
 * Rebuilds a Link from an Intent's title and URL string extras, or returns null if either is
 * missing.
 */
package com.oplus.community.common.ui.action.addLink

import android.content.Intent

fun Intent.fromIntent(): Link? {
    val title = getStringExtra("key_add_link_title")
    val link = getStringExtra("key_add_link_url")
    return if (title != null && link != null) {
        Link(title, link)
    } else null
}
