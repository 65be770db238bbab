/*
 * Provides the shared cubic-bezier curves and one popup animation built from them.
 * createDropDownAnim posts its work to the content's queue, where the content's height is read. It
 * then animates the content's translation and the root's alpha together for 300 ms, with the enter
 * curve when showing and the exit curve when hiding.
 */
package com.heytap.store.businessbase.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * The app's motion curves, and the drop-down animation of its popups (content slides from the
 * top while the dimmed background fades).
 */
object AnimUtils {
    private const val DROP_DOWN_DURATION = 300L

    /**
     * The four arguments are the two control points of a cubic bezier running from (0,0) to (1,1).
     */
    fun getEnterInterpolator(): Interpolator = PathInterpolatorCompat.create(0f, 0f, 0.1f, 1f)

    fun getExitInterpolator(): Interpolator = PathInterpolatorCompat.create(0.33f, 0f, 0.67f, 1f)

    fun getChangeInterpolator(): Interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1f)

    fun getTabInterpolator(): Interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f)

    /**
     * Shows ([isShow]) or hides [contentView] by sliding it from/to above its place while
     * [rootView] fades in/out; [onStart] and [onEnd] run when the animation starts and ends.
     */
    fun createDropDownAnim(isShow: Boolean, contentView: View?, rootView: View?, onStart: () -> Unit, onEnd: () -> Unit) {
        // Without content nothing animates, but both callbacks still run in order, so callers
        // always get their end callback.
        val content = contentView ?: run { onStart(); onEnd(); return }
        content.post {
            val height = content.height.toFloat()
            // Showing moves from -height to 0 and hiding from 0 to -height: a 200 px popup starts
            // or ends 200 px above its place.
            val slide = ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, if (isShow) -height else 0f, if (isShow) 0f else -height)
            val animators = mutableListOf<Animator>(slide)
            // Alpha goes 0 to 1 on show and 1 to 0 on hide; with no root, only the slide runs.
            rootView?.let { animators.add(ObjectAnimator.ofFloat(it, View.ALPHA, if (isShow) 0f else 1f, if (isShow) 1f else 0f)) }
            AnimatorSet().apply {
                playTogether(animators)
                duration = DROP_DOWN_DURATION
                interpolator = if (isShow) getEnterInterpolator() else getExitInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) = onStart()
                    override fun onAnimationEnd(animation: Animator) = onEnd()
                })
                start()
            }
        }
    }
}
