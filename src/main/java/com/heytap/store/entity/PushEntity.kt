/*
 * Describes a push message that Gson fills from JSON keys such as action, category, title and
 * content. It can also carry VIP membership data, an image, UTM tracking fields and the isMars
 * operations flag. Parcelize generates the Parcelable code, so an instance can be written to and
 * read from a Parcel.
 */
package com.heytap.store.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.http.response.mall.VipMemberShipInfoResponse
import kotlinx.parcelize.Parcelize

/**
 * data and image have no defaults, so Kotlin callers must pass them, while the four text fields
 * default to empty strings and the UTM fields and isMars default to null.
 */
@Parcelize
class PushEntity(
    @SerializedName("action")
    val action:String? = "",

    @SerializedName("category")
    val category:String?="",

    @SerializedName("content")
    val content:String?= "",

    @SerializedName("title")
    val title:String? = ""
, @SerializedName("data")
    val data: VipMemberShipInfoResponse?, @SerializedName("image")
    val image: String?
,
    /**
     * 来源
     */
    @SerializedName("utmSource")
    val utmSource:String?=null,

    /**
     * 媒介
     */
    @SerializedName("utmMedium")
    val utmMedium:String?= null,

    /**
     * 活动标识
     */
    @SerializedName("utmCampaign")
    val utmCampaign:String? =null,

    /**
     * 是否是运营push，
     * yes– 是运营push，
     * no-非运营push
     */
    @SerializedName("isMars")
    val isMars:String? = null
): Parcelable
