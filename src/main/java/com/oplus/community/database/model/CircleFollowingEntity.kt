/*
 * Room entity for table circle_following_info with circle_id as primary key and an
 * exit_circle_time column, made Parcelable through Parcelize; CircleFollowingBean declares the
 * same table and columns.
 */
package com.oplus.community.database.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 已退出圈子时间存货
 */
@Parcelize
@Entity(
    tableName = "circle_following_info"
)
data class CircleFollowingEntity(
    @PrimaryKey
    @ColumnInfo(name = "circle_id")
    var circleId: Long,
    @ColumnInfo(name = "exit_circle_time")
    var exitCircleTime: Long,
) : Parcelable
