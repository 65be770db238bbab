/*
 * Mutable parcelable poll option in a draft, mapped by Gson; all fields have defaults, so a new
 * option has nulls and sort 0.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DraftPollOptionBody(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("attachments")
    var attachments: Long? = null,
    @SerializedName("sort")
    var sort: Int = 0
) : Parcelable
