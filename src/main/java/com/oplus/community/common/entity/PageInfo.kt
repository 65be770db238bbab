package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

/**
 * @ClassName PageInfo
 * @Description 页码加载的相关信息
 */
data class PageInfo(
    @SerializedName("totalRecord")
    var totalRecord: Int=0,            //总记录数
    @SerializedName("totalPage")
    var totalPage: Int=0,
    @SerializedName("startRec")
    var startRec: Int=0,               //分页-起始索引
    @SerializedName("endRec")
    var endRec: Int=0,                 //分页-结束索引
    @SerializedName("currentPage")
    var currentPage: Int=0,
    @SerializedName("pageSize")
    var pageSize: Int=0
)
