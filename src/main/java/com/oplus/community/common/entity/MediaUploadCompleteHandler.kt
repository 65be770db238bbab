package com.oplus.community.common.entity

/**
 * 媒体上传完成回调
 */
interface MediaUploadCompleteHandler {
    /**
     * 媒体上传完成回调
     */
    fun uploadCompleteForMedia()
}
