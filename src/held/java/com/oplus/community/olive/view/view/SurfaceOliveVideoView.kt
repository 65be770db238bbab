/*
 * Shows a player's video on a SurfaceView and keeps the player's output surface in step with the
 * surface's lifecycle. A holder callback, registered at construction, attaches the surface when it
 * is created and clears it when it is destroyed, while the player setter handles swapping players
 * at any time. Measurement fits the view to the video's aspect ratio once the player reports a
 * nonzero video width and height.
 */
package com.oplus.community.olive.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.oplus.community.olive.view.player.OLivePlayer
import com.oplus.community.olive.view.util.GLog

/**
 * A basic implementation of the live display view, using the [SurfaceView] class.
 */
class SurfaceOliveVideoView
@JvmOverloads
constructor(
    context: Context,
    attr: AttributeSet? = null
) : SurfaceView(context, attr), OliveVideo {

    // Setting the same player again is a no-op. Otherwise the previous player's surface is cleared
    // first, then this view's surface is attached, or nothing if it is not valid yet.
    override var player: OLivePlayer? = null
        set(value) {
            if (value == field) {
                return
            }

            field?.setSurface(null)
            field = value
            value?.setSurface(surface)
        }

    override val view: View
        get() = this

    override val isFirstFrameReady: Boolean
        get() = player?.isPrepared ?: false

    // Once the surface exists, this also centres the view inside a FrameLayout parent; other
    // parent layout types are left as they are.
    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            player?.setSurface(surface)
            (layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = Gravity.CENTER
                layoutParams = it
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            GLog.d(TAG, "format: $format, width: $width, height: $height")
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Clears the player's surface before the holder's surface goes away, so the player no
            // longer holds it.
            player?.setSurface(null)
        }
    }

    // The holder's surface, or null while it is not valid
    private val surface: Surface?
        get() {
            val surface = holder.surface
            return if (!surface.isValid) null else surface
        }

    companion object {
        private const val TAG = "SurfaceOliveVideoView"
    }

    init {
        holder.addCallback(surfaceCallback)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val videoWidth = player?.videoWidth ?: 0
        val videoHeight = player?.videoHeight ?: 0

        if (videoWidth > 0 && videoHeight > 0) {
            var widthSize = MeasureSpec.getSize(widthMeasureSpec)
            var heightSize = MeasureSpec.getSize(heightMeasureSpec)
            // Shrinks whichever side is too long for the video ratio. For a 1080x1920 spec and
            // 1920x1080 video, 0.5625 is not greater than 1.78, so height becomes 1080*1080/1920 =
            // 607 and width stays 1080.
            if (widthSize / heightSize.toDouble() > videoWidth / videoHeight.toDouble()) {
                widthSize = (heightSize.toDouble() * videoWidth / videoHeight).toInt()
            } else {
                heightSize = (widthSize.toDouble() * videoHeight / videoWidth).toInt()
            }
            setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
            )
        } else {
            // With no player, or a video size that is not yet known, the normal SurfaceView
            // measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
