/*
 * Room entity for table circle_following_info, keyed by circle_id and holding one exit_circle_time
 * per circle, made Parcelable through Parcelize; CircleFollowingEntity maps the same table and
 * columns.
 */
package com.oplus.community.database.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "circle_following_info"
)
data class CircleFollowingBean(
        @PrimaryKey
        @ColumnInfo(name = "circle_id")
        var circleId: Long,
        @ColumnInfo(name = "exit_circle_time")
        var exitCircleTime: Long,
) : Parcelable
