/*
 * Nullable values for one TackInfo; queryReviewedTack returns a list of them.
 */
package com.heytap.store.order.models.bean

data class TackInfo(
    var rewardVal: String? = "",
    var rewardFirstVal: String? = "",
    var reviewWordsNum: Int? = null,
    var userFinishedTaskNum: Int? = null
)
