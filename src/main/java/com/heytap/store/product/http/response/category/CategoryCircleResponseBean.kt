/*
 * Circle background settings without serialization names; defaultBg alone is read-only and
 * nullable.
 */
package com.heytap.store.product.http.response.category

data class CategoryCircleResponseBean constructor(
    /** 圈子背景 **/
    var circleBg: String = "",
    /** 背景 **/
    var iMageBg: String = "",
    /** 配置编码 **/
    var optCode: String = "",
    /** 默认背景 **/
    val defaultBg: String? = ""
)
