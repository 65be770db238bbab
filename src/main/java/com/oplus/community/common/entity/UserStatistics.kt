/*
 * Holds a user's activity counters, read from JSON by Gson, annotated with Room column names and
 * Parcelable for passing between components.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every counter defaults to 0 when it is not passed to the constructor. likedCount uses the name
 * praisedCount for both its JSON key and its column.
 */
@Parcelize
data class UserStatistics(
    @SerializedName("threadCount")
    @ColumnInfo(name = "threadCount")
    val threadCount: Int = 0,
    @SerializedName("commentCount")
    @ColumnInfo(name = "commentCount")
    val commentCount: Int = 0,
    @SerializedName("likeCount")
    @ColumnInfo(name = "likeCount")
    val likeCount: Int = 0,
    @SerializedName("followingCount")
    @ColumnInfo(name = "followingCount")
    val followingCount: Int = 0,
    @SerializedName("followerCount")
    @ColumnInfo(name = "followerCount")
    val followerCount: Int = 0,
    @SerializedName("praisedCount")
    @ColumnInfo(name = "praisedCount")
    val likedCount: Int = 0,
    @SerializedName("medalCount")
    @ColumnInfo(name = "medalCount")
    val medalCount: Int = 0,
) : Parcelable
