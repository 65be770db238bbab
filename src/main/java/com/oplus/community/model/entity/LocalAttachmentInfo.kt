/*
 * Models a locally held attachment, an image (normal, GIF or motion photo) or a video (file or
 * link), tagged by an integer type. Instances come only from the companion factories, which pick
 * the type and turn null Uris into Uri.EMPTY. Callers test the kind with the is* checks and match
 * entries by URL or attachment id. Identity rests on originUri alone, while URL matching compares
 * against displayUri.
 */
package com.oplus.community.model.entity

import android.net.Uri
import android.os.Parcelable
import com.oplus.community.common.entity.KnownSizeImage
import kotlinx.parcelize.Parcelize

/**
 * The private constructor routes all creation through the companion factories, so both Uri fields
 * are non-null and the factories set type to one of the TYPE_ constants.
 */
@Parcelize
class LocalAttachmentInfo private constructor(
    val type: Int,
    val attachId: Long? = 0L, // 后台查询到的附件ID
    var displayUri: Uri, // 用于显示的Uri
    var originUri: Uri, // 原始Uri
    var sourceWidth: Int = 0,
    var sourceHeight: Int = 0
) : Parcelable, KnownSizeImage {

    /**
     * Equality ignores type, id and displayUri. Any non-LocalAttachmentInfo falls back to Any's
     * reference check and so is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LocalAttachmentInfo) {
            return this.originUri == other.originUri
        }
        return super.equals(other)
    }

    /**
     * This hash uses originUri only, matching equals, so two instances that equals treats as
     * equal hash the same in hash-based collections.
     */
    override fun hashCode(): Int {
        return originUri.hashCode()
    }

    override val isMotionPhoto: Boolean
        get() = isImageMotionPhoto()

    fun isImage(): Boolean = isImageGif() || isImageNormal() || isImageMotionPhoto()

    fun isImageNormal() = type == TYPE_IMG_NORMAL

    fun isImageGif() = type == TYPE_IMG_GIF

    fun isImageMotionPhoto() = type == TYPE_IMG_MOTION

    fun isVideoNormal() = type == TYPE_VIDEO_NORMAL

    fun isVideoLink() = type == TYPE_VIDEO_LINK

    private fun isSameImageById(attachId: Long?): Boolean {
        if (!isImage()) {
            return false
        }
        return attachId == this.attachId
    }

    private fun isSameImageByUrl(url: String): Boolean {
        if (!isImage()) {
            return false
        }
        return url == this.displayUri.toString()
    }

    /**
     * A null or empty url means matching by id: url = "" with attachId 42 compares 42 to
     * this.attachId. Otherwise the url is compared with displayUri, not originUri. A null attachId
     * matches an image whose own attachId is null. Non-images never match.
     */
    fun isSameImageByUrlOrId(
        attachId: Long?,
        url: String? = null
    ): Boolean {
        if (url.isNullOrEmpty()) {
            return isSameImageById(attachId)
        }
        return isSameImageByUrl(url)
    }

    private fun isSameVideoById(attachId: Long): Boolean {
        if (isVideoNormal() || isVideoLink()) {
            return attachId == this.attachId
        }
        return false
    }

    private fun isSameVideoByUrl(url: String): Boolean {
        if (isVideoNormal() || isVideoLink()) {
            return url == this.displayUri.toString()
        }
        return false
    }

    /**
     * Unlike the image variant, a null attachId with no url returns false, so videos without ids
     * never match.
     */
    fun isVideoByUrlOrId(attachId: Long?, url: String? = null): Boolean {
        if (url.isNullOrEmpty()) {
            if (attachId != null) {
                return isSameVideoById(attachId)
            }
            return false
        } else {
            return isSameVideoByUrl(url)
        }
    }

    override val iUri: String
        get() = originUri.toString()

    override val iWidth: Int
        get() = sourceWidth

    override val iHeight: Int
        get() = sourceHeight

    /**
     * A null argument stores 0, so modifyWidthAndHeight(null, 1080) leaves width 0 and height
     * 1080.
     */
    fun modifyWidthAndHeight(sourceWidth: Int? = 0, sourceHeight: Int? = 0) {
        this.sourceWidth = sourceWidth ?: 0
        this.sourceHeight = sourceHeight ?: 0
    }

    companion object {

        const val TYPE_IMG_NORMAL = 1
        const val TYPE_IMG_GIF = 2
        const val TYPE_IMG_MOTION = 7

        const val TYPE_VIDEO_NORMAL = 5
        const val TYPE_VIDEO_LINK = 6

        private fun generateLocalAttachment(
            type: Int,
            attachId: Long?,
            displayUri: Uri?,
            originUri: Uri?,
            sourceWidth: Int = 0,
            sourceHeight: Int = 0
        ): LocalAttachmentInfo {
            return LocalAttachmentInfo(
                type,
                attachId,
                displayUri ?: Uri.EMPTY,
                originUri ?: Uri.EMPTY,
                sourceWidth,
                sourceHeight
            )
        }

        fun generateLocalAttachmentForImage(
            attachId: Long?,
            displayUri: Uri?,
            originUri: Uri?,
            sourceWidth: Int,
            sourceHeight: Int,
            isGif: Boolean = false,
            isMotionPhoto: Boolean = false
        ): LocalAttachmentInfo {
            // The case-insensitive .gif suffix and isGif win over isMotionPhoto. An originUri
            // ending in "photo.GIF" with isMotionPhoto = true still yields TYPE_IMG_GIF.
            val type = if (originUri?.toString()?.endsWith(".gif", true) == true || isGif) {
                TYPE_IMG_GIF
            } else if (isMotionPhoto) {
                TYPE_IMG_MOTION
            } else {
                TYPE_IMG_NORMAL
            }
            return generateLocalAttachment(
                type,
                attachId,
                displayUri,
                originUri,
                sourceWidth,
                sourceHeight
            )
        }

        fun generateLocalAttachmentForVideo(
            attachId: Long?,
            displayUri: Uri?,
            originUri: Uri?,
            sourceWidth: Int,
            sourceHeight: Int
        ): LocalAttachmentInfo {
            val type = TYPE_VIDEO_NORMAL
            return generateLocalAttachment(
                type,
                attachId,
                displayUri,
                originUri,
                sourceWidth,
                sourceHeight
            )
        }


        /**
         * Both Uris are parsed from the same url, so links built from equal strings are equal. A
         * null url gives Uri.EMPTY for both, and the id and size are 0.
         */
        fun generateLocalAttachmentForVideoLink(url: String?): LocalAttachmentInfo {
            return generateLocalAttachment(
                TYPE_VIDEO_LINK,
                0,
                if (url != null) Uri.parse(url) else null,
                if (url != null) Uri.parse(url) else null,
                0,
                0,
            )
        }

    }
}

/**
 * isImageMotionPhoto must be tested first because isImage is also true for motion photos. Motion
 * photos map to 5, other images to 1 and both video kinds to 2. The DTO gets displayUri as a
 * string and null as its second argument.
 */
fun LocalAttachmentInfo.convertAttachmentInfoDTO() =
    AttachmentInfoDTO(
        attachId,
        null,
        if (isImageMotionPhoto()) 5 else if (isImage()) 1 else 2,
        this.displayUri.toString(),
        this.sourceWidth,
        this.sourceHeight
    )

fun LocalAttachmentInfo.convertToAttachmentUiMode() =
    AttachmentUiModel.generateCommonAttachment(this)

/** The same, called with the info as argument. */
@JvmName("convertToAttachmentUiModeOf")
fun convertToAttachmentUiMode(localAttachmentInfo: LocalAttachmentInfo) = localAttachmentInfo.convertToAttachmentUiMode()
