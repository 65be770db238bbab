package com.veldatia.credits;

import android.view.RoundedCorner;

public abstract class RoundedCornerFactory {

    public static RoundedCorner createRoundedCorner(int i, int i2, int i3, int i4) {
        return new RoundedCorner(i, i2, i3, i4);
    }
}
