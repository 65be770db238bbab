/*
 * Stores the mode straight into the params' layoutInDisplayCutoutMode field and adds no checks of
 * its own. A null params throws NullPointerException.
 */
package com.veldatia.credits;

import android.view.WindowManager;

public abstract class DisplayCutoutModeSetter {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
