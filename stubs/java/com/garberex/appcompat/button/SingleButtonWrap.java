// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): wraps a single button for the kit's press feedback;
// the stand-in keeps the button as it is.
package com.garberex.appcompat.button;

import android.view.View;

public class SingleButtonWrap {
    private final View button;

    public SingleButtonWrap(View button, int type) {
        this.button = button;
    }
}
