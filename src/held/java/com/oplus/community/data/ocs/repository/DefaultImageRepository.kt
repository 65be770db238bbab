/*
 * Uploads images and videos from content URIs to presigned storage URLs and returns a result with
 * their public URL, file name and byte size, plus pixel dimensions for images. getMediaInfoFrom
 * works out an extension and MIME type. signOss or chatImageSignOss asks the server for presigned
 * entries. uploadFileToS3Bucket then sends the bytes, and the upload helpers build the result from
 * both steps. Signing must come first, because the upload target comes from it. The four server
 * calls handle errors the same way: a non-200 code becomes a ServerException, unauthorized errors
 * go through handle(), and an unknown host becomes a localized connection-failure error.
 */
package com.oplus.community.data.ocs.repository

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.ContentUriRequestBody
import com.oplus.community.common.net.error.CommonApiException
import com.oplus.community.common.net.error.CommunityNetException
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.net.util.commonApiDefaultCall
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.getFileExtensionName
import com.oplus.community.common.utils.getImageSize
import com.oplus.community.common.utils.getMediaType
import com.oplus.community.common.utils.handle
import com.oplus.community.data.ocs.api.ImageService
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.ocs.ChatAttachments
import com.oplus.community.model.entity.ocs.ImageResult
import com.oplus.community.model.entity.ocs.OssAttachment
import com.oplus.community.model.entity.ocs.OssAws
import com.oplus.community.model.entity.ocs.OssRequestEntity
import com.oplus.community.model.entity.ocs.VideoResult
import com.oplus.community.resources.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Held as a singleton; the application context is kept only to reach the content resolver during
 * uploads.
 */
@Singleton
class DefaultImageRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: ImageService
) : ImageRepository {
    /**
     * Fallbacks used when neither the URI nor the MIME lookup yields an extension or media type.
     */
    private companion object {
        private const val TAG = "DefaultImageRepository"
        private const val DEFAULT_EXTENSION_NAME_IMAGE = "jpeg"
        private const val DEFAULT_EXTENSION_NAME_VIDEO = "mp4"
        private const val DEFAULT_MIME_TYPE_IMAGE = "image/jpeg"
        private const val DEFAULT_MIME_TYPE_VIDEO = "video/mp4"
    }

    /**
     * Chooses between the image and the video fallbacks in getMediaInfoFrom.
     */
    private enum class Type {
        Image,
        Video
    }

    /**
     * Rebuilds "type/subtype" without parameters before the lookup, so "image/png; q=1" is looked
     * up as "image/png" and gives "png". A null media type or an unknown MIME type both give the
     * default.
     */
    private fun getExtensionNameFrom(mediaType: MediaType?, default: String): String {
        return mediaType?.let { "${it.type}/${it.subtype}" }?.let {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
        } ?: default
    }

    /**
     * The extension comes from getFileExtensionName, else from the URI's media type, else the
     * default. The media type comes from the URI, else from the chosen extension, else the
     * default. Example: an image URI with no media type whose extension resolves to "png" yields
     * ("png", image/png); with neither, it yields ("jpeg", image/jpeg).
     */
    private fun getMediaInfoFrom(uri: Uri, type: Type): Pair<String, MediaType> {
        val mediaType = uri.mediaType
        val extensionName = uri.getFileExtensionName()
            ?: getExtensionNameFrom(
                mediaType,
                if (type == Type.Image) {
                    DEFAULT_EXTENSION_NAME_IMAGE // Default extension name for images.
                } else {
                    DEFAULT_EXTENSION_NAME_VIDEO // Default extension name for videos.
                }
            )
        return extensionName to (mediaType ?: getMediaTypeFrom(
            extensionName,
            if (type == Type.Image) {
                DEFAULT_MIME_TYPE_IMAGE.toMediaType() // Default mime type for images.
            } else {
                DEFAULT_MIME_TYPE_VIDEO.toMediaType() // Default mime type for videos.
            }
        ))
    }

    private fun getMediaTypeFrom(
        extensionName: String?,
        defaultMediaType: MediaType
    ): MediaType {
        // The default is returned when the extension is null, the lookup finds nothing, or the
        // found string does not parse as a media type.
        return extensionName
            ?.let { if (it.firstOrNull() == '.') it.drop(1) else it }
            ?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionName)
            }
            ?.toMediaTypeOrNull()
            ?: defaultMediaType
    }

    /**
     * Builds one request entity per pair and adds a leading dot to each extension. Example:
     * ("png", image/png) is sent as extension ".png" and mime "image/png". Note that
     * MediaType.toString keeps any parameters.
     */
    override suspend fun signOss(
        business: String,
        type: String,
        extensionsAndMediaTypes: Array<out Pair<String, MediaType>>
    ): Result<List<OssAws>> {
        // Sits outside the try, so an empty array throws IllegalArgumentException to the caller
        // instead of returning Result.Error.
        require(extensionsAndMediaTypes.isNotEmpty()) { "'extensionsAndMediaTypes' must not empty!" }
        val requestList = ArrayList<OssRequestEntity>().apply {
            extensionsAndMediaTypes.forEach { pair ->
                val ext = ".${pair.first}"
                val entity = OssRequestEntity(
                    business = business,
                    action = type,
                    extension = ext,
                    mime = pair.second.toString()
                )
                add(entity)
            }
        }
        return try {
            val response = service.requestOssParams(requestList)
            // Any code other than 200 is reported as a server error.
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            // A 200 response with null data throws here; the catch below returns that as
            // Result.Error.
            Result.Success(response.data!!)
        } catch (e: Exception) {
            // ServerException was already logged just before it was thrown, so only other
            // exceptions are logged here.
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            // Only an unknown host is swapped for a localized connection-failure message; every
            // other exception, including ServerException, is returned unchanged.
            if (e is UnknownHostException) {
                Result.Error(
                    CommunityNetException(
                        BaseApp.getInstance().getNormalString(R.string.error_network_connection_failed)
                    )
                )
            } else {
                Result.Error(e)
            }
        }
    }


    /**
     * Same flow as signOss, but business and action are fixed to chat/image, and the list is sent
     * inside a map together with the group and tuid ids.
     */
    override suspend fun chatImageSignOss(
        groupId: Long,
        tuid: Long,
        extensionsAndMediaTypes: Array<out Pair<String, MediaType>>
    ): Result<List<OssAws>> {
        require(extensionsAndMediaTypes.isNotEmpty()) { "'extensionsAndMediaTypes' must not empty!" }
        val ossList = ArrayList<OssRequestEntity>().apply {
            extensionsAndMediaTypes.forEach { pair ->
                val ext = ".${pair.first}"
                val entity = OssRequestEntity(
                    business = "chat",
                    action = "image",
                    extension = ext,
                    mime = pair.second.toString()
                )
                add(entity)
            }
        }
        return try {
            // The key names form the request body the chat endpoint receives; the presign list
            // goes under "ocsPresignList".
            val requestPrams = hashMapOf(
                "gid" to groupId,
                "tuid" to tuid,
                "ocsPresignList" to ossList
            )
            val response = service.requestMessageOssParams(requestPrams)
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            if (e is UnknownHostException) {
                Result.Error(
                    CommunityNetException(
                        BaseApp.getInstance().getNormalString(R.string.error_network_connection_failed)
                    )
                )
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * Registers already-uploaded files with the server and returns the strings in the response
     * data. The call goes through commonApiDefaultCall, and errors are mapped the same way as in
     * signOss.
     */
    override suspend fun createFileAttachments(ossAttachments: Array<out OssAttachment>): Result<List<String>> {
        return try {
            val response = commonApiDefaultCall {
                service.createAttachment(ossAttachments.toList())
            }
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            if (e is UnknownHostException) {
                Result.Error(
                    CommunityNetException(
                        BaseApp.getInstance().getNormalString(R.string.error_network_connection_failed)
                    )
                )
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * Chat counterpart of createFileAttachments, called on the service directly without the
     * commonApiDefaultCall wrapper.
     */
    override suspend fun createAttachmentsForChat(chatAttachments: ChatAttachments): Result<List<String>> {
        return try {
            val response = service.createAttachmentsForChat(chatAttachments)
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            if (e is UnknownHostException) {
                Result.Error(
                    CommunityNetException(
                        BaseApp.getInstance().getNormalString(R.string.error_network_connection_failed)
                    )
                )
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * Returns the uploaded byte count. Unlike the server calls, exceptions are returned as they
     * are, with no network-error mapping or unauthorized handling.
     */
    override suspend fun uploadFileToS3Bucket(
        fileUri: Uri,
        contentType: MediaType,
        presignedUrl: String,
        callback: (suspend (Double) -> Unit)?
    ): Result<Long> {
        return try {
            val contentUriRequestBody =
                ContentUriRequestBody(context.contentResolver, fileUri, contentType, callback)
            // Reports zero before the request starts, so a progress display begins from an empty
            // state.
            callback?.invoke(0.0)
            val result = service.uploadFileToAwsS3(presignedUrl, contentUriRequestBody)
            if (result.isSuccessful) {
                // The size comes from the request body's contentLength after the upload succeeds;
                // if reading it throws, the error is wrapped in CommonApiException.
                runCatching { Result.Success(contentUriRequestBody.contentLength()) }.getOrElse {
                    Result.Error(CommonApiException(cause = it))
                }
            } else {
                // When the HTTP response is not successful, its status code and message are
                // carried in the error.
                val code = result.code()
                val message = result.message()
                Result.Error(CommonApiException(code, message))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * The thread, circle-cover and avatar uploads differ only in the business name passed to
     * uploadImageToS3.
     */
    override suspend fun uploadImageForThread(
        uri: Uri,
        callback: (suspend (Double) -> Unit)?
    ): Result<ImageResult> {
        val extensionsAndMediaTypes = getMediaInfoFrom(uri, Type.Image)
        return uploadImageToS3("thread", uri, extensionsAndMediaTypes, callback)
    }

    /**
     * Uses business "circle" with the same derived media info.
     */
    override suspend fun uploadImageForCircleCover(
        uri: Uri,
        callback: (suspend (Double) -> Unit)?
    ): Result<ImageResult> {
        val extensionsAndMediaTypes = getMediaInfoFrom(uri, Type.Image)
        return uploadImageToS3("circle", uri, extensionsAndMediaTypes, callback)
    }

    /**
     * Uses business "avatar" with the same derived media info.
     */
    override suspend fun uploadImageForAvatar(
        uri: Uri,
        callback: (suspend (Double) -> Unit)?
    ): Result<ImageResult> {
        val extensionsAndMediaTypes = getMediaInfoFrom(uri, Type.Image)
        return uploadImageToS3("avatar", uri, extensionsAndMediaTypes, callback)
    }

    /**
     * Chat variant of uploadImageToS3: it signs through the chat endpoint with group and tuid ids,
     * then uploads and builds the same ImageResult.
     */
    override suspend fun uploadImageForChatMessage(
        groupId: Long,
        tuid: Long,
        uri: Uri,
        callback: (suspend (Double) -> Unit)?
    ): Result<ImageResult> {
        val extensionsAndMediaTypes = getMediaInfoFrom(uri, Type.Image)
        val result = chatImageSignOss(groupId, tuid, arrayOf(extensionsAndMediaTypes))
        // Only one pair was signed, so only the first returned entry is used; an empty list falls
        // through to the generic error.
        val info = (result as? Result.Success)?.data?.firstOrNull()
        if (info != null) {
            val responseSizeResult = uploadFileToS3Bucket(
                uri,
                extensionsAndMediaTypes.second,
                info.presignUrl,
                callback
            )
            // If the upload fails, its error is dropped; signing succeeded, so the generic upload
            // hint is returned instead.
            val fileSize = (responseSizeResult as? Result.Success)?.data
            if (fileSize != null) {
                val presignedUri = Uri.parse(info.presignUrl)
                // Dimensions are read from the local URI, not from the uploaded copy.
                val size = uri.getImageSize(BaseApp.getInstance().realApplication.baseContext)
                // Without a CDN URL, the public URL is rebuilt as https plus the presigned host
                // and path. This drops the query string, so the signature is left out.
                val cdnUrl = info.cdnUrl ?: ("https://${presignedUri.host}${presignedUri.path}")
                return Result.Success(
                    ImageResult(
                        cdnUrl,
                        info.fileName,
                        fileSize,
                        size.width,
                        size.height
                    )
                )
            }
        }
        // Fall back to the signing error, or a generic upload error.
        return result as? Result.Error ?: Result.Error(
            CommonApiException(
                message = BaseApp.getInstance().getNormalString(R.string.attachment_upload_error_hint)
            )
        )
    }

    /**
     * Signs with action "image", uploads to the returned presigned URL, then combines the server's
     * file name, the uploaded size and the local image dimensions.
     */
    override suspend fun uploadImageToS3(
        business: String,
        uri: Uri,
        mediaInfo: Pair<String, MediaType>,
        callback: (suspend (Double) -> Unit)?
    ): Result<ImageResult> {
        val result = signOss(business, "image", arrayOf(mediaInfo))
        // A signing error leaves info null, so the method skips straight to returning that error.
        val info = (result as? Result.Success)?.data?.firstOrNull()
        if (info != null) {
            val responseSizeResult = uploadFileToS3Bucket(
                uri,
                mediaInfo.second,
                info.presignUrl,
                callback
            )
            val fileSize = (responseSizeResult as? Result.Success)?.data
            if (fileSize != null) {
                val presignedUri = Uri.parse(info.presignUrl)
                val size = uri.getImageSize(BaseApp.getInstance().realApplication.baseContext)
                val cdnUrl = info.cdnUrl ?: ("https://${presignedUri.host}${presignedUri.path}")
                return Result.Success(
                    ImageResult(
                        cdnUrl,
                        info.fileName,
                        fileSize,
                        size.width,
                        size.height
                    )
                )
            }
        }
        // A signing error is returned as it is; any later failure becomes the generic upload hint.
        return result as? Result.Error ?: Result.Error(
            CommonApiException(
                message = BaseApp.getInstance().getNormalString(R.string.attachment_upload_error_hint)
            )
        )
    }

    /**
     * Video counterpart of uploadImageForThread, with the mp4 defaults.
     */
    override suspend fun uploadVideoForThread(
        uri: Uri,
        callback: (suspend (Double) -> Unit)?
    ): Result<VideoResult> {
        val extensionsAndMediaTypes = getMediaInfoFrom(uri, Type.Video)
        return uploadVideoToS3("thread", uri, extensionsAndMediaTypes, callback)
    }

    /**
     * Same sequence as uploadImageToS3, but with action "video" and no dimension lookup.
     */
    override suspend fun uploadVideoToS3(
        business: String,
        uri: Uri,
        mediaInfo: Pair<String, MediaType>,
        callback: (suspend (Double) -> Unit)?
    ): Result<VideoResult> {
        val result = signOss(business, "video", arrayOf(mediaInfo))
        val info = (result as? Result.Success)?.data?.firstOrNull()
        if (info != null) {
            val responseSizeResult = uploadFileToS3Bucket(
                uri,
                mediaInfo.second,
                info.presignUrl,
                callback
            )
            val fileSize = (responseSizeResult as? Result.Success)?.data
            if (fileSize != null) {
                val presignedUri = Uri.parse(info.presignUrl)
                // The public URL always comes from the presigned host and path here; any cdnUrl on
                // the entry is not consulted.
                val cdnUrl = ("https://${presignedUri.host}${presignedUri.path}")
                return Result.Success(VideoResult(cdnUrl, info.fileName, fileSize))
            }
        }
        return result as? Result.Error ?: Result.Error(
            CommonApiException(
                message = BaseApp.getInstance().getNormalString(R.string.attachment_upload_error_hint)
            )
        )
    }
}
