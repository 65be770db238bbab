/*
 * Keeps filter sets and mime type filters in two maps that are created on first use. Each put
 * stores its value under a fresh random UUID string and returns that string, which callers later
 * pass to the matching get.
 */
package com.oplus.microfiche.filter

import java.util.UUID

object FilterStore {

    private var selectFilterMap: MutableMap<String, Set<Filter>>? = null

    private var mimeTypeFilter: MutableMap<String, MimeTypeFilter>? = null

    /**
     * Empties the maps but keeps them allocated, so any key handed out earlier then yields null.
     */
    fun clear() {
        selectFilterMap?.clear()
        mimeTypeFilter?.clear()
    }

    fun putMimeTypeFilter(filter: MimeTypeFilter): String {
        if (mimeTypeFilter == null) {
            mimeTypeFilter = mutableMapOf()
        }
        val activityKey = UUID.randomUUID().toString()
        mimeTypeFilter?.put(activityKey, filter)
        return activityKey
    }

    fun getMimeTypeFilter(key: String): MimeTypeFilter? {
        return mimeTypeFilter?.get(key)
    }

    fun putSelectFilters(filters: Set<Filter>): String {
        if (selectFilterMap == null) {
            selectFilterMap = mutableMapOf()
        }
        val activityKey = UUID.randomUUID().toString()
        selectFilterMap?.put(activityKey, filters)
        return activityKey
    }

    fun getSelectFilters(key: String): Set<Filter>? {
        return selectFilterMap?.get(key)
    }

}
