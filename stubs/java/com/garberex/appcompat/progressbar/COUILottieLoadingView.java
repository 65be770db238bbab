// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): a page loading view that holds
// one looping animation view (the Lottie-based EffectiveAnimationView).
package com.garberex.appcompat.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.oplus.anim.EffectiveAnimationView;

public class COUILottieLoadingView extends FrameLayout {

    private final EffectiveAnimationView loadingView;

    public COUILottieLoadingView(Context context) {
        this(context, null);
    }

    public COUILottieLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUILottieLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = new EffectiveAnimationView(context);
        loadingView.setRepeatCount(-1);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public EffectiveAnimationView getLoadingView() {
        return loadingView;
    }
}
