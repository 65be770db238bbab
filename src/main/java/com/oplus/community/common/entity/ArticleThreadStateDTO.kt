/*
 * Holds the engagement counters of one article thread, mapped from JSON through Gson serialized
 * names and passable between Android components as a Parcelable.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
@Parcelize
data class ArticleThreadStateDTO (
    @SerializedName("id")
    var id:Long = -1,
    @SerializedName("commentCount")
    var commentCount: Long = 0,
    @SerializedName("praiseCount")
    var praiseCount: Int = 0,
    @SerializedName("shareCount")
    var shareCount:Int  = 0,
    @SerializedName("viewCount")
    var viewCount: Int  = 0,
    @SerializedName("favouriteCount")
    var favouriteCount:Int = 0
) : Parcelable
