/*
 * Lantern layout styles with the string codes that LanternsAdapter compares.
 */
package com.heytap.store.home.component.lantern

enum class StyleType(val type: String) {
    FOUR("4"), TWO("2")
}
