// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): gives a text view the pressed ripple background.
package com.garberex.appcompat.textviewcompatutil;

import android.content.res.TypedArray;
import android.widget.TextView;

public final class COUITextViewCompatUtil {
    private COUITextViewCompatUtil() {
    }

    public static void setPressRippleDrawable(TextView view) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            view.setBackground(a.getDrawable(0));
        } finally {
            a.recycle();
        }
    }
}
