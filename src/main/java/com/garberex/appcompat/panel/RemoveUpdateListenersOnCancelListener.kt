/*
 * Animator listener that removes every update listener from the given ValueAnimator when an
 * observed animation is cancelled. Start, end and repeat do nothing.
 */
package com.garberex.appcompat.panel

import android.animation.Animator
import android.animation.ValueAnimator

class RemoveUpdateListenersOnCancelListener(private val valueAnimator: ValueAnimator) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {
        valueAnimator.removeAllUpdateListeners()
    }

    override fun onAnimationRepeat(animator: Animator) {}
}
