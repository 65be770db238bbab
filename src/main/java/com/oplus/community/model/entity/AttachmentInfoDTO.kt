/*
 * Describes a media attachment (image, video, sticker or motion photo) that is read from JSON
 * through Gson names and stored through Room columns, and works out which URL to load for it.
 * getUrl turns a requested view size into a server-side scaled image URL. It snaps the width to
 * the gears set by overrideWidthGears and caps the pixel count with cloudServiceLimit, while local
 * file or content URIs are returned unchanged. Thumbnail URLs are computed lazily by initThumbnail
 * from the screen size and cached in non-parcelled fields, and the first call to hasThumbnail or
 * getThumbnail fills them. videoUrl picks a transcoded variant by network type, and the trailing
 * extension functions turn the attachment into upload bodies, result records and UI models.
 */
package com.oplus.community.model.entity

import android.content.ContentResolver
import android.net.Uri
import android.os.Parcelable
import android.util.Size
import androidx.room.ColumnInfo
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.AttachmentBody
import com.oplus.community.common.entity.KnownSizeImage
import com.oplus.community.common.utils.NetworkStateManager
import com.oplus.community.common.utils.getImageScaleUrl
import com.oplus.community.common.utils.getImageScaleWebPUrl
import com.oplus.community.common.utils.getScreenHeight
import com.oplus.community.common.utils.getScreenWidth
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.ocs.ImageResult
import com.oplus.community.model.entity.ocs.VideoResult
import com.oplus.community.model.entity.util.getPreferredVideo
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The type codes are listed in the companion. attachId defaults to -1, and convertToAttachmentBody
 * treats both null and -1 as having no server id. transcodeInfos and motionPhotoInfo are
 * Room-ignored, so they exist only on objects built from JSON or in code.
 */
@Parcelize
data class AttachmentInfoDTO constructor(

    @field:SerializedName("id")
    @field:ColumnInfo(name = "id")
    var attachId: Long? = -1,

    @field:SerializedName("filename")
    @field:ColumnInfo(name = "filename")
    var filename: String? = null,

    /**
     * 1 表示 图片；2 表示 视频；
     * 3 表示 外部贴图
     * 4 表示 自有表情包
     * 5 表示 动态照片
     */
    @field:SerializedName("type")
    @field:ColumnInfo(name = "type")
    var type: Int,

    @field:SerializedName("url")
    @field:ColumnInfo(name = "url")
    var url: String? = null,

    @field:SerializedName("width")
    @field:ColumnInfo(name = "width")
    var sourceWidth: Int,

    @field:SerializedName("height")
    @field:ColumnInfo(name = "height")
    var sourceHeight: Int,

    @field:SerializedName("snapshot")
    @field:ColumnInfo(name = "snapshot")
    var snapshot: String? = null,

    @field:SerializedName("filesize")
    @field:ColumnInfo(name = "filesize")
    var fileSize: Long? = 0,

    @Ignore
    @field:SerializedName("transcodeInfo")
    val transcodeInfos: List<TranscodeInfo>? = null,

    @Ignore
    @field:SerializedName("oliveInfo")
    val motionPhotoInfo: MotionPhotoInfo? = null

) : Parcelable, KnownSizeImage {
    /**
     * Exposes the source dimensions to KnownSizeImage; the value is derived, so it is kept out of
     * the parcel.
     */
    @IgnoredOnParcel
    override val iWidth: Int get() = sourceWidth

    @IgnoredOnParcel
    override val iHeight: Int get() = sourceHeight

    @IgnoredOnParcel
    override val iUri: String? get() = url
    override val isMotionPhoto: Boolean get() = isMotionPhotoImage()

    /**
     * Stickers (3, 4) and motion photos (5) count as images. Any code other than 1 to 5 is neither
     * an image nor a video, yet the converters below treat every non-image as a video.
     */
    fun isImg() = TYPE_IMG == type || TYPE_MOTION_PHOTO == type || isSticker()
    fun isVideo() = TYPE_VIDEO == type

    val localUri: Uri?
        get() = if (isLocalUri()) {
            url?.let { Uri.parse(it) }
        } else null

    /**
     * A type-1 image also counts as a motion photo when the server sent oliveInfo.
     */
    fun isMotionPhotoImage(): Boolean = isImg() && (TYPE_MOTION_PHOTO == type || motionPhotoInfo != null)

    fun isLocalUri(): Boolean =
        url.let {
            if (it.isNullOrEmpty()) return false
            try {
                Uri.parse(it)?.let { uri -> uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == ContentResolver.SCHEME_CONTENT } ?: false
            } catch (e: Exception) {
                LogUtils.e("", "error")
                it.startsWith("file://")
            }
        }

    fun isSticker() = TYPE_STICKER_EXTERNAL == type || TYPE_STICKER_SELF == type

    /**
     * Returns this so the call can be chained. Local URIs always clear the gears because getUrl
     * never scales them. Passing null or an empty array turns snapping off.
     */
    @JvmOverloads
    fun overrideWidthGears(gears: IntArray? = WIDTH_GEARS): AttachmentInfoDTO {
        if (isLocalUri()) {
            mWidthGears = null
            return this
        }
        mWidthGears = gears
        return this
    }

    /**
     * The setter sorts the given array in place, so the caller's array itself ends up ascending.
     */
    @IgnoredOnParcel
    private var mWidthGears: IntArray? = null
        set(value) {
            // 空数组视为不分档，其余按升序排列
            field = value?.takeIf { it.isNotEmpty() }?.also { it.sort() }
        }

    /**
     * Picks the smallest gear at or above the target, or else the largest gear, or else the target
     * itself. With WIDTH_GEARS: 600 → 720, 2000 → 1920; with no gears, 600 stays 600.
     */
    private fun alignToGears(target: Int, gears: IntArray?): Int {
        return gears?.firstOrNull { it >= target }
            ?: gears?.lastOrNull()
            ?: target
    }

    /**
     * When the area is above CLOUD_SERVICE_LIMIT, each side is divided by area/limit. Example:
     * 4000×4000 = 16,000,000, ratio ≈ 1.085, giving 3686×3686.
     */
    private fun cloudServiceLimit(desWidth: Int, desHeight: Int): Size {
        return if ((desWidth * desHeight).toFloat() > CLOUD_SERVICE_LIMIT) {
            val scaleRatio = desWidth * desHeight / CLOUD_SERVICE_LIMIT
            Size((desWidth / scaleRatio).toInt(), (desHeight / scaleRatio).toInt())
        } else {
            Size(desWidth, desHeight)
        }
    }

    /**
     * A null url or a zero source dimension skips scaling and returns url.toString(). The same
     * happens when the scale helper returns null.
     */
    fun getUrl(width: Int, height: Int): String {
        // 非网络图片, 直接返回原始 url
        if (isLocalUri()) return url ?: ""
        // 网络图片, 再拼接后缀
        url?.takeIf { sourceWidth != 0 && sourceHeight != 0 }?.let { url ->

            val scaleFactor = if (width.toFloat() / height > sourceWidth.toFloat() / sourceHeight) {
                width.toFloat() / sourceWidth
            } else {
                height.toFloat() / sourceHeight
            } * SR_SCALING

            // The cap keeps the requested width from going above the source width.
            val alignWidth = alignToGears((sourceWidth * scaleFactor).toInt(), mWidthGears)
                .coerceAtMost(sourceWidth)
            val alignHeight = (sourceHeight * alignWidth / sourceWidth.toFloat()).toInt()

            val targetSize = cloudServiceLimit(alignWidth, alignHeight)

            // Only a result at the full source width asks for the original as WebP without a size.
            val resultUrl = if (targetSize.width == sourceWidth) {
                url.getImageScaleWebPUrl(null) //查看原图
            } else {
                url.getImageScaleUrl(targetSize.width, targetSize.height)
            }
            resultUrl?.let { return it }
        }
        return url.toString()
    }

    /**
     * Ignores the size and always returns the single url.
     */
    fun getAlternateUrls(width: Int, height: Int): List<String> {
        return listOf(url.toString())
    }

    /**
     * True only when initThumbnail produced a medium URL that differs from url, meaning a scaled
     * one. initThumbnail always leaves mediumImageUrl non-null, so it runs once.
     */
    fun hasThumbnail(): Boolean {
        if (mediumImageUrl == null) {
            initThumbnail()
        }
        return mediumImageUrl.isNullOrEmpty().not() && mediumImageUrl != url
    }

    /**
     * With no size given, returns the medium URL. A width or height below the small size gets the
     * small URL, and anything else gets the medium URL. An empty cached URL always falls back to
     * url.
     */
    fun getThumbnail(width: Int = 0, height: Int = 0): String? {
        if (smallImageUrl == null || mediumImageUrl == null) {
            initThumbnail()
        }
        return if (width == 0 && height == 0) {
            if (!mediumImageUrl.isNullOrEmpty()) {
                mediumImageUrl
            } else {
                url
            }
        } else {
            // smallSize is set on every path of initThumbnail, so the assertion holds after the
            // call above.
            if ((width != 0 && width < smallSize!!.width) || (height != 0 && height < smallSize!!.height)) {
                if (!smallImageUrl.isNullOrEmpty()) {
                    smallImageUrl
                } else {
                    url
                }
            } else {
                if (!mediumImageUrl.isNullOrEmpty()) {
                    mediumImageUrl
                } else {
                    url
                }
            }
        }
    }

    /**
     * The cached thumbnail state is left out of the parcel, so an unparcelled copy recomputes it
     * on first use.
     */
    @IgnoredOnParcel
    private var smallImageUrl: String? = null

    @IgnoredOnParcel
    private var mediumImageUrl: String? = null

    @IgnoredOnParcel
    @Transient
    private var smallSize: Size? = null

    @IgnoredOnParcel
    @Transient
    private var mediumSize: Size? = null

    /**
     * An image within 200 px of the screen on both axes, or smaller than the screen on both, keeps
     * its full size as medium and gets one third of it as small. Otherwise it is fitted to the
     * screen by the larger ratio and capped by the cloud limit, and small is a third of that.
     * Example: 3000×6000 on a 1080×2400 screen gives a scale of 2.78, medium 1080×2160 and small
     * 360×720.
     */
    private fun initThumbnail() {
        val imageWidth: Int
        val imageHeight: Int

        val screenWidth = BaseApp.instance.realApplication.getScreenWidth()
        val screenHeight = BaseApp.instance.realApplication.getScreenHeight()

        val heightKEY: Int = Math.abs(screenHeight - sourceHeight)
        if (heightKEY < 200 && Math.abs(screenWidth - sourceWidth) < 200) { // 图像长宽与屏幕长宽接近时
            imageWidth = (sourceWidth / SMALL_SCALE).roundToInt()
            imageHeight = (sourceHeight / SMALL_SCALE).roundToInt()
            smallSize = Size(imageWidth, imageHeight)
        } else {
            val heightScale = sourceHeight.toFloat() / screenHeight.toFloat()
            val widthScale = sourceWidth.toFloat() / screenWidth.toFloat()
            if (heightScale < 1.0f && widthScale < 1.0f) { // 图像尺寸都小于屏幕尺寸时
                imageWidth = (sourceWidth / SMALL_SCALE).roundToInt()
                imageHeight = (sourceHeight / SMALL_SCALE).roundToInt()
                smallSize = Size(imageWidth, imageHeight)
            } else { // 按照图像屏幕尺寸比例较大的来缩放图像
                val scale: Float = max(heightScale, widthScale)
                imageWidth = (sourceWidth.toFloat() / scale).roundToInt()
                imageHeight = (sourceHeight.toFloat() / scale).roundToInt()

                mediumSize = cloudServiceLimit(imageWidth, imageHeight)
                val tumbnailWidth = (mediumSize!!.width / SMALL_SCALE).toInt()
                val tumbnailHeight = (mediumSize!!.height / SMALL_SCALE).toInt()
                smallSize = Size(tumbnailWidth, tumbnailHeight)
            }
        }

        // mediumSize is still null only in the first two cases, where the original url serves as
        // the medium image.
        if (mediumSize == null) {
            mediumSize = Size(sourceWidth, sourceHeight)
            mediumImageUrl = url ?: ""
        } else {
            mediumImageUrl = url.getImageScaleUrl(mediumSize!!.width, mediumSize!!.height) ?: ""
        }

        smallImageUrl = url.getImageScaleUrl(smallSize!!.width, smallSize!!.height) ?: ""
    }

    /**
     * Keeps only transcodes whose transType parses as an integer. Wi-Fi prefers getPreferredVideo
     * and then the highest transType, cellular takes the lowest, and other networks take the
     * preferred one. Any null outcome, including no transcodes at all, falls back to url through
     * the outer elvis.
     */
    val videoUrl: String? get() {
        return transcodeInfos?.filter { transcodeInfo ->
            transcodeInfo.transType.toIntOrNull() != null
        }?.let { transcodeInfoList ->
            when {
                NetworkStateManager.isWifi -> {
                    transcodeInfoList.getPreferredVideo()?.url ?: transcodeInfoList.maxByOrNull { it.transType.toInt() }?.url
                }

                NetworkStateManager.isCellular -> {
                    transcodeInfoList.minByOrNull { it.transType.toInt() }?.url
                }

                else -> {
                    transcodeInfoList.getPreferredVideo()?.url
                        ?: url // 如果首选视频为空，则使用原始 URL
                }
            }
        } ?: url
    }

    companion object {
        const val TYPE_IMG = 1 // 图片
        const val TYPE_VIDEO = 2 // 视频
        const val TYPE_STICKER_EXTERNAL = 3// 外部贴图
        const val TYPE_STICKER_SELF = 4// 自有表情包
        const val TYPE_MOTION_PHOTO = 5
        /**
         * Ascending width steps used by default in overrideWidthGears.
         */
        val WIDTH_GEARS = intArrayOf(388, 447, 583, 720, 1080, 1440, 1920)
        private const val SR_SCALING = 1.0f
        /**
         * 14,745,600 pixels, the area threshold in cloudServiceLimit.
         */
        private const val CLOUD_SERVICE_LIMIT = 12288f * 1200f
        /**
         * Divisor from the medium or source size down to the small thumbnail size.
         */
        const val SMALL_SCALE = 3f

        /**
         * The zero dimensions make getUrl return the url without scaling.
         */
        @JvmStatic
        fun generateAttachmentImageForUrl(url: String, isMotionPhoto: Boolean): AttachmentInfoDTO {
            return AttachmentInfoDTO(
                type = if (isMotionPhoto) TYPE_MOTION_PHOTO else TYPE_IMG,
                url = url,
                sourceWidth = 0,
                sourceHeight = 0
            )
        }

        @JvmStatic
        fun generateAttachmentVideoForUrl(url: String): AttachmentInfoDTO {
            return AttachmentInfoDTO(
                type = TYPE_VIDEO,
                url = url,
                sourceWidth = 0,
                sourceHeight = 0
            )
        }

        /**
         * Null url yields null; otherwise the dimensions are fixed rather than read from the
         * image.
         */
        @JvmStatic
        fun circleImage(url: String?): AttachmentInfoDTO? {
            return url?.let {
                AttachmentInfoDTO(
                    type = TYPE_IMG,
                    url = it,
                    sourceWidth = 1536,
                    sourceHeight = 922
                )
            }
        }
    }
}


/**
 * Keeps the aspect ratio and returns sourceHeight exactly when the widths match. Example: source
 * 1080×720 with desWidth 540 gives 360.
 */
fun AttachmentInfoDTO.getDesHeight(desWidth: Int): Int {
    return if (desWidth == sourceWidth)sourceHeight else (desWidth / sourceWidth.toFloat() * sourceHeight).toInt()
}

/**
 * Only an attachment with a server id produces a body, and every non-image is sent as a video
 * body.
 */
fun AttachmentInfoDTO.convertToAttachmentBody(): AttachmentBody? {
    return if (this.attachId != null && this.attachId != -1L) {
        if (this.isImg()) {
            AttachmentBody.generateImageBody(this.attachId!!)
        } else {
            AttachmentBody.generateVideoBody(this.attachId!!)
        }
    } else {
        null
    }
}

/**
 * The image or video result is filled in before convertToEndUploadState is called on the model.
 */
fun AttachmentInfoDTO.convertToAttachmentUiModel(): AttachmentUiModel {
    return AttachmentUiModel(
        localAttachmentInfo = if (this.isImg()) this.convertToLocalImageAttachment() else this.convertToLocalVideoAttachment(),
        netAttachmentInfo = this
    ).apply {
        if (this@convertToAttachmentUiModel.isImg()) {
            imageResult = this@convertToAttachmentUiModel.convertToImageResult()
        } else {
            videoResult = this@convertToAttachmentUiModel.convertToVideoResult()
        }
        convertToEndUploadState()
    }
}

/**
 * Missing fields fall back to an empty url, the current time in milliseconds as filename, size 0
 * and id -1.
 */
fun AttachmentInfoDTO.convertToImageResult(): ImageResult {
    val attachId = this.attachId ?: -1L
    return ImageResult(
        url = this.url ?: "",
        fileName = this.filename ?: System.currentTimeMillis().toString(),
        fileSize = this.fileSize ?: 0L,
        imgWidth = this.sourceWidth,
        imgHeight = this.sourceHeight,
        attachId = attachId
    )
}

/**
 * Display and origin URIs are both parsed from the same url.
 */
fun AttachmentInfoDTO.convertToLocalImageAttachment(): LocalAttachmentInfo {
    return LocalAttachmentInfo.generateLocalAttachmentForImage(
        attachId = this.attachId,
        displayUri = this.url?.let { Uri.parse(this.url) },
        originUri = this.url?.let { Uri.parse(this.url) },
        sourceWidth = this.sourceWidth,
        sourceHeight = this.sourceHeight,
        isMotionPhoto = this.isMotionPhotoImage(),
    )
}

fun AttachmentInfoDTO.convertToLocalVideoAttachment(): LocalAttachmentInfo {
    return LocalAttachmentInfo.generateLocalAttachmentForVideo(
        attachId = this.attachId,
        displayUri = this.url?.let { Uri.parse(this.url) },
        originUri = this.url?.let { Uri.parse(this.url) },
        sourceWidth = this.sourceWidth,
        sourceHeight = this.sourceHeight
    )
}

/**
 * Uses the same fallbacks as convertToImageResult.
 */
fun AttachmentInfoDTO.convertToVideoResult(): VideoResult {
    val attachId = this.attachId ?: -1L
    return VideoResult(
        url = this.url ?: "",
        fileName = this.filename ?: System.currentTimeMillis().toString(),
        fileSize = this.fileSize ?: 0L,
        attachId = attachId,
        videoWidth = this.sourceWidth,
        videoHeight = this.sourceHeight
    )
}
