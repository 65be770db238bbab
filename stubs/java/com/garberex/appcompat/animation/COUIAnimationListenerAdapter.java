// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): an empty Animation.AnimationListener to override in part.
package com.garberex.appcompat.animation;

import android.view.animation.Animation;

public class COUIAnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
