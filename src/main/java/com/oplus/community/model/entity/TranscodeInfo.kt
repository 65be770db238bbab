package com.oplus.community.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 转码后各分辨率视频下载链接及视频信息
 */
@Parcelize
data class TranscodeInfo(
    @SerializedName("transType")    //视频转码类型
    val transType: String,
    @SerializedName("duration")     //视频时长
    val duration: Int,
    @SerializedName("height")       //video高
    val height: Int,
    @SerializedName("width")        //video宽
    val width: Int,
    @SerializedName("fileFormat")   //文件类型
    val fileFormat: String?,
    @SerializedName("fileSize")     //文件大小
    val fileSize: Int,
    @SerializedName("bitrate")      //文件码率
    val bitrate: Int,
    @SerializedName("url")          //下载地址
    val url: String?
) : Parcelable
