package com.heytap.store.businessbase.helper

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 海外Last Resort配置信息
 * @property latestVersionNumber 谷歌市场最新版本号
 * @property tipsShowDelayTime 提示框显示延迟时间
 * @property upgradeRejectDelayTime 用户拒绝升级后再次提醒的延迟时间
 * @property upgradeIntervalDelayTime 升级提醒间隔时间
 * @property clientVersionStalenessDays 客户端版本过期天数
 * @property support 是否支持
 */
@Parcelize
data class GooglePlayConfigResponse(
    @SerializedName("latestVersionNumber")
    val latestVersionNumber: String? = "",
    @SerializedName("tipsShowDelayTime")
    var tipsShowDelayTime: Long? = 0L,
    @SerializedName("upgradeDelayTime")
    var upgradeRejectDelayTime: Long? = 0L,
    @SerializedName("upgradeIntervalDelayTime")
    var upgradeIntervalDelayTime: Long? = 0L,
    @SerializedName("clientVersionStalenessDays")
    var clientVersionStalenessDays: Long? = 0L,
    @SerializedName("support")
    var support: Boolean? = false

) : Parcelable
