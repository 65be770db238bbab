package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 首页通用模块数据
 *
 * @property versionId 模块版本
 * @property moduleList 模块列表
 * @constructor
 */
@Parcelize
data class HomepageCommonModuleResponse(
    @SerializedName("versionId")
    var versionId:String? = "",
    @SerializedName("moduleList")
    var moduleList:ArrayList<HomepageModuleResponse>? = null,
) :Parcelable
