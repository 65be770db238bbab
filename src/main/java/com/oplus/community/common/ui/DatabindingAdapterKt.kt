@file:JvmName("DatabindingAdapterKt")

package com.oplus.community.common.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.oplus.community.common.entity.LiteUser
import com.oplus.community.common.entity.SlimUserInfo
import com.oplus.community.common.entity.ThreadsSortBean
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.ui.utils.GalleryUtils
import com.oplus.community.common.ui.utils.RouterUtils
import com.oplus.community.common.ui.view.VideoPlayerView
import com.oplus.community.common.ui.widget.SquareNineView
import com.oplus.community.common.utils.getActivity
import com.oplus.community.common.utils.viewUserProfile
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.CircleArticle

/**
 * Binding adapter to configure a VideoPlayerView to handle video attachments from moments.
 * It selects the first video attachment and sets up the player.
 *
 * @param attachments List of AttachmentInfoDTO to display.
 * @param owner The lifecycle owner the player is bound to.
 */
@BindingAdapter("bindAttachments", "lifecycleOwner", requireAll = true)
fun VideoPlayerView.bindMomentVideo(attachments: List<AttachmentInfoDTO>?, owner: LifecycleOwner) {

    // A null or empty list hides the player without touching it, so a recycled view never keeps a
    // stale video.
    if (!attachments.isNullOrEmpty()) {

        // Only the first video attachment is played; any further videos and all images in the list
        // are ignored here.
        val attachment = attachments.firstOrNull {
            it.isVideo()
        }

        // A list that holds no video also hides the player, even though it is not empty.
        this.isVisible = attachment != null

        if (attachment != null) {
            this.setupViaExo(
                attachment.videoUrl,
                attachment.snapshot,
                null,
                owner
            )
        }
    } else {
        this.isVisible = false
    }
}

/**
 * Binds a click listener on the person name jump to corresponding person's profile screen
 */
@BindingAdapter(value = ["onNameClick", "preview"], requireAll = false)
fun TextView.onNameClick(userInfo: UserInfo?, preview: Boolean?) {
    // In preview mode the name is not clickable, and a null user leaves any listener set by an
    // earlier binding in place.
    if (userInfo != null && preview != true) {
        setOnClickListener {
            val user = userInfo
            // Tapping your own name opens the owner profile screen instead of the public profile
            // view.
            if (LiteUser.isMe(user.id)) {
                RouterUtils.jumpToOwnerProfile(this.context)
            } else {
                this.context.viewUserProfile(user.id, null, null)
            }
        }
    }
}

/**
 * [onNameClick] binding adapter extension for [SlimUserInfo]
 */
@BindingAdapter("onNameClick")
fun TextView.onNameClick(userInfo: SlimUserInfo?) {
    // A null user returns early, so a listener from a previous binding stays attached.
    userInfo ?: return
    setOnClickListener {
        if (LiteUser.isMe(userInfo.id)) {
            RouterUtils.jumpToOwnerProfile(this.context)
        } else {
            this.context.viewUserProfile(userInfo.id, null, null)
        }
    }
}

/**
 * Binding adapter to configure a VideoPlayerView to handle a single video attachment DTO.
 *
 * @param attachmentDto The video attachment DTO to configure.
 */
@BindingAdapter("bindAttachment", "lifecycleOwner", requireAll = true)
fun VideoPlayerView.bindMomentVideo(attachmentDto: AttachmentInfoDTO?, owner: LifecycleOwner) {
    if (attachmentDto == null) {
        this.isVisible = false
    } else {
        // Visibility follows the attachment type, but the player is set up even when the
        // attachment is not a video.
        this.isVisible = attachmentDto.isVideo()
        setupViaExo(
            attachmentDto.videoUrl,
            attachmentDto.snapshot,
            null,
            owner,
        )
    }
}

/**
 * Binding adapter to display and handle clicks on a set of image attachments in a [SquareNineView].
 * Opens the selected image in the gallery.
 *
 * @param attachments The list of attachment DTOs to display.
 * @param circleArticle Optional article info for navigation tracking.
 */
@BindingAdapter("bindAttachments", "circleArticle", requireAll = true)
fun SquareNineView.bindMomentImages(
    attachments: List<AttachmentInfoDTO>?,
    circleArticle: CircleArticle?,
) {
    // The grid is shown when at least one attachment is an image.
    val imgVisible = attachments?.firstOrNull { it.isImg() } != null
    isVisible = imgVisible
    if (imgVisible) {
        // The full attachment list is passed on, not just the images, so mixed lists reach the
        // grid unchanged.
        setImageResources(attachments ?: listOf())
        // Clicks on a preview article are ignored, so the gallery never opens from a preview.
        setOnImageClickListener { index, _ ->
            if (circleArticle?.isPreviewArticle == true) return@setOnImageClickListener

            // Nothing opens when the context cannot be resolved to an activity.
            this.context?.getActivity()?.let {
                GalleryUtils.openGallery(
                    it,
                    getChildAt(index),
                    attachments,
                    circleArticle,
                    "Post_PostDetails",
                    index,
                    6
                )
            }
        }
    }
}

/**
 * Binding adapter to handle the 'selected' state of an ImageView based on [ThreadsSortBean].
 *
 * @param sortBean The sort bean containing the expansion state.
 */
@BindingAdapter("handleArrowState")
fun ImageView.handleArrowState(sortBean: ThreadsSortBean?) {
    // A null sort bean counts as not expanded, which leaves the arrow unselected.
    this.isSelected = sortBean?.isExpandUp ?: false
}
