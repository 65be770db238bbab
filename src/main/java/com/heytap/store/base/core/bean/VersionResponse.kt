/*
 * Carries one app version record whose properties are filled from JSON keys named by each
 * SerializedName annotation; all properties except versionCode and isSkip are nullable.
 */
package com.heytap.store.base.core.bean

import com.google.gson.annotations.SerializedName

/**
 * versionCode defaults to 0 when not passed to the constructor, and isSkip is the only var, so it
 * alone can change after construction.
 */
data class VersionResponse(
    @SerializedName("adviseLevel")
    val adviseLevel: Int?,
    @SerializedName("appName")
    val appName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("mustUpdate")
    val mustUpdate: Boolean?,
    @SerializedName("packageName")
    val packageName: String?,
    /**
     * 更新时间
     */
    @SerializedName("updateTime")
    val updateTime: Long?,
    @SerializedName("versionCode")
    val versionCode: Int = 0,
    @SerializedName("versionName")
    val versionName: String?,
    @SerializedName("appUrl")
    val appUrl: String?,
    @SerializedName("downloadUrl")
    val downloadUrl: String?,
    var isSkip:Boolean
)
