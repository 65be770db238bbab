/*
 * Holds basic app configuration values that Gson reads from dotted JSON keys such as
 * "app.search.enable", and that can be passed between Android components as a Parcelable.
 */
package com.heytap.store.businessbase.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep their defaults, such as empty strings or false.
 */
@Parcelize
data class BasicDataResponse (
        @SerializedName("app.device.SDK.ntescsUrl") var appDeviceSDKNtescsUrl :String? = "",
        @SerializedName("app.device.SDK.ntescsAppid") var appDeviceSDKNtescsAppid :String? = "",
        @SerializedName("app.support.tabThirdName") var appSupportTabThirdName :String? = "",
        @SerializedName("app.support.tabThirdUrl") var appSupportTabThirdUrl :String? = "",
        @SerializedName("app.search.enable") var appSearchEnable :Boolean = false,
        @SerializedName("app.new.interface.switch") var appNewInterfaceSwitch :Boolean = false,
        @SerializedName("app.show.web") var isShowWeb :Boolean = false,
        @SerializedName("app.vip.host") var vipHost :String? = ""
):Parcelable
