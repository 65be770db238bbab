/*
 * Adds a shrink-on-press, grow-on-release effect to a view through a touch listener. On
 * ACTION_DOWN the listener starts a scale animation toward 0.9, plus a ValueAnimator whose capped
 * value is kept in mAnimValue. On ACTION_UP or ACTION_CANCEL it stops that animator and animates
 * the view from mAnimValue back to 1.0. Each setAnimation call creates its own listener, so the
 * animator state belongs to that view alone.
 */
package com.platform.usercenter.support.util

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import com.garberex.appcompat.animation.COUIAnimationListenerAdapter

object PressAnimHelper {
    @JvmStatic
    fun setAnimation(view: View?) {
        val listener: View.OnTouchListener = object : View.OnTouchListener {
            // Last recorded scale, capped at the guaranteed value. It is where the release
            // animation starts.
            private var mAnimValue = 0.0f
            private var mValueAnimator: ValueAnimator? = null

            // Builds a fresh recorder on every press. Its update listener caps the value: with a
            // guaranteed value of 0.965, readings from 1.0 down to 0.965 are stored as 0.965, and
            // only lower readings such as 0.93 are kept as they are.
            private fun initAnim(view1: View?) {
                mAnimValue = 0f
                val guaranteedAnimationValue = NearPressFeedbackHelper.getGuaranteedAnimationValue(view1)
                mValueAnimator = NearPressFeedbackHelper.generatePressAnimationRecord().apply {
                    addUpdateListener { animator ->
                        mAnimValue = animator.animatedValue as Float
                        if (mAnimValue >= guaranteedAnimationValue) {
                            mAnimValue = guaranteedAnimationValue
                        }
                    }
                }
            }

            private fun executeAnimatorInit(view: View) {
                cancelAnimator(mValueAnimator)
                initAnim(view)
                animatePress(view, mValueAnimator)
            }

            private fun executeAnimator(view: View) {
                cancelAnimator(mValueAnimator)
                animateNormal(view, mAnimValue)
            }

            // Returns false, so the touch is not consumed and the view's own click handling still
            // sees the events. Other actions, such as ACTION_MOVE, leave the animation alone.
            override fun onTouch(view: View, motionEvent: MotionEvent?): Boolean {
                motionEvent ?: return false
                when {
                    motionEvent.action == MotionEvent.ACTION_DOWN -> executeAnimatorInit(view)
                    motionEvent.action == MotionEvent.ACTION_UP -> executeAnimator(view)
                    motionEvent.action == MotionEvent.ACTION_CANCEL -> executeAnimator(view)
                }
                return false
            }
        }
        view?.setOnTouchListener(listener)
    }

    private fun animateNormal(view: View?, pressValue: Float) {
        view ?: return
        view.clearAnimation()
        view.startAnimation(NearPressFeedbackHelper.generateResumeAnimation(view, pressValue))
    }


    private fun animatePress(view: View?, valueAnimator: ValueAnimator?) {
        view ?: return
        valueAnimator ?: return
        view.clearAnimation()
        // The recorder starts from the scale animation's onAnimationStart. The two therefore begin
        // together, and the recorded value follows the visible scale.
        view.startAnimation(NearPressFeedbackHelper.generatePressAnimation(view).apply {
            setAnimationListener(object : COUIAnimationListenerAdapter() {
                override fun onAnimationStart(animation: Animation) {
                    valueAnimator.start()
                }
            })
        })
    }

    /**
     * Does nothing unless the animator is running. Removing its update listeners means that
     * animator no longer writes to mAnimValue.
     */
    private fun cancelAnimator(valueAnimator: ValueAnimator?) {
        valueAnimator ?: return
        if (!valueAnimator.isRunning) {
            return
        }
        valueAnimator.cancel()
        valueAnimator.removeAllUpdateListeners()
    }
}
