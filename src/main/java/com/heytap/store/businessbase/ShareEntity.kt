/*
 * Holds share data that Gson parses, with each field bound by its SerializedName key. Gson does
 * not enforce the non-null activityCode and activityCodes, so they can be null when the JSON omits
 * them.
 */
package com.heytap.store.businessbase

import com.google.gson.annotations.SerializedName

class ShareEntity(
    @SerializedName("shareType")
    var shareType: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("img")
    var img: String?,
    @SerializedName("notShareImg")
    var notShareImg: ArrayList<String>?,
    @SerializedName("shareUrl")
    var shareUrl: ArrayList<ShareUrl>?,
    @SerializedName("integral")
    var integral: Int = 0,
    @SerializedName("activityCode")
    var activityCode: String,
    @SerializedName("activityCodes")
    var activityCodes: ArrayList<String>
)
