@file:JvmName("FollowStateKt")

package com.oplus.community.common.entity

/**
 * Transform the relation [Int] to the concrete [FollowState.State].
 * 将关注状态转换为具体类型状态。
 */
fun getFollowState(relation: Int): FollowState.State {
    // relations 2 and 3 count as followed
    return if (relation == 2 || relation == 3) {
        // Any other relation value, including zero or negatives, maps to unfollowed.
        FollowState.followed
    } else {
        FollowState.unfollowed
    }
}

/**
 * A shown join button means the circle is not joined, so it maps to unfollowed.
 */
fun getJoinCircleState(isDisplayJoinedBnt: Boolean): FollowState.State {
    return if (isDisplayJoinedBnt) {
        FollowState.unfollowed
    } else {
        FollowState.followed
    }
}
