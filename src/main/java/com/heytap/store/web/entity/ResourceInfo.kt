/*
 * Holds one static resource entry with mutable, nullable fields. Gson fills it from JSON by the
 * serialized names, and Parcelize generates the Parcelable code so it can pass between Android
 * components.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResourceInfo(
    /**
     * 静态资源包ID
     */
    @SerializedName("packageId")
    var packageId: String?,
    /**
     * 静态资源远端地址url
     */
    @SerializedName("remoteUrl")
    var remoteUrl: String?,
    /**
     * 静态资源远程文件相对地址
     */
    @SerializedName("path")
    var path: String?,
    /**
     * 静态资源本地地址
     */
    @SerializedName("localPath")
    var localPath: String?,
    @SerializedName("mimeType")
    var mimeType: String?,
    @SerializedName("md5")
    var md5: String?
) : Parcelable {

}
