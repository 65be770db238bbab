/*
 * Computes one uniform scale factor that maps a source size onto a limit box. computeScale
 * dispatches on mode: fill makes the source cover the box, and inside keeps it within the box. Any
 * zero dimension, or an unknown mode, yields 1.
 */
package com.oplus.community.motion.view.util

import kotlin.jvm.JvmStatic

object ScaleUtils {
    const val SCALE_MODE_FILL = 1
    const val SCALE_MODE_INSIDE = 2

    private const val VALUE_FLOAT_ONE = 1f

    @JvmStatic
    private fun computeFitScale(
        srcWidth: Float,
        srcHeight: Float,
        limitWidth: Float,
        limitHeight: Float
    ): Float {
        if (srcWidth == 0f) {
            return VALUE_FLOAT_ONE
        }
        if (srcHeight == 0f) {
            return VALUE_FLOAT_ONE
        }
        if (limitWidth == 0f) {
            return VALUE_FLOAT_ONE
        }
        if (limitHeight == 0f) {
            return VALUE_FLOAT_ONE
        }

        val hRatio = limitWidth / limitHeight
        val srcRatio = srcWidth / srcHeight

        // Example: source 200x100 (ratio 2) and limit 100x100 (ratio 1) scale by height, 100/100 =
        // 1, so 200x100 covers the box.
        return if (srcRatio > hRatio) {
            limitHeight / srcHeight
        } else {
            limitWidth / srcWidth
        }
    }

    @JvmStatic
    private fun computeInsideScale(
        srcWidth: Float,
        srcHeight: Float,
        limitWidth: Float,
        limitHeight: Float
    ): Float {
        if (srcWidth == 0f) {
            return VALUE_FLOAT_ONE
        }
        if (srcHeight == 0f) {
            return VALUE_FLOAT_ONE
        }
        if (limitWidth == 0f) {
            return VALUE_FLOAT_ONE
        }
        if (limitHeight == 0f) {
            return VALUE_FLOAT_ONE
        }

        val limitRatio = limitWidth / limitHeight
        val srcRatio = srcWidth / srcHeight

        // With the same 200x100 source in a 100x100 limit, this takes width, 100/200 = 0.5, so
        // 100x50 fits inside.
        return if (srcRatio > limitRatio) {
            limitWidth / srcWidth
        } else {
            limitHeight / srcHeight
        }
    }

    @JvmStatic
    fun computeScale(
        srcWidth: Float,
        srcHeight: Float,
        limitWidth: Float,
        limitHeight: Float,
        mode: Int
    ): Float {
        // An unrecognised mode returns 1, leaving the size unchanged.
        return when (mode) {
            SCALE_MODE_FILL -> computeFitScale(srcWidth, srcHeight, limitWidth, limitHeight)
            SCALE_MODE_INSIDE -> computeInsideScale(srcWidth, srcHeight, limitWidth, limitHeight)
            else -> VALUE_FLOAT_ONE
        }
    }
}
