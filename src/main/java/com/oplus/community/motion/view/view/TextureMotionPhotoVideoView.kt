package com.oplus.community.motion.view.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.oplus.community.motion.view.player.MotionPhotoPlayer
import com.oplus.community.motion.view.util.GLog

/**
 * TextureView variant that wraps its SurfaceTexture in a Surface kept until the texture is
 * destroyed and hands it to the player.
 */
class TextureMotionPhotoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextureView(context, attrs), IMotionPhotoVideo {

    companion object {
        private const val TAG = "TextureMotionPhotoVideoView"
    }

    private var surface: Surface? = null

    private var mPlayer: MotionPhotoPlayer? = null
        set(value) {
            if (value != field) {
                // Clears the surface of the previous player before giving the incoming one this
                // view's, or null if the texture is not ready yet.
                field?.setSurface(null)
                field = value
                field?.setSurface(getSurface())
            }
        }

    init {
        surfaceTextureListener = object : TextureView.SurfaceTextureListener {

            override fun onSurfaceTextureAvailable(
                st: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                // Attaches a player set before the texture was ready; layout params are only
                // re-set when gravity is not already CENTER, to avoid a needless relayout.
                mPlayer?.setSurface(getSurface())
                (this@TextureMotionPhotoVideoView.layoutParams as? FrameLayout.LayoutParams)
                    ?.takeIf { it.gravity != Gravity.CENTER }
                    ?.apply {
                        gravity = Gravity.CENTER
                    }?.let {
                        this@TextureMotionPhotoVideoView.layoutParams = it
                    }
            }

            override fun onSurfaceTextureSizeChanged(
                st: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                GLog.d(TAG, "onSurfaceTextureSizeChanged, width: $width, height: $height")
            }

            override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself, so the
                // player is detached first and the cached surface is released with it.
                mPlayer?.setSurface(null)
                surface?.release()
                surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(st: SurfaceTexture) = Unit
        }
    }

    private fun getSurface(): Surface? {
        // Builds the Surface only after the texture is available, then returns the cached one
        // until the texture is destroyed.
        return surface ?: run {
            if (isAvailable) {
                surface = Surface(surfaceTexture)
            }
            surface
        }
    }

    override fun getView(): View = this

    override fun getPlayer(): MotionPhotoPlayer? = mPlayer

    override fun setPlayer(player: MotionPhotoPlayer?) {
        mPlayer = player
    }

    override fun isFirstFrameReady(): Boolean = mPlayer?.isPrepared() == true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val videoWidth = mPlayer?.getVideoWidth() ?: 0
        val videoHeight = mPlayer?.getVideoHeight() ?: 0
        // Without a positive video size, this falls back to normal measuring.
        if (videoWidth > 0 && videoHeight > 0) {
            // Fit the video's aspect ratio inside the available space
            var width = View.MeasureSpec.getSize(widthMeasureSpec)
            var height = View.MeasureSpec.getSize(heightMeasureSpec)
            // Same fit as the surface variant: 1080x1920 available with a 1920x1080 video gives
            // 1080x607.
            if (width / height.toDouble() > videoWidth / videoHeight.toDouble()) {
                width = (height * videoWidth.toDouble() / videoHeight).toInt()
            } else {
                height = (width * videoHeight.toDouble() / videoWidth).toInt()
            }
            setMeasuredDimension(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
