package com.oplus.community.olive.view.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.oplus.community.olive.view.player.OLivePlayer
import com.oplus.community.olive.view.util.GLog

/**
 * A basic implementation of the live display view, using the [TextureView] class.
 */
class TextureOliveVideoView
@JvmOverloads
constructor(
    context: Context,
    attr: AttributeSet? = null
) : TextureView(context, attr), OliveVideo {
    // Built from the texture and reused on later reads.
    private var cachedSurface: Surface? = null

    // Null until the texture is available; after that, the same Surface is returned until the
    // texture is destroyed.
    private val surface: Surface?
        get() {
            if (cachedSurface != null) {
                return cachedSurface
            }

            if (isAvailable) {
                cachedSurface = Surface(surfaceTexture)
            }
            return cachedSurface
        }

    companion object {
        private const val TAG = "TextureOliveVideoView"
    }

    init {
        surfaceTextureListener = object : SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                // A player set before the texture existed gets its surface here.
                player?.setSurface(surface)
                (layoutParams as? FrameLayout.LayoutParams)?.let {
                    // Only reassigned when the gravity actually changes, to avoid an extra layout
                    // pass.
                    if (it.gravity != Gravity.CENTER) {
                        it.gravity = Gravity.CENTER
                        layoutParams = it
                    }
                }
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
                GLog.d(TAG, "onSurfaceTextureSizeChanged, width: $width, height: $height")
            }

            // Detaches the player before the texture goes away. Returning true lets the view
            // release the texture itself.
            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                player?.setSurface(null)
                cachedSurface?.release()
                cachedSurface = null
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
            }
        }
    }

    override var player: OLivePlayer? = null
        set(value) {
            // Setting the same player again is a no-op. Otherwise the old player's surface is
            // cleared first, then the cached surface is attached, or nothing if the texture is not
            // available yet.
            if (value == field) {
                return
            }

            field?.setSurface(null)
            field = value
            value?.setSurface(surface)
        }

    override val isFirstFrameReady: Boolean
        get() = player?.isPrepared ?: false

    override val view: View
        get() = this

    // Same aspect-fit rule as the SurfaceView version. Example: with 1000x1000 available and a
    // 1920x1080 video, 1.0 is not above 1.78, so the height becomes 1000*1080/1920 = 562.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val videoWidth = player?.videoWidth ?: 0
        val videoHeight = player?.videoHeight ?: 0

        if (videoWidth > 0 && videoHeight > 0) {
            var widthSize = MeasureSpec.getSize(widthMeasureSpec)
            var heightSize = MeasureSpec.getSize(heightMeasureSpec)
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
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
