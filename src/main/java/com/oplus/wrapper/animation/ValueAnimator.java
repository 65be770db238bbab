package com.oplus.wrapper.animation;

/**
 * Wraps android.animation.ValueAnimator to override its duration scale, either statically or
 * through a wrapper instance; every member throws RuntimeException.
 */
public class ValueAnimator {
    public void overrideDurationScale(float durationScale) {
        throw new RuntimeException("stub");
    }

    public static void overrideDurationScale(android.animation.ValueAnimator valueAnimator, float durationScale) {
        throw new RuntimeException("stub");
    }

    public ValueAnimator(android.animation.ValueAnimator valueAnimator) {
        throw new RuntimeException("stub");
    }
}
