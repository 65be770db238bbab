package com.oplus.community.model.entity

import android.net.Uri
import android.os.Parcelable
import com.oplus.community.model.entity.ocs.ImageResult
import com.oplus.community.model.entity.ocs.VideoResult
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, including the private upload state and flags, so
 * they survive being passed through a Parcel.
 */
@Parcelize
/**
 * The UI model of an attachment.
 *
 * @param localAttachmentInfo The basic information of the attachment.
 * @param netAttachmentInfo The data object of a published attachment in the network.
 * @param imageResult The result after an image is uploaded to the OCS network.
 * @param videoResult The result after a video is uploaded to the OCS network.
 * @param uploadProgressForAttachment The upload progress of the attachment.
 * @param currentUploadState The current upload state of the attachment.
 * @param hasNeedManualUploadAttachment Indicates whether the attachment needs to be uploaded manually.
 * @param hasHideDirectImageScale Indicates whether to hide the overlay layer requiring scaling after the attachment is uploaded.
 * @param specialFlag The special flag of the attachment.
 */
data class AttachmentUiModel(
    var localAttachmentInfo: LocalAttachmentInfo,
    var netAttachmentInfo: AttachmentInfoDTO? = null,
    var imageResult: ImageResult? = null,
    var videoResult: VideoResult? = null,
    var uploadProgressForAttachment: Double = 0.0,
    private var currentUploadState: Int = STATE_UPLOAD_ATTACHMENT_NONE,
    private var hasNeedManualUploadAttachment: Boolean = false,
    private var hasHideDirectImageScale: Boolean = false,
    var specialFlag: Int = -1
) : Parcelable {
    fun isStartUploadAttachment(): Boolean = currentUploadState == STATE_UPLOAD_ATTACHMENT_START

    private fun isEndUploadAttachment(): Boolean = currentUploadState == STATE_UPLOAD_ATTACHMENT_END

    fun isCancelUploadAttachment(): Boolean = currentUploadState == STATE_UPLOAD_ATTACHMENT_CANCEL

    private fun isNoneUploadAttachmentState(): Boolean = currentUploadState == STATE_UPLOAD_ATTACHMENT_NONE

    /**
     * Whether an attachment can be uploaded.
     *
     * @return true if the attachment can be uploaded; false otherwise.
     */
    fun hasCanUploadAttachment(): Boolean = !hasNeedManualUploadAttachment && !isStartUploadAttachment() && !hasUploadSuccessForAttachment()

    /**
     * Whether the layer of the attachment can display a progress view.
     *
     * @return true if the layer of the attachment can display a progress view.
     */
    fun hasDisplayProgressFlag(): Boolean {
        return isStartUploadAttachment() && !hasUploadSuccessForAttachment()
    }

    /**
     * Whether the layer of the attachment can display a refresh view.
     *
     * @return true if the layer of the attachment can display a refresh view; false otherwise.
     */
    fun hasDisplayRefreshFlag(): Boolean {
        // Refresh is offered when the upload ended without any result, i.e. a failed upload; a
        // cancelled one stays in CANCEL and shows no refresh.
        return isEndUploadAttachment() && !hasUploadSuccessForAttachment()
    }

    /**
     * Whether the layer of the attachment can display a mask layer.
     *
     * @return true if the layer of the attachment can display a mask layer; false otherwise.
     */
    fun hasDisplayMaskLayerFlag(): Boolean {
        return !hasUploadSuccessForAttachment()
    }

    /**
     * Whether the image in the layer of the attachment can be scaled.
     *
     * @return true if the image in the layer of the attachment can be scaled; false otherwise.
     */
    fun hasDisplayImageScaleFlag(): Boolean {
        // Needs the END state as well as a result, so a video link in NONE state never shows the
        // scale layer.
        return !hasHideDirectImageScale && isEndUploadAttachment() && hasUploadSuccessForAttachment()
    }

    /**
     * Converts the progress of the attachment.
     *
     * @return The progress of the attachment.
     */
    fun getUploadProgressValue(): Int {
        // A progress of exactly 0.0 reports 5 instead of 0, so a freshly started upload shows a
        // small visible bar; otherwise the fraction is scaled, e.g. 0.42 gives 42 and 1.0 gives
        // 100.
        if (uploadProgressForAttachment == 0.0) return 5
        // toInt truncates toward zero, so 0.999 gives 99, not 100.
        return (uploadProgressForAttachment * 100).toInt()
    }

    /**
     * Resets the progress of the attachment.
     */
    fun resetUploadProgressValue() {
        uploadProgressForAttachment = 0.0
    }

    /**
     * Indicates that the upload state of the attachment to be uploaded.
     */
    fun convertToStartUploadState() {
        currentUploadState = STATE_UPLOAD_ATTACHMENT_START
    }

    /**
     * Indicates that the upload state of the attachment has been completed.
     */
    fun convertToEndUploadState() {
        // Cancel is sticky against a late completion: once cancelled, a finishing upload cannot
        // move the state to END; only convertToStartUploadState or resetStateData leave CANCEL.
        if (!isCancelUploadAttachment()) {
            currentUploadState = STATE_UPLOAD_ATTACHMENT_END
        }
    }

    /**
     * Indicates that the upload state of the attachment has been cancelled.
     */
    fun convertToCancelUploadState() {
        currentUploadState = STATE_UPLOAD_ATTACHMENT_CANCEL
    }

    /**
     * Indicates that the attachment needs to be uploaded manually.
     */
    fun convertManualUploadAttachmentFlag() {
        hasNeedManualUploadAttachment = true
    }

    /**
     * Indicates that the attachment no need to be uploaded manually.
     */
    fun resetManualUploadAttachmentFlag() {
        hasNeedManualUploadAttachment = false
    }

    /**
     * Resets the state data of the attachment.
     */
    fun resetStateData() {
        // Clears progress, state and both flags but keeps imageResult and videoResult, so an
        // uploaded attachment still reports success after a reset.
        uploadProgressForAttachment = 0.0
        currentUploadState = STATE_UPLOAD_ATTACHMENT_NONE
        resetManualUploadAttachmentFlag()
        resetHideDirectImageScaleFlag()
    }

    /**
     * Indicates that the overlay layer requiring scaling after the attachment is uploaded is hidden.
     */
    fun convertHideDirectImageScaleFlag() {
        hasHideDirectImageScale = true
    }

    /**
     * Resets the overlay layer requiring scaling after the attachment is uploaded to be displayed.
     */
    fun resetHideDirectImageScaleFlag() {
        hasHideDirectImageScale = false
    }

    /**
     * Whether the attachment holds an uploaded image (a poll option's picture).
     */
    val isAvailableImage: Boolean get() = imageResult != null

    /**
     * Whether the upload of the attachment is completed successfully.
     *
     * @return true if the upload of the attachment is completed successfully; false otherwise.
     */
    fun hasUploadSuccessForAttachment(): Boolean {
        // A video link counts as uploaded with no image or video result, so it never shows the
        // mask, progress or refresh layers.
        return (imageResult != null || videoResult != null) || localAttachmentInfo.isVideoLink()
    }

    /**
     * Whether the attachment is a GIF image on the local device.
     *
     * @return true if the attachment is a GIF image on the local device; false otherwise.
     */
    fun isLocalImageGif(): Boolean {
        return localAttachmentInfo.isImageGif()
    }

    /**
     * Whether the attachment is a motion photo on the local device.
     *
     * @return true if the attachment is a motion photo on the local device; false otherwise.
     */
    fun isLocalImageMotionPhoto(): Boolean = localAttachmentInfo.isImageMotionPhoto()

    /**
     * Whether the attachment is the same as another attachment.
     *
     * @param newAttachment The other attachment.
     * @return true if the attachment is the same as the `newAttachment`; false otherwise.
     */
    fun isSameAttachment(newAttachment: AttachmentUiModel): Boolean {
        // Compares only originUri; two placeholders built with a null URI count as the same
        // attachment.
        return localAttachmentInfo.originUri == newAttachment.localAttachmentInfo.originUri
    }

    /**
     * Whether the attachment is an image determined by the attachment ID or URL.
     *
     * @param attachId The attachment ID.
     * @param url The URL of the attachment.
     * @return true if the attachment is an image determined by the attachment ID or URL; false otherwise.
     */
    fun isSameImageByUrlOrId(attachId: Long?, url: String? = null): Boolean {
        return localAttachmentInfo.isSameImageByUrlOrId(attachId, url)
    }

    /**
     * Whether the attachment is a video determined by the attachment ID or URL.
     *
     * @param attachId The attachment ID.
     * @param url The URL of the attachment.
     * @return true if the attachment is a video determined by the attachment ID or URL; false otherwise.
     */
    fun isSameVideoByUrlOrId(attachId: Long?, url: String? = null): Boolean {
        return localAttachmentInfo.isVideoByUrlOrId(attachId, url)
    }

    /**
     * Modifies basic information about the attachment.
     *
     * @param newAttachment The new attachment object.
     */
    fun modifyLocalAttachmentInfo(newAttachment: AttachmentUiModel) {
        // Only the local info is replaced; since equality and hash follow it, the model may stop
        // matching its old entry in any set or map that holds it.
        localAttachmentInfo = newAttachment.localAttachmentInfo
    }

    /**
     * Consistent with equals: only localAttachmentInfo takes part, so upload state, progress and
     * results never change the hash, and a model keeps its slot in a hash set while it uploads.
     */
    override fun hashCode(): Int {
        return localAttachmentInfo.hashCode() * 31
    }

    /**
     * Two models with the same local info are equal even if one has finished uploading and the
     * other has not; data-class equality over all fields is replaced on purpose by this rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AttachmentUiModel) {
            return localAttachmentInfo == other.localAttachmentInfo
        }
        return false
    }

    /**
     * This class generates placeholder attachment objects or the general attachment objects.
     */
    companion object {
        private const val STATE_UPLOAD_ATTACHMENT_NONE = 0

        private const val STATE_UPLOAD_ATTACHMENT_START = 1

        private const val STATE_UPLOAD_ATTACHMENT_END = 2

        private const val STATE_UPLOAD_ATTACHMENT_CANCEL = 3

        /**
         * Creates a placeholder attachment object for an image.
         *
         * @param uri The URI of the attachment.
         * @return A placeholder attachment object for an image.
         */
        fun createPlaceHolderForImage(uri: Uri? = null): AttachmentUiModel {
            // Null names and zero size mark a placeholder; only the URI, which may itself be null,
            // is carried.
            val localAttachmentInfo = LocalAttachmentInfo.generateLocalAttachmentForImage(
                null,
                null,
                uri,
                0,
                0
            )

            return localAttachmentInfo.convertToAttachmentUiMode()
        }

        /**
         * Creates a placeholder attachment object for a video.
         *
         * @param uri The URI of the attachment.
         * @param width The width of the video attachment.
         * @param height The height of the video attachment.
         * @return A placeholder attachment object for a video.
         */
        fun createPlaceHolderForVideo(
            uri: Uri? = null,
            width: Int? = 0,
            height: Int? = 0
        ): AttachmentUiModel {
            val localAttachmentInfo = LocalAttachmentInfo.generateLocalAttachmentForVideo(
                null,
                null,
                uri,
                width ?: 0,
                height ?: 0
            )

            return localAttachmentInfo.convertToAttachmentUiMode()
        }

        /**
         * Creates a list of placeholder attachment object for the images.
         *
         * @param uris A list of URIs of the images.
         * @return A list of placeholder attachment object for the images.
         */
        fun createPlaceHoldersForImage(uris: List<Uri>): List<AttachmentUiModel> {
            val list = mutableListOf<AttachmentUiModel>()
            // An empty list yields an empty list.
            for (uri in uris) {
                list.add(createPlaceHolderForImage(uri))
            }

            return list
        }

        /**
         * Creates a list of placeholder attachment object for the videos.
         *
         * @param uris A list of URIs of the videos.
         * @return A list of placeholder attachment object for the videos.
         */
        fun createPlaceHoldersForVideo(uris: List<Uri>): List<AttachmentUiModel> {
            val list = mutableListOf<AttachmentUiModel>()
            for (uri in uris) {
                list.add(createPlaceHolderForVideo(uri))
            }

            return list
        }

        /**
         * Generates a general attachment object from the entity class of the attachment.
         *
         * @param localAttachmentInfo The entity class of the attachment.
         * @return A general attachment object generated from the entity class of the attachment.
         */
        fun generateCommonAttachment(localAttachmentInfo: LocalAttachmentInfo) =
            AttachmentUiModel(localAttachmentInfo = localAttachmentInfo)

    }
}
