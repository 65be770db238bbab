/*
 * Gives the following page number for paging, or null on the last page.
 */
package com.oplus.community.common.entity

fun <T> CommonListData<T>.getNextKey(page: Int, limit: Int): Int? {
    return if (this.updatePageInfo(page, limit)) {
        null
    } else {
        page + 1
    }
}
