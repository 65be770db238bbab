/*
 * Lists the groups returned for a user; userGroups is null, not empty, when the key is absent.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserGroupResponse(
    @SerializedName(value = "userGroups") val userGroups: List<UserGroupForUserResponse>? = null
) : Parcelable
