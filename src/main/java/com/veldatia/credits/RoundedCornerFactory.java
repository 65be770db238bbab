/*
 * Passes position, radius and center coordinates, in that order, straight to the RoundedCorner
 * constructor and adds no checks of its own.
 */
package com.veldatia.credits;

import android.view.RoundedCorner;

public abstract class RoundedCornerFactory {

    public static RoundedCorner createRoundedCorner(int position, int radius, int centerX, int centerY) {
        return new RoundedCorner(position, radius, centerX, centerY);
    }
}
