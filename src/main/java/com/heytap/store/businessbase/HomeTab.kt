/*
 * Fixed main tabs, each with a position index and page-group label.
 */
package com.heytap.store.businessbase

enum class HomeTab constructor(val index: Int, val pageGroup: String) {
    HOME(0, "Home"),
    CATEGORY(1, "Category"),
    DISCOVERY(2, "Discovery"),
    ME(3, "Me"),
}
