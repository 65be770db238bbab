/*
 * Holds mutable paging inputs for a recommendation list request, with defaults.
 */
package com.oplus.community.threads.recommends.entity

data class RecommendListParams(
    var spu: String?,
    var page: Int = 1,
    var limit: Int = 20,
    var currentId: Long = -1,
    var direction: String = "next"
)
