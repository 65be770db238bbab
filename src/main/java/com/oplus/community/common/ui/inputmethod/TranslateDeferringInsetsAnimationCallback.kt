/*
 * Makes a view follow a window-insets animation, such as the soft keyboard, by translating it
 * instead of waiting for a relayout, and resets the translation when the animation ends. The
 * platform calls the callback in this order: onPrepare, onStart, then onProgress for each frame,
 * then onEnd. In onPrepare it reads the bottom view's padding pair before the layout change, and
 * in onStart it reads the pair after the layout change. onProgress combines those pairs with the
 * current inset offset to set translationY. onEnd reports the final offset and the keyboard state
 * to AnimListener.
 */
package com.oplus.community.common.ui.inputmethod

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsAnimationCompat.Callback
import androidx.core.view.WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
import androidx.core.view.WindowInsetsCompat
import kotlin.math.absoluteValue

class TranslateDeferringInsetsAnimationCallback(
    private val view: View,
    @field:WindowInsetsCompat.Type.InsetsType val persistentInsetTypes: Int,
    @field:WindowInsetsCompat.Type.InsetsType val deferredInsetTypes: Int,
    dispatchMode: Int = DISPATCH_MODE_STOP,
    private val animListener: AnimListener? = null,
    private val isResizeActivity: Boolean = true,
    private val scrollableContent: ScrollableContent? = null) : Callback(dispatchMode) {
    private var isCollapseInput: Boolean = false
    private var isInputVisibleOnStart: Boolean? = null
    private var offset = 0
    private var bottomViewPositionInScrollable: Int? = null
    private var bottomViewStartY: Pair<Int, Int>? = null
    private var bottomViewEndY: Pair<Int, Int>? = null
    private var bottomMargin = 0

    init {
        // Construction fails with IllegalArgumentException if any inset type bit appears in both
        // masks.
        require((persistentInsetTypes and deferredInsetTypes) == 0) { "persistentInsetTypes and deferredInsetTypes can not contain any of  same WindowInsetsCompat.Type values" }
        // The bottom margin is read once here, so later changes in the listener are not picked up.
        this.bottomMargin = animListener?.onBottomMargin() ?: 0
    }

    /**
     * When both the current and the new translation are nonzero, a shrinking magnitude marks the
     * keyboard as collapsing; otherwise the flag from earlier frames is kept. Example:
     * bottomMargin 48, current -200, new -40 gives a collapse, and 40 <= 48 returns -48, so the
     * view stops at the margin instead of -40. A result of 0 tells onProgress to use its own
     * value.
     */
    private fun getCustomTranslationY(translationY: Int): Int {
        val currTransY = view.translationY.toInt().absoluteValue
        val transY = translationY.absoluteValue
        if (currTransY != 0 && transY != 0) {
            isCollapseInput = currTransY > transY
        }
        return when {
            bottomMargin > 0 && isCollapseInput && (transY == 0 || transY <= bottomMargin) -> -bottomMargin
            else -> 0
        }
    }

    /**
     * Only an animation whose mask is exactly ime() counts, so an animation that combines ime with
     * other types is ignored here.
     */
    private fun isInputWindowInsets(animation: WindowInsetsAnimationCompat) =
        animation.typeMask == WindowInsetsCompat.Type.ime()

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (isInputWindowInsets(animation)) {
            // If no offset was measured, the bottom margin is reported instead of 0.
            animListener?.onEnd(if (offset == 0) bottomMargin else offset)
            animListener?.getSoftInputState(!isCollapseInput)
        }
        // When the activity resizes, the new layout already makes room, so the translation is
        // cleared. It is also cleared if the animation stopped before fraction 1; otherwise the
        // translation is kept.
        if (isResizeActivity || animation.fraction != 1f) {
            view.translationX = 0f
            view.translationY = 0f
        }
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (scrollableContent == null) {
            return
        }
        // This is null when the view has no root insets, and then the input is neither treated as
        // shown nor as hidden.
        val isInputShowing = ViewCompat.getRootWindowInsets(view)?.isVisible(deferredInsetTypes)
        this.isInputVisibleOnStart = isInputShowing
        // When the input is hidden at the start, it is opening, so the content is first moved to
        // its bottom.
        if (isInputShowing == false) {
            scrollableContent.scrollToBottom()
        }
        bottomViewPositionInScrollable = scrollableContent.bottomViewPosition
        if (bottomViewPositionInScrollable != null) {
            // The padding pair is taken before the layout changes; it is used only when the input
            // was visible at the start.
            this.bottomViewStartY =
                scrollableContent.getViewBottomPadding(bottomViewPositionInScrollable!!)
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        val deferInsets = insets.getInsets(deferredInsetTypes)
        val persistentInsets = insets.getInsets(persistentInsetTypes)
        val diff: Insets = Insets.max(Insets.subtract(deferInsets, persistentInsets), Insets.NONE)
        // Example: an ime bottom of 800 with a persistent bottom of 120 gives a diff bottom of
        // 680, so the offset is 680.
        this.offset = (diff.top - diff.bottom).absoluteValue

        // When closing, the change in the bottom view's first value between onPrepare and onStart
        // is added back to the offset.
        val heightDifference = if (isInputVisibleOnStart == true) {
            val endY = this.bottomViewEndY?.first ?: 0
            val startY = this.bottomViewStartY?.first ?: 0
            endY - startY
        } else {
            0
        }
        val initPadding = this.bottomViewEndY?.second ?: 0
        // Example: offset 680, initPadding 100 and no height difference give -580. Offset 50 gives
        // +50, which is capped to 0, so the view never moves down.
        val transY =
            (-offset + initPadding + heightDifference).coerceAtMost(0)
        view.translationX = (diff.left - diff.right).toFloat()
        val customTranslationY = getCustomTranslationY(transY)
        view.translationY =
            if (customTranslationY == 0) transY.toFloat() else customTranslationY.toFloat()
        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat,
    ): WindowInsetsAnimationCompat.BoundsCompat {
        if (bottomViewPositionInScrollable != null) {
            // By onStart the layout already reflects the end state, so this captures the
            // post-animation padding pair.
            bottomViewEndY = scrollableContent?.getViewBottomPadding(bottomViewPositionInScrollable!!)
        }
        return super.onStart(animation, bounds)
    }
}
