/*
 * Shows motion-photo video on a SurfaceView and keeps the attached MotionPhotoPlayer pointed at
 * whichever surface is currently valid. The holder callback registered in init hands the surface
 * to the player when it is created and withdraws it when it is destroyed. The player setter does
 * the same when players are swapped. Measurement reads the player's video size to fit the view to
 * the video's proportions.
 */
package com.oplus.community.motion.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.oplus.community.motion.view.player.MotionPhotoPlayer
import com.oplus.community.motion.view.util.GLog

class SurfaceMotionPhotoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SurfaceView(context, attrs), IMotionPhotoVideo {

    companion object {
        private const val TAG = "SurfaceMotionPhotoVideoView"
    }

    private var mPlayer: MotionPhotoPlayer? = null
        set(value) {
            if (value != field) {
                // The previous player is detached first, then the incoming one is given this view's
                // surface, which is null until the holder's surface is valid.
                field?.setSurface(null)
                field = value
                field?.setSurface(getSurface())
            }
        }

    private val callback = object : SurfaceHolder.Callback {

        override fun surfaceCreated(holder: SurfaceHolder) {
            // A player set before the surface existed got null from the setter, so it receives the
            // now-valid surface here.
            mPlayer?.setSurface(getSurface())
            (this@SurfaceMotionPhotoVideoView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = android.view.Gravity.CENTER
            }?.let {
                this@SurfaceMotionPhotoVideoView.layoutParams = it
            }
        }

        override fun surfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int,
        ) {
            GLog.d(TAG, "format: $format, width: $width, height: $height")
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // The player loses its surface before the holder tears it down.
            mPlayer?.setSurface(null)
        }
    }

    init {
        holder.addCallback(callback)
    }

    private fun getSurface(): Surface? {
        val surface = holder.surface
        // Yields null rather than an invalid surface, so the player only gets a usable surface or
        // none.
        return if (surface.isValid) surface else null
    }

    override fun getView(): View = this

    override fun getPlayer(): MotionPhotoPlayer? = mPlayer

    override fun setPlayer(player: MotionPhotoPlayer?) {
        mPlayer = player
    }

    /**
     * No player, or one not yet prepared, means false.
     */
    override fun isFirstFrameReady(): Boolean = mPlayer?.isPrepared() == true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val videoWidth = mPlayer?.getVideoWidth() ?: 0
        val videoHeight = mPlayer?.getVideoHeight() ?: 0
        // With no player or an unknown video size, the default SurfaceView measurement applies.
        if (videoWidth > 0 && videoHeight > 0) {
            // Fit the video's aspect ratio inside the available space
            var width = View.MeasureSpec.getSize(widthMeasureSpec)
            var height = View.MeasureSpec.getSize(heightMeasureSpec)
            // E.g. 1080x1920 space and 1920x1080 video: 0.5625 is not above 1.78, so height
            // becomes 1080*1080/1920 = 607.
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
