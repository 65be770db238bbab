package com.oplus.community.data.ocs.repository

import android.net.Uri
import com.oplus.community.common.result.Result
import com.oplus.community.model.entity.ocs.ChatAttachments
import com.oplus.community.model.entity.ocs.ImageResult
import com.oplus.community.model.entity.ocs.OssAttachment
import com.oplus.community.model.entity.ocs.OssAws
import com.oplus.community.model.entity.ocs.VideoResult
import okhttp3.MediaType

/**
 * Upload flow for media: sign storage parameters, PUT the file to the presigned URL, then register
 * the uploaded files as attachments. Failures come back as Result values; progress callbacks are
 * optional and report fractions from 0.0 to 1.0. The upload methods for threads, circle covers,
 * avatars and chat messages take only a Uri, so the business and media type for each are fixed by
 * the implementation. The signing methods take one extension and MediaType pair per file and
 * return a list of OssAws, one for each requested file.
 */
interface ImageRepository {
    /**
     * 获取签发`OSS`的参数
     *
     * @param business 颁发`OSS`的业务
     * @param type OSS的类型
     * @param extensionsAndMediaTypes 是文件的扩展名和对应的[MediaType]的类型
     */
    suspend fun signOss(
        business: String,
        type: String,
        extensionsAndMediaTypes: Array<Pair<String, MediaType>>
    ): Result<List<OssAws>>

    /**
     * 为IM消息上传图片签发[OssAws]
     *
     * @param groupId 群id
     * @param tuid 接收人id
     * @param extensionsAndMediaTypes 是文件的扩展名和对应的[MediaType]的类型
     */
    suspend fun chatImageSignOss(
        groupId: Long,
        tuid: Long,
        extensionsAndMediaTypes: Array<Pair<String, MediaType>>
    ): Result<List<OssAws>>

    /**
     * 上传文件到s3存储桶
     *
     * @param fileUri 要上传的文件
     * @param contentType 指定的内容类型
     * @param presignedUrl 预签名的`URL`
     * @param callback 异步回调进度，0.0-1.0
     */
    suspend fun uploadFileToS3Bucket(
        fileUri: Uri,
        contentType: MediaType,
        presignedUrl: String,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<Long>

    /**
     * 上传图片到s3存储桶
     *
     * @param business 业务
     * @param uri 要上传的文件
     * @param mediaInfo 媒体信息
     * @param callback 异步回调进度，0.0-1.0
     */
    suspend fun uploadImageToS3(
        business: String,
        uri: Uri,
        mediaInfo: Pair<String, MediaType>,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<ImageResult>

    /**
     * 上传视频到s3存储桶
     *
     * @param business 业务
     * @param uri 要上传的文件
     * @param mediaInfo 媒体信息
     * @param callback 异步回调进度，0.0-1.0
     */
    suspend fun uploadVideoToS3(
        business: String,
        uri: Uri,
        mediaInfo: Pair<String, MediaType>,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<VideoResult>

    /**
     * 上传动态圈图片到s3存储桶
     *
     * @param uri 要上传的文件
     * @param callback 异步回调进度，0.0-1.0
     */
    suspend fun uploadImageForThread(
        uri: Uri,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<ImageResult>

    /**
     * 上传动态圈视频到s3存储桶
     *
     * @param uri 要上传的文件
     * @param callback 异步回调进度，0.0-1.0
     */
    suspend fun uploadVideoForThread(
        uri: Uri,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<VideoResult>

    /**
     * 上传圈子封面图片到s3存储桶
     *
     * @param uri 要上传的文件
     * @param callback 异步回调进度，0.0-1.0
     */
    suspend fun uploadImageForCircleCover(
        uri: Uri,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<ImageResult>

    /**
     * 上传头像图片到s3存储桶
     *
     * @param uri 要上传的文件
     * @param callback 异步回调进度，0.0-1.0
     */
    suspend fun uploadImageForAvatar(
        uri: Uri,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<ImageResult>

    /**
     * 上传IM消息中图片到s3存储桶
     *
     * @param groupId 群id
     * @param tuid 接收人id
     * @param uri 要上传的文件
     * @param callback 异步回调进度，0.0-1.0
     */
    suspend fun uploadImageForChatMessage(
        groupId: Long,
        tuid: Long,
        uri: Uri,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<ImageResult>

    /**
     * 复核OCS上传图片
     *
     * @param ossAttachments OssAttachment
     */
    suspend fun createFileAttachments(
        ossAttachments: Array<OssAttachment>
    ): Result<List<String>>

    /**
     * 复核OCS上传图片
     *
     * @param chatAttachments ChatAttachments
     */
    suspend fun createAttachmentsForChat(
        chatAttachments: ChatAttachments
    ): Result<List<String>>
}
