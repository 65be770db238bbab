/*
 * Stacks two full-size image views in a FrameLayout, with the avatar below and the decoration
 * frame drawn above because it is added later. Both views are loaded through Glide from a user
 * object, and the LiteUser binding also sets or removes the tap that opens the profile.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.oplus.community.common.entity.LiteUser
import com.oplus.community.common.entity.SlimUserInfo
import com.oplus.community.common.utils.viewUserProfile
import com.oplus.community.resources.R

/**
 * A user's round avatar with the frame of the user's decoration over it.
 */
class AvatarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private val frameView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun bindTo(user: SlimUserInfo?) {
        // A null frame clears any frame from an earlier binding; this overload leaves any click
        // listener as it was.
        loadAvatar(user?.avatar, null)
    }

    /**
     * Shows the user's avatar and frame; a tap opens the user's profile page, except in a preview.
     */
    fun bindTo(user: LiteUser?, referer: String, entryName: String, isPreview: Boolean?) {
        loadAvatar(user?.avatar?.middle, user?.userDecoration?.avatarFrame)
        if (user == null || isPreview == true) {
            // Both are reset because setOnClickListener alone leaves the view clickable.
            setOnClickListener(null)
            isClickable = false
            return
        }
        setOnClickListener { context.viewUserProfile(user.id, referer, entryName) }
    }

    private fun loadAvatar(url: String?, frameUrl: String?) {
        Glide.with(avatarView).load(url)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.bg_default_image_place_holder)
            .into(avatarView)
        // Clearing cancels any pending frame load and empties the view, so a view that is bound
        // again shows no stale frame.
        if (frameUrl.isNullOrEmpty()) {
            Glide.with(frameView).clear(frameView)
        } else {
            Glide.with(frameView).load(frameUrl).into(frameView)
        }
    }
}
