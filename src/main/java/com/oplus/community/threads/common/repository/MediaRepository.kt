/*
 * Declares the suspend contract for media uploads and attachment creation, with no implementation
 * here. Each upload takes a content Uri plus an optional suspend callback that receives progress
 * as a Double, and wraps its outcome in Result, whose payload may be null. The S3 variants add a
 * business string and a file extension paired with its MediaType. The signing methods take an
 * array of such pairs and return a nullable list of OssAws. uploadFileToS3Bucket instead targets a
 * given presigned URL and yields a Long.
 */
package com.oplus.community.threads.common.repository

import android.net.Uri
import com.oplus.community.common.result.Result
import com.oplus.community.model.entity.ocs.ChatAttachments
import com.oplus.community.model.entity.ocs.ImageResult
import com.oplus.community.model.entity.ocs.OssAttachment
import com.oplus.community.model.entity.ocs.OssAws
import com.oplus.community.model.entity.ocs.VideoResult
import okhttp3.MediaType

/**
 * Callers may leave out the progress callback, since every upload method defaults it to null;
 * because it is a suspend function type, it can only be invoked from within a coroutine.
 */
interface MediaRepository {

    /**
     * 上传图片
     * @param groupId 圈子id
     * @param tuid 即时聊订阅者ID
     * @param uri 文件路径
     * @param callback 文件上传进度回调
     */
    suspend fun uploadImageForChatMessage(
        groupId: Long, tuid: Long, uri: Uri,
        callback: (suspend (progress: Double) -> Unit)? = null,
    ): Result<ImageResult?>

    /**
     * 为帖子上传图片
     */
    suspend fun uploadImageForThread(
        uri: Uri,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<ImageResult?>

    /**
     * 为帖子上传视频
     */
    suspend fun uploadVideoForThread(
        uri: Uri,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<VideoResult?>

    /**
     * 为圈子封面上传图片
     */
    suspend fun uploadImageForCircleCover(
        uri: Uri,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<ImageResult?>

    /**
     * 为用户头像上传图片
     */
    suspend fun uploadImageForAvatar(
        uri: Uri,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<ImageResult?>

    /**
     * 上传图片到亚马逊云
     */
    suspend fun uploadImageToS3(
        business: String,
        uri: Uri,
        mediaInfo: Pair<String, MediaType>,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<ImageResult?>

    /**
     * 上传视频到亚马逊云
     */
    suspend fun uploadVideoToS3(
        business: String,
        uri: Uri,
        mediaInfo: Pair<String, MediaType>,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<VideoResult?>

    /**
     * 上传文件到亚马逊云
     */
    suspend fun uploadFileToS3Bucket(
        fileUri: Uri,
        contentType: MediaType,
        presignedUrl: String,
        callback: (suspend (progress: Double) -> Unit)? = null
    ): Result<Long>

    /**
     * 获取上传文件的签名
     */
    suspend fun signOss(
        business: String, type: String,
        extensionsAndMediaTypes: Array<Pair<String, MediaType>>
    ): Result<List<OssAws>?>

    /**
     * 为聊天图片上传获取签名
     */
    suspend fun chatImageSignOss(
        groupId: Long,
        tuid: Long,
        extensionsAndMediaTypes: Array<Pair<String, MediaType>>
    ): Result<List<OssAws>?>

    /**
     * Returns string identifiers inside Result; the list itself is nullable, so callers must
     * handle a success that carries no data.
     */
    suspend fun createAttachmentsForChat(chatAttachments: ChatAttachments): Result<List<String>?>

    suspend fun createFileAttachments(ossAttachments: Array<OssAttachment>): Result<List<String>?>
}
