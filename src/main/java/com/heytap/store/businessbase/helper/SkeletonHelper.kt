/*
 * Wraps the shared skeleton builder and lets a page rebuild its skeleton on configuration changes.
 * The page keeps the returned screen and mask and passes them back on its next change, so each
 * call compares against the last night bits seen.
 */
package com.heytap.store.businessbase.helper

import android.content.res.Configuration
import android.view.View
import androidx.annotation.LayoutRes
import com.ethanhua.skeleton.ViewSkeletonScreen

/** The skeleton screens of the RN pages: built like the store's others, and built again when night mode flips. */
object SkeletonHelper {

    class UiModeSkeletonResult(val skeletonScreen: ViewSkeletonScreen?, val nightMask: Int)

    fun createSkeleton(bindView: View, @LayoutRes loadView: Int): ViewSkeletonScreen =
        com.heytap.store.helper.SkeletonHelper.createSkeleton(bindView, loadView)

    /**
     * When the night bit of [newConfig] differs from [lastNightMask], the skeleton is inflated again so its
     * layout takes the new mode's colours; it stays hidden when [bindView] is hidden (the page shows its content).
     */
    fun updateSkeletonForUiModeIfNightChanged(
        newConfig: Configuration,
        bindView: View,
        rootView: View,
        @LayoutRes loadView: Int,
        skeletonScreen: ViewSkeletonScreen?,
        lastNightMask: Int?,
    ): UiModeSkeletonResult {
        /**
         * Keeps only the night bits: a uiMode of 0x21 (night, normal type) gives 0x20, and day
         * mode gives 0x10.
         */
        val nightMask = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        /**
         * On the first call (lastNightMask null), with no skeleton, or with the same mode, nothing
         * is rebuilt, but the current mask is still returned for the next comparison.
         */
        if (skeletonScreen == null || lastNightMask == null || nightMask == lastNightMask) {
            return UiModeSkeletonResult(skeletonScreen, nightMask)
        }
        skeletonScreen.hide()
        val rebuilt = createSkeleton(bindView, loadView)
        if (bindView.visibility != View.VISIBLE) rebuilt.hide()
        rootView.invalidate()
        return UiModeSkeletonResult(rebuilt, nightMask)
    }
}
