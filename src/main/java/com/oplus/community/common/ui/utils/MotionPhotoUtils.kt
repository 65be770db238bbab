package com.oplus.community.common.ui.utils

import android.view.View
import com.google.android.material.badge.BadgeDrawable
import com.oplus.community.model.entity.AttachmentInfoDTO

object MotionPhotoUtils {
    /**
     * Attach [motionPhotoDrawable] to the overlay of [anchor].
     */
    fun attachMotionPhotoFlag(
        motionPhotoDrawable: BadgeDrawable,
        anchor: View,
    ) {
        // The drawable is added on each call; callers should detach or clear before re-attaching
        // to avoid duplicates.
        anchor.overlay.add(motionPhotoDrawable)
    }

    /**
     * Clear everything in the overlay of [anchor], including motion photo flags
     */
    fun clearMotionPhotoFlag(anchor: View) {
        // This removes every overlay drawable on the view, not only motion photo badges.
        anchor.overlay.clear()
    }

    fun detachMotionPhotoFlag(
        motionPhotoDrawable: BadgeDrawable?,
        anchor: View,
    ) {
        // A null drawable means nothing was attached, so there is nothing to remove.
        motionPhotoDrawable ?: return
        anchor.overlay.remove(motionPhotoDrawable)
    }

    /**
     * Determine AttachmentInfoDTO if is a motion photo
     *
     * @param attachmentInfoDTO The source for determine
     * @return `true` if it is a motion photo, `false` otherwise.
     */
    fun isMotionPhoto(attachmentInfoDTO: AttachmentInfoDTO?): Boolean {
        // A null attachment or a null flag both count as not a motion photo.
        return attachmentInfoDTO?.isMotionPhotoImage() == true
    }
}
