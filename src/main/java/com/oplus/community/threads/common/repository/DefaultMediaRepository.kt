/*
 * Uploads local images and videos referenced by content URIs to object storage, and registers
 * uploaded files as attachments with the backend. Each upload first works out a file extension and
 * media type for the URI. It then asks the server to presign one upload slot and streams the file
 * to the returned presigned URL. Finally it builds an image or video result from the slot's CDN
 * URL or from the presigned URL's host and path. Signing must finish before uploading because the
 * upload target comes from the signing response. Network and server failures become Result.Error
 * values rather than being thrown, except an empty signing request, which throws.
 */
package com.oplus.community.threads.common.repository

import android.net.Uri
import android.webkit.MimeTypeMap
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.ContentUriRequestBody
import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.error.CommonApiException
import com.oplus.community.common.net.error.CommunityNetException
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.net.util.commonApiDefaultCall
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.getFileExtensionName
import com.oplus.community.common.utils.getImageSize
import com.oplus.community.common.utils.mediaType
import com.oplus.community.common.utils.handle
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.ocs.ChatAttachments
import com.oplus.community.model.entity.ocs.ImageResult
import com.oplus.community.model.entity.ocs.OssAttachment
import com.oplus.community.model.entity.ocs.OssAws
import com.oplus.community.model.entity.ocs.OssRequestEntity
import com.oplus.community.model.entity.ocs.VideoResult
import com.oplus.community.resources.R
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.net.UnknownHostException

/**
 * Default implementation for signing, uploading and attaching media files.
 */

internal class DefaultMediaRepository: MediaRepository {

    /**
     * Fallbacks used when neither the URI nor the platform MIME table gives an extension or media
     * type; each image and video pair is consistent, so a default extension maps back to its own
     * default type.
     */
    private companion object {
        const val TAG = "DefaultImageRepository"
        const val DEFAULT_EXTENSION_NAME_IMAGE = "jpeg"
        const val DEFAULT_EXTENSION_NAME_VIDEO = "mp4"
        const val DEFAULT_MIME_TYPE_IMAGE = "image/jpeg"
        const val DEFAULT_MIME_TYPE_VIDEO = "video/mp4"
    }

    /**
     * Chooses which pair of defaults getMediaInfoFrom applies.
     */
    private enum class Type{
        Image,
        Video
    }

    /**
     * Every network call in this class goes through this proxy's service, which is obtained once
     * per repository instance.
     */
    private val service: MediaServiceProxy = OrbitServer.use(MediaService::class.java)

    /**
     * Maps a media type back to an extension through the platform MIME table, using only type and
     * subtype so that parameters are left out of the lookup; image/png yields png, while a null
     * type or an unknown MIME string returns the default.
     */
    private fun getExtensionNameFrom(mediaType: MediaType?, defaultExtensionName: String): String {
        return mediaType?.let {
            val mimeType = "${it.type}/${it.subtype}"
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        } ?: defaultExtensionName
    }

    /**
     * Reverse of getExtensionNameFrom. A leading dot is stripped first, so both .webp and webp
     * resolve to image/webp. A null extension, a name the MIME table does not know, or a MIME
     * string OkHttp cannot parse all fall back to the default.
     */
    private fun getMediaTypeFrom(extensionName: String?, defaultMediaType: MediaType): MediaType{
        return extensionName
            ?.let { if (it.firstOrNull() == '.') it.drop(1) else it }
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
            ?.let { it.toMediaTypeOrNull() }
            ?: defaultMediaType
    }

    /**
     * Returns the extension (first) and media type (second) used for signing and uploading. The
     * extension comes from the URI name, else from the URI's media type, else the default. The
     * media type comes from the URI, else from that extension, else the default. For an image URI
     * with neither, the result is jpeg with image/jpeg; with only a png media type it is png with
     * image/png.
     */
    private fun getMediaInfoFrom(uri: Uri, type: Type): Pair<String, MediaType> {
        val defaultExtensionName = when(type){
            Type.Image -> DEFAULT_EXTENSION_NAME_IMAGE
            Type.Video -> DEFAULT_EXTENSION_NAME_VIDEO
        }
        val mediaType = uri.mediaType
        val extensionName = uri.getFileExtensionName()
            ?: getExtensionNameFrom(mediaType = mediaType, defaultExtensionName = defaultExtensionName)
        // When the URI has no media type, the extension chosen above drives the lookup, so an
        // extension taken from the file name still yields a matching type.
        val resultMediaType = mediaType ?: getMediaTypeFrom(extensionName, when(type){
            Type.Image -> DEFAULT_MIME_TYPE_IMAGE.toMediaType()
            Type.Video -> DEFAULT_MIME_TYPE_VIDEO.toMediaType()
        })
        return Pair(extensionName, resultMediaType)
    }

    /**
     * Asks the server to presign one storage slot per entry, in input order, for the given
     * business and type. Each extension gets a dot prefix, so ("jpeg", image/jpeg) is sent as
     * ".jpeg" and "image/jpeg".
     */
    override suspend fun signOss(
        business: String,
        type: String,
        extensionsAndMediaTypes: Array<Pair<String, MediaType>>
    ): Result<List<OssAws>> {
        // This check sits before the try, so callers get an exception here rather than a
        // Result.Error.
        if (extensionsAndMediaTypes.size == 0) throw IllegalArgumentException("'extensionsAndMediaTypes' must not empty!")
        val ocsPresignList = extensionsAndMediaTypes.map {
            OssRequestEntity(
                business = business,
                type = type,
                fileExtension = ".${it.first}",
                mediaType = it.second.toString()
            )
        }
        return try {
            val response: Response<List<OssAws>?> = service.service.requestOssParams(ocsPresignList)
            // Any code other than 200 becomes a ServerException, which the catch below returns as
            // an error without logging it a second time.
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            // A null data payload makes this assertion throw, and the catch then returns that as
            // an error.
            Result.Success(response.data!!)
        } catch (e: Exception) {
            // A ServerException has already been logged above; every other exception is logged
            // here.
            if (e !is ServerException) LogUtils.e("CallServer", null, e)
            // Unauthorized failures get their shared handling and are still returned as an error
            // afterwards.
            if (e is UnauthorizedException) e.handle()
            // An unresolvable host is replaced by a localized network-connection message; all
            // other exceptions are passed through unchanged.
            if (e is UnknownHostException) {
                Result.Error(CommunityNetException(BaseApp.instance.getNormalString(R.string.error_network_connection_failed)))
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * Streams the file at fileUri from the content resolver to the presigned URL and returns the
     * byte count the request body reports. Unlike the signing calls, exceptions here are returned
     * as they are, with no logging, no unauthorized handling and no network-message mapping.
     */
    override suspend fun uploadFileToS3Bucket(
        fileUri: Uri,
        contentType: MediaType,
        presignedUrl: String,
        callback: (suspend (percentage: Double)->Unit)?
    ): Result<Long> {
        return try{
            val contentResolver = BaseApp.instance.realApplication.contentResolver
            // The callback is handed to the request body as well as being called directly below.
            val requestBody = ContentUriRequestBody(contentResolver, fileUri, contentType, callback)
            // Reports 0% before the request is sent.
            callback?.invoke(0.0)
            val response = service.service.uploadFileToAwsS3(presignedUrl, requestBody)
            // isSuccessful covers HTTP 200 to 299; any other status becomes a CommonApiException
            // carrying the HTTP code and message.
            if(response.isSuccessful) {
                // The byte count is read after the upload. If the body cannot report its length,
                // the failure is wrapped in a CommonApiException instead of escaping.
                runCatching { Result.Success(requestBody.contentLength()) }
                    .getOrElse { Result.Error(CommonApiException(cause = it)) }
            } else{
                Result.Error(CommonApiException(response.code(), response.message()))
            }
        }catch (e: Exception){
            Result.Error(e)
        }
    }

    /**
     * Signs a single image slot, uploads to it, then measures the local image. If signing fails,
     * that error is returned. If signing returns an empty list or the upload fails, a generic
     * localized upload error is returned and the upload's own error is not surfaced.
     */
    override suspend fun uploadImageToS3(
        business: String,
        uri: Uri,
        mediaInfo: Pair<String, MediaType>,
        callback: (suspend (percentage: Double)->Unit)?
    ): Result<ImageResult> {
        val resultOssAws = signOss(business, "image", arrayOf(mediaInfo))
        // Only the first slot is used, since exactly one media info was sent.
        val awsResult = (resultOssAws as? Result.Success)?.data?.firstOrNull()
        val resultUploadFile = awsResult?.let {
            uploadFileToS3Bucket(uri, mediaInfo.second, it.presignUrl, callback)
        } as? Result.Success
        return if(awsResult != null && resultUploadFile?.data != null){
            val presignUrl = Uri.parse(awsResult.presignUrl)
            // Dimensions come from the local URI, not from the uploaded object, and are read only
            // after a successful upload.
            val imageSize = uri.getImageSize(BaseApp.instance.realApplication.baseContext)
            // The CDN URL is preferred; without it, the presigned URL is rebuilt as https with
            // only its host and path, which drops the signing query string.
            return Result.Success(
                ImageResult(
                url = awsResult.cdnUrl ?: ("https://${presignUrl.host}${presignUrl.path}"),
                fileName = awsResult.fileName,
                fileSize = resultUploadFile.data,
                imgWidth = imageSize.width,
                imgHeight = imageSize.height
            ))
        } else{
            (resultOssAws as? Result.Error) ?:
            Result.Error(CommonApiException(errMsg = BaseApp.instance.getNormalString(R.string.attachment_upload_error_hint)))
        }
    }

    /**
     * Follows the same sign, upload and measure flow as uploadImageToS3, but signing goes through
     * the chat endpoint with the group and tuid, and the media info is derived here from the URI.
     */
    override suspend fun uploadImageForChatMessage(
        groupId: Long,
        tuid: Long,
        uri: Uri,
        callback: (suspend (percentage: Double) -> Unit)?
    ): Result<ImageResult> {
        val mediaInfo = getMediaInfoFrom(uri, Type.Image)
        val resultOssAws = chatImageSignOss(
            groupId = groupId,
            tuid = tuid,
            extensionsAndMediaTypes = arrayOf(mediaInfo)
        )
        val awsResult = (resultOssAws as? Result.Success)?.data?.firstOrNull()
        val resultUploadFile = awsResult?.let {
            uploadFileToS3Bucket(uri, mediaInfo.second, it.presignUrl, callback)
        } as? Result.Success
        return if(awsResult != null && resultUploadFile?.data != null){
            val presignUrl = Uri.parse(awsResult.presignUrl)
            val imageSize = uri.getImageSize(BaseApp.instance.realApplication.baseContext)
            return Result.Success(
                ImageResult(
                    url = awsResult.cdnUrl ?: ("https://${presignUrl.host}${presignUrl.path}"),
                    fileName = awsResult.fileName,
                    fileSize = resultUploadFile.data,
                    imgWidth = imageSize.width,
                    imgHeight = imageSize.height
                ))
        } else{
            (resultOssAws as? Result.Error) ?:
            Result.Error(CommonApiException(errMsg = BaseApp.instance.getNormalString(R.string.attachment_upload_error_hint)))
        }
    }

    /**
     * Thread, avatar and circle-cover uploads differ only in the business name passed to signing;
     * each derives its media info with image defaults.
     */
    override suspend fun uploadImageForThread(
        uri: Uri,
        callback: (suspend (percentage: Double) -> Unit)?
    ): Result<ImageResult> {
        return uploadImageToS3(
            business = "thread",
            uri = uri,
            mediaInfo = getMediaInfoFrom(uri, Type.Image),
            callback = callback
        )
    }

    /**
     * Video counterpart of uploadImageToS3, with the same error rules; no dimensions are read.
     */
    override suspend fun uploadVideoToS3(
        business: String,
        uri: Uri,
        mediaInfo: Pair<String, MediaType>,
        callback: (suspend (percentage: Double) -> Unit)?
    ): Result<VideoResult> {
        val resultOssAws = signOss(business, "video", arrayOf(mediaInfo))
        val awsResult = (resultOssAws as? Result.Success)?.data?.firstOrNull()
        val resultUploadFile = awsResult?.let {
            uploadFileToS3Bucket(uri, mediaInfo.second, it.presignUrl, callback)
        } as? Result.Success
        return if(awsResult != null && resultUploadFile?.data != null){
            val presignUrl = Uri.parse(awsResult.presignUrl)
            // Video URLs are always rebuilt from the presigned URL's host and path; cdnUrl is not
            // consulted here.
            Result.Success(VideoResult(
                url = "https://${presignUrl.host}${presignUrl.path}",
                fileName = awsResult.fileName,
                fileSize = resultUploadFile.data
            ))
        } else{
            (resultOssAws as? Result.Error) ?:
            Result.Error(CommonApiException(errMsg = BaseApp.instance.getNormalString(R.string.attachment_upload_error_hint)))
        }
    }

    /**
     * Uses video defaults, so a URI with no extension and no type is sent as mp4 with video/mp4.
     */
    override suspend fun uploadVideoForThread(
        uri: Uri,
        callback: (suspend (percentage: Double) -> Unit)?
    ): Result<VideoResult> {
        return uploadVideoToS3(
            business = "thread",
            uri = uri,
            mediaInfo = getMediaInfoFrom(uri, Type.Video),
            callback = callback
        )
    }

    override suspend fun uploadImageForAvatar(
        uri: Uri,
        callback: (suspend (Double) -> Unit)?
    ): Result<ImageResult> {
        return uploadImageToS3(
            business = "avatar",
            uri = uri,
            mediaInfo = getMediaInfoFrom(uri, Type.Image),
            callback = callback
        )
    }

    override suspend fun uploadImageForCircleCover(
        uri: Uri,
        callback: (suspend (Double) -> Unit)?
    ): Result<ImageResult> {
        return uploadImageToS3(
            business = "circle",
            uri = uri,
            mediaInfo = getMediaInfoFrom(uri, Type.Image),
            callback = callback
        )
    }

    /**
     * Presigns chat image slots with business and type fixed to chat and image. The request is a
     * map keyed gid, tuid and ocsPresignList rather than a bare list. Error handling matches
     * signOss, including the throw on an empty array.
     */
    override suspend fun chatImageSignOss(
        groupId: Long,
        tuid: Long,
        extensionsAndMediaTypes: Array<Pair<String, MediaType>>
    ): Result<List<OssAws>> {
        if (extensionsAndMediaTypes.size == 0) throw IllegalArgumentException("'extensionsAndMediaTypes' must not empty!")
        val ocsPresignList = extensionsAndMediaTypes.map {
            OssRequestEntity(
                business = "chat",
                type = "image",
                fileExtension = ".${it.first}",
                mediaType = it.second.toString()
            )
        }
        return try {
            val response: Response<List<OssAws>?> = service.service.requestMessageOssParams(hashMapOf(
                "gid" to groupId,
                "tuid" to tuid,
                "ocsPresignList" to ocsPresignList
            ))
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) LogUtils.e("CallServer", null, e)
            if (e is UnauthorizedException) e.handle()
            if (e is UnknownHostException) {
                Result.Error(CommunityNetException(BaseApp.instance.getNormalString(R.string.error_network_connection_failed)))
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * Registers already uploaded files with the server and returns the list of strings the server
     * sends back. Unlike the other requests, the call is wrapped in commonApiDefaultCall; the
     * status check, null-data and exception handling then follow signOss.
     */
    override suspend fun createFileAttachments(ossAttachments: Array<OssAttachment>): Result<List<String>> {
        return try {
            val response: Response<List<String>?> = commonApiDefaultCall {
                service.service.createAttachment(ossAttachments.toList())
            }
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) LogUtils.e("CallServer", null, e)
            if (e is UnauthorizedException) e.handle()
            if (e is UnknownHostException) {
                Result.Error(CommunityNetException(BaseApp.instance.getNormalString(R.string.error_network_connection_failed)))
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * Chat variant of createFileAttachments that sends the ChatAttachments object directly,
     * without commonApiDefaultCall; failures are handled as in signOss.
     */
    override suspend fun createAttachmentsForChat(chatAttachments: ChatAttachments): Result<List<String>> {
        return try {
            val response: Response<List<String>?> = service.service.createAttachmentsForChat(chatAttachments)
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) LogUtils.e("CallServer", null, e)
            if (e is UnauthorizedException) e.handle()
            if (e is UnknownHostException) {
                Result.Error(CommunityNetException(BaseApp.instance.getNormalString(R.string.error_network_connection_failed)))
            } else {
                Result.Error(e)
            }
        }
    }
}
