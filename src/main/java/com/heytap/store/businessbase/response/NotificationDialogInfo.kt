/*
 * Gson-mapped, Parcelable settings for the notification-reminder dialog; since every parameter has
 * a default, Kotlin emits a no-arg constructor, so keys missing from the JSON stay open, zero
 * delay, empty content.
 */
package com.heytap.store.businessbase.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class NotificationDialogInfo(
        /**
         * 消息提醒弹框是否开启
         */
        @SerializedName("isOpen")
        var isOpen: Boolean = true,

        /**
         * 弹框延迟时间
         */
        @SerializedName("delayTime")
        var delayTime: Long = 0L,
        /**
         *  弹框接口返回内容
         */
        @SerializedName("content")
        var content: String? = "") : Parcelable
