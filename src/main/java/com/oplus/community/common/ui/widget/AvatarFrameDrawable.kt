package com.oplus.community.common.ui.widget

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/**
 * A Drawable that wraps a cycle avatar and clip it out.
 */
class AvatarFrameDrawable(dr: Drawable, private val scale: Float = 1f) : DrawableWrapper(dr) {

    private val mClipPath = Path()
    private var isClipEnabled = false

    override fun draw(canvas: Canvas) {
        // The clip is applied after save(), so restore() removes it again.
        canvas.save()
        if (isClipEnabled && !mClipPath.isEmpty) {
            canvas.clipOutPath(mClipPath)
        }
        // Centers the shrunk drawable: with scale 0.8 and 100px bounds it is shifted 10px and
        // drawn at 80px.
        canvas.translate(bounds.width() * (1 - scale) / 2, bounds.height() * (1 - scale) / 2)
        drawable?.bounds?.set(
            0, 0, (bounds.width() * scale).toInt(),
            (bounds.height() * scale).toInt()
        )
        super.draw(canvas)
        canvas.restore()
        // Restores the wrapped drawable's full bounds after drawing it at the scaled size.
        drawable?.bounds = bounds
    }

    fun setClipEnabled(enabled: Boolean) {
        isClipEnabled = enabled
        invalidateSelf()
    }

    fun setClipPath(path: Path) {
        mClipPath.set(path)
        invalidateSelf()
    }
}
