/*
 * Builds the scale animations and values used for press feedback on a view. generatePressAnimation
 * shrinks a view from 1.0 to 0.9 about its centre. generatePressAnimationRecord yields a
 * ValueAnimator over the same range, duration and easing, so it can track that shrink as a number.
 * generateResumeAnimation scales from a given value back to 1.0. getGuaranteedAnimationValue
 * picks, by view height, the cap placed on the tracked value.
 */
package com.platform.usercenter.support.util

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.ScaleAnimation
import androidx.core.view.animation.PathInterpolatorCompat

object NearPressFeedbackHelper {
    /**
     * Cubic Bézier easing with control points (0.4, 0) and (0.2, 1). All three animations share
     * it, so their progress matches at any moment.
     */
    private val PRESS_FEEDBACK_INTERPOLATOR: Interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f)
    private const val SMALL_CARD_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE = 0.35f
    private const val BIG_CARD_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE = 0.07f
    private const val DEFAULT_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE = 0.1f
    private const val DEFAULT_TARGET_GUARANTEED_VALUE_THRESHOLD_HEIGHT = 600
    private const val DEFAULT_FLOATING_BUTTON_HEIGHT = 156
    private const val DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE = 1.0f
    private const val DEFAULT_PRESS_FEEDBACK_ANIMATION_END_VALUE = 0.9f
    private const val DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION = 200L
    private const val VIEW_EMPTY_MSG = "The given view is empty. Please provide a valid view."

    /**
     * Throws IllegalArgumentException for a null view. The pivot is the centre in the view's own
     * coordinates; for example, a 200×80 view pivots at (100, 40). fillAfter keeps the 0.9 scale
     * after the 200 ms run until another animation replaces it.
     */
    fun generatePressAnimation(target: View?): ScaleAnimation {
        target ?: throw IllegalArgumentException(VIEW_EMPTY_MSG)
        return ScaleAnimation(
            DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE,
            DEFAULT_PRESS_FEEDBACK_ANIMATION_END_VALUE,
            DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE,
            DEFAULT_PRESS_FEEDBACK_ANIMATION_END_VALUE,
            target.width / 2f,
            target.height / 2f
        ).apply {
            duration = DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION
            fillAfter = true
            interpolator = PRESS_FEEDBACK_INTERPOLATOR
        }
    }


    /**
     * Takes no view, and nothing listens to it yet. Its value runs from 1.0 to 0.9 in 200 ms with
     * the same easing, and callers read animatedValue themselves.
     */
    fun generatePressAnimationRecord(): ValueAnimator {
        return ValueAnimator.ofFloat(1.0f, DEFAULT_PRESS_FEEDBACK_ANIMATION_END_VALUE).apply {
            duration = DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION
            interpolator = PRESS_FEEDBACK_INTERPOLATOR
        }
    }

    /**
     * animationStartValue is used for both axes. For example, a view released at 0.95 grows evenly
     * from 0.95 back to 1.0 in 200 ms around its centre.
     */
    fun generateResumeAnimation(target: View?, animationStartValue: Float): ScaleAnimation {
        target ?: throw IllegalArgumentException(VIEW_EMPTY_MSG)
        return ScaleAnimation(
            animationStartValue,
            DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE,
            animationStartValue,
            DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE,
            target.width / 2f,
            target.height / 2f
        ).apply {
            duration = DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION
            fillAfter = true
            interpolator = PRESS_FEEDBACK_INTERPOLATOR
        }
    }

    /**
     * Heights are View.height in pixels, and the first matching branch wins. A height of 800 gives
     * 0.993, 300 gives 0.965 and 100 gives 0.99. A view not yet laid out has height 0 and gets
     * 0.99. The edge values 600 and 156 give 0.993 and 0.965.
     */
    fun getGuaranteedAnimationValue(target: View?): Float {
        target ?: throw IllegalArgumentException(VIEW_EMPTY_MSG)
        return when {
            target.height >= DEFAULT_TARGET_GUARANTEED_VALUE_THRESHOLD_HEIGHT -> {
                0.993f
            }
            target.height >= DEFAULT_FLOATING_BUTTON_HEIGHT -> {
                0.965f
            }
            else -> {
                0.99f
            }
        }
    }
}
