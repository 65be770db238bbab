/*
 * Makes CommunityBigImageView usable as an IMotionPhotoImage by returning itself as the view,
 * while setting a drawable does nothing and getDrawable returns null, so image content stays with
 * the big image view base.
 */
package com.oplus.microfiche.internal.motion

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.oplus.community.motion.view.view.IMotionPhotoImage
import com.oplus.microfiche.ui.CommunityBigImageView

/**
 * 代理了big motion image view
 */
internal class BigMotionPhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CommunityBigImageView(context, attrs, defStyleAttr), IMotionPhotoImage {

    override fun getView(): View {
        return this
    }

    override fun setImageDrawable(drawable: Drawable?) {
        //do nothing
    }

    override fun getDrawable(): Drawable? {
        return null
    }
}
