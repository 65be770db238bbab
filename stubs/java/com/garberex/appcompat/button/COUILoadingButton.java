// Stand-in for com.garberex.appcompat.button.COUILoadingButton of the device maker's UI library (COUI),
// which no Maven repository serves: a button that shows a loading state (no clicks, "..." text)
// until it is reset.
package com.garberex.appcompat.button;

import android.content.Context;
import android.util.AttributeSet;

public class COUILoadingButton extends COUIButton {

    private boolean loading;
    private CharSequence textBeforeLoading;

    public COUILoadingButton(Context context) {
        super(context);
    }

    public COUILoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUILoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isLoading() {
        return loading;
    }

    public void switchToLoadingState() {
        if (loading) return;
        loading = true;
        textBeforeLoading = getText();
        setText("...");
        setEnabled(false);
    }

    public void resetButtonState() {
        if (!loading) return;
        loading = false;
        setText(textBeforeLoading);
        setEnabled(true);
    }
}
