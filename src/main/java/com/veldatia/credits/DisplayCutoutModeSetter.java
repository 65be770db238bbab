package com.veldatia.credits;

import android.view.WindowManager;

public abstract class DisplayCutoutModeSetter {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }
}
