/*
 * Declares video-link checking and extraction, based on a regex string and a link flag, plus count
 * formatting.
 */
package com.oplus.community.common.utils

interface FormatUtils {

    val regexVideoUrl : String

    val videoLinkFlag : String

    /**
     * 校验视频链接是否合法
     */
    fun isAvailableVideoLink(videoLink:String?):Boolean

    /**
     * 获取视频链接
     */
    fun getVideoLink(videoLink:String?):String?

    /**
     * 人数及点赞数算数
     */
    fun humanReadableNumber(count: Long): String
}
