/*
 * Helps the comment editing flow: two methods assemble analytics parameters from an article plus a
 * screen name and post id, and initImagePickerHandler installs an attachment handler on the shared
 * view model. That handler opens a gallery for a single comment image and fetches the article from
 * the supplied getter only when the image is tapped.
 */
package com.oplus.community.threads.details.helper

import android.app.Activity
import android.view.View
import com.oplus.community.common.ui.utils.GalleryUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentPickerHandler
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.util.generateOtherParams
import com.oplus.community.threads.common.SDKCommonViewModel

object EditCommentHelper {
    fun logEditThreadPostEditSendSuccessEvent(isEdit: Boolean, circleArticle: CircleArticle?, postId: Long?) {
        // New posts stop here, so only edits get parameters.
        if (!isEdit) return
        val otherParams = circleArticle.generateOtherParams()
        with(otherParams) {
            add("screen_name" to "Circle_ArticleDetails")
            add("post_id" to postId)
        }
    }

    fun logEditThreadPostEvent(isThreadDetails: Boolean, circleArticle: CircleArticle?, postId: Long?) {
        val otherParams = circleArticle.generateOtherParams()
        with(otherParams) {
            // The screen name depends on where the edit started, either the thread details screen
            // or the comments details screen.
            add("screen_name" to if (isThreadDetails) "Circle_ArticleDetails" else "Post_CommentsDetails")
            add("post_id" to postId)
        }
    }

    fun initImagePickerHandler(
        activity: Activity, getThreadDetails: (() -> CircleArticle?)?, sharedElement: View,
        commonViewModel: SDKCommonViewModel
    ) {
        // Replaces any handler already set on this view model, and later image taps use the
        // activity and shared element captured here.
        commonViewModel.attachmentPickerHandler = object : AttachmentPickerHandler {
            override fun onAttachmentAdded(isUploadAgain: Boolean, attachment: AttachmentUiModel) {
            }

            override fun onViewCommentImage(attachmentUiModel: AttachmentUiModel) {
                GalleryUtils.openGallery(
                    context = activity,
                    sharedElement = sharedElement,
                    images = mutableListOf<AttachmentInfoDTO>().apply {
                        // Prefers the uploaded network attachment; an image that exists only
                        // locally is wrapped from its display URI and keeps its motion-photo flag.
                        // currentIndex is 0 because the list holds exactly one image.
                        add(
                            attachmentUiModel.netAttachmentInfo ?: AttachmentInfoDTO.generateAttachmentImageForUrl(
                                attachmentUiModel.localAttachmentInfo.displayUri.toString(),
                                attachmentUiModel.isLocalImageMotionPhoto()
                            )
                        )
                    },
                    article = getThreadDetails?.invoke(),
                    screenName = "Post_PostDetails",
                    currentIndex = 0,
                    features = 6,
                    requestCode = 200
                )
            }
        }
    }

}
