/*
 * Holds the reviewer's display name and avatar, both optional.
 */
package com.heytap.store.order.models.bean

data class ReviewUserDetail(
    var userName:String? =null,
    var avatar: String? = null
)
