/*
 * Pairs a lower and an upper Insets value, in that order, into a WindowInsetsAnimation.Bounds
 * through its public constructor.
 */
package com.veldatia.credits;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public abstract class WindowInsetsBoundsFactory {

    public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
