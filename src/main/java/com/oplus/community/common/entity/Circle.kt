/*
 * Holds one circle as read from serialized data, with each field bound to its key through Gson's
 * SerializedName. Ids, type, status and times default to -1, and the two counts default to 0.
 */
package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

data class Circle (
    @SerializedName("circleId")
    var circleId: Long = -1,
    @SerializedName("userId")
    var userId: Long? = null,
    @SerializedName("circleName")
    var circleName: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("introduce")
    var introduce: String? = null,
    @SerializedName("picture")
    var picture: String? = null,
    @SerializedName("type")
    var type: Int = -1,
    @SerializedName("status")
    var status: Int = -1,
    @SerializedName("createTime")
    var createTime: Long = -1,
    @SerializedName("modifyTime")
    var modifyTime: Long = -1,

    @SerializedName("memberCount")
    var memberCount: Int = 0,
    @SerializedName("articleCount")
    var articleCount: Int = 0,
)
