/*
 * Pairs each store flag with an integer code: HIDE 0, SHOW 1, COMING_SOON 2.
 */
package com.heytap.store.bean

enum class AppStoreFlag(val type: Int) {
    SHOW(1),
    HIDE(0),
    COMING_SOON(2)
}
