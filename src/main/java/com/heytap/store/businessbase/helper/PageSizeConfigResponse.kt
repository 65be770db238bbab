/*
 * Gson-mapped, Parcelable holder of how many items the store category and store list requests load
 * per page; both sizes default to 0.
 */
package com.heytap.store.businessbase.helper

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PageSizeConfigResponse(
    /** 门店分类接口，每页加载多少条 */
    @SerializedName("categoryPageSize")
    var categoryPageSize: Int? = 0,
    /** 门店列表接口，每页加载多少条 */
    @SerializedName("storePageSize")
    var storePageSize: Int? = 0,
) : Parcelable
