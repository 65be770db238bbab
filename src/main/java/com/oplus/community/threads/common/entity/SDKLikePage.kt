/*
 * Closed set of pages a like can come from, one object each.
 */
package com.oplus.community.threads.common.entity

sealed class SDKLikePage {
    data object SDKThreadsPage : SDKLikePage()
    data object SDKRecommendListPage : SDKLikePage()
    data object SDKCommentsPage : SDKLikePage()
}
