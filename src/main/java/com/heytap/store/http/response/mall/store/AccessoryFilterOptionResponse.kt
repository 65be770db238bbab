package com.heytap.store.http.response.mall.store

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 配件筛选下拉框选项数据
 */
@Parcelize
data class AccessoryFilterOptionResponse(

    /**
     * 选项编号
     */
    @SerializedName("optCode")
    var optCode: String,
    /**
     * 选项名称
     */
    @SerializedName("optName")
    var optName: String
) : Parcelable
