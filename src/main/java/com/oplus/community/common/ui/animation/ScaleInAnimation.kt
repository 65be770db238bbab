/*
 * Produces two 300 ms decelerating animators that grow a view's scaleX and scaleY from the start
 * factor (half size by default) to full size.
 */
package com.oplus.community.common.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * scale-in animation.
 */
class ScaleInAnimation @JvmOverloads constructor(
    private val from: Float = DEFAULT_SCALE_FROM
) : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", from, 1f)
        //动画执行时间
        scaleX.duration = 300
        //动画插值器
        scaleX.interpolator = DecelerateInterpolator()
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", from, 1f)
        //动画执行时间
        scaleY.duration = 300
        //动画插值器
        scaleY.interpolator = DecelerateInterpolator()
        // Both animators share duration and interpolator type, so when played together the view
        // scales uniformly; starting from 0.5f, both axes pass the same value at each instant.
        return arrayOf(scaleX, scaleY)
    }

    companion object {
        private const val DEFAULT_SCALE_FROM = .5f
    }
}
