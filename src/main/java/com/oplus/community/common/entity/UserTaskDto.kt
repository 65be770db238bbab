/*
 * Gson target for a user task, where the JSON action key fills id and actionParam may be null.
 */
package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

data class UserTaskDto(
    @SerializedName("action")
    var id: Long,

    @SerializedName("actionParam")
    var parameter: String?
)
