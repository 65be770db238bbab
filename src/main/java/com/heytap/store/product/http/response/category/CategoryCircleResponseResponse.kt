/*
 * Gson form of the circle background settings plus optLabel; every field is nullable and defaults
 * to an empty string, so absent keys read as empty.
 */
package com.heytap.store.product.http.response.category

import com.google.gson.annotations.SerializedName

data class CategoryCircleResponseResponse constructor(
    /** 圈子背景 **/
    @SerializedName("circleBg")
    var circleBg: String? = "",
    /** 背景 **/
    @SerializedName("iMageBg")
    var iMageBg: String? = "",
    /** 配置编码 **/
    @SerializedName("optCode")
    var optCode: String? = "",
    /** 默认背景 **/
    @SerializedName("defaultBg")
    val defaultBg: String? = "",
    /** 别名 **/
    @SerializedName("optLabel")
    val optLabel: String? = ""
)
