/*
 * Pairs a mutable ssoid with a read-only member level that defaults to -1.
 */
package com.heytap.store.entity

data class VipMemberShipCacheInfo (
    var ssoid: String="",
    val memberLevel : Int = -1
)
