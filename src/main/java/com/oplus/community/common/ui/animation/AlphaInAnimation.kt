/*
 * Produces one 300 ms linear animator that fades a view's alpha from mFrom (fully transparent by
 * default) up to fully opaque.
 */
package com.oplus.community.common.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * alpha-in animation.
 */
class AlphaInAnimation @JvmOverloads constructor(
    //目标View要变化到的初始的一个透明度大小
    private val mFrom: Float = DEFAULT_ALPHA_FROM
) : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        // Ends at 1f, so the view is fully opaque when the fade finishes.
        val alpha = ObjectAnimator.ofFloat(view, "alpha", mFrom, 1f)
        //动画执行时间
        alpha.duration = 300
        //动画插值器
        alpha.interpolator = LinearInterpolator()
        return arrayOf(alpha)
    }

    companion object {
        private const val DEFAULT_ALPHA_FROM = 0f
    }
}
