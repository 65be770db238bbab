/*
 * Event name constants, each value equal to its constant's name.
 */
package com.oplus.community.common.utils

object Event {
    const val  getNewMessageCount = "getNewMessageCount"
    const val changeTab = "changeTab"
}
