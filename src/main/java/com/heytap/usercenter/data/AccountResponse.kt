/*
 * Carries an account's creation time, read by Gson from "createTime" and defaulting to 0;
 * @Parcelize makes it passable in a Bundle or Intent.
 */
package com.heytap.usercenter.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountResponse(
    @SerializedName("createTime")
    val createTime: Long? = 0
): Parcelable
