/*
 * Shared analytics key names for the page name and page lifecycle events.
 */
package com.oplus.community.analytics

object Constants {
    val PAGE_NAME = "page_name"

    object EventLifecycle {
        val ON_PAGE_START = "onPageStart"
        val ON_PAGE_END = "onPageEnd"
    }
}
