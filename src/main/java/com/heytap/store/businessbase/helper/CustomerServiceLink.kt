package com.heytap.store.businessbase.helper

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 客服入口链接信息。
 */
@Parcelize
data class CustomerServiceLink(
    val url: String?,
    val needLogin: Boolean
) : Parcelable
