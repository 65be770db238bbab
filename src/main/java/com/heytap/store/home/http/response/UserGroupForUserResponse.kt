/*
 * Carries one user group id; UserGroupInfo and UserGroupResponse both hold lists of it.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserGroupForUserResponse(
    @SerializedName(value = "userGroupId") val userGroupId: String? = "",
) : Parcelable
