/*
 * Declares a Drawable subclass that overrides the four members every Drawable must supply (draw,
 * alpha, color filter and opacity), with the deprecation warning on getOpacity suppressed.
 */
package com.oplus.community.shorts.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

class BlurDrawable: Drawable() {
    override fun draw(canvas: Canvas) {
        TODO("Not yet implemented")
    }

    override fun setAlpha(alpha: Int) {
        TODO("Not yet implemented")
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        TODO("Not yet implemented")
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        TODO("Not yet implemented")
    }
}
