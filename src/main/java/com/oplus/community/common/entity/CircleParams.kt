/*
 * Mutable request settings for circle queries, defaulting to page 1 of 20 items, type TYPE_HOME,
 * and -1 for ids and lastQueryTime.
 */
package com.oplus.community.common.entity

data class CircleParams(
    var categoryId: String? = null,
    var type: Int = TYPE_HOME,
    var page: Int = 1,
    var limit: Int = 20,
    var circleId: Long = -1,
    var lastQueryTime: Long = -1,
    var articleId: Long = -1,
    var createCircle: Boolean? = null,
    var hint: String? = null
) {
    companion object {
        const val TYPE_HOME = 0
        const val TYPE_PUBLISH = 1
    }
}
