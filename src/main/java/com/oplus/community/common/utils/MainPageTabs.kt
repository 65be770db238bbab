/*
 * String identifiers for the main page tabs, shared as compile-time constants.
 */
package com.oplus.community.common.utils

object MainPageTabs {
    const val home = "home"

    const val discover = "discover"

    const val myCircle = "myCircle"

    const val notification = "notification"

    const val profile = "profile"
}
