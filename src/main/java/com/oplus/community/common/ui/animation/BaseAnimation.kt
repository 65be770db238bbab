package com.oplus.community.common.ui.animation

import android.animation.Animator
import android.view.View

/**
 * Base class for view animation.
 */
interface BaseAnimation {
    /**
     * Returns the animators to run on the view; callers decide how to play them together.
     */
    fun animators(view: View): Array<Animator>
}
