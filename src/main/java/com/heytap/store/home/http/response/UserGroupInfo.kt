/*
 * Pairs a user type code with a list of group entries; the list defaults to null, so readers must
 * null-check it.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserGroupInfo(
    @SerializedName(value = "userType") val userType: Int? = 0,
    @SerializedName(value = "groupUserInfoList") val groupUserInfoList: ArrayList<UserGroupForUserResponse>? = null
) : Parcelable
