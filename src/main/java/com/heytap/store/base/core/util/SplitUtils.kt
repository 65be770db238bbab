/*
 * Decides whether the app should use a split layout by combining several device signals: a build
 * property marking tablets, a vendor feature flag for fold hardware, a global setting for the fold
 * state, and the real screen aspect ratio. isRealSpitWindow combines them, first requiring
 * needSplitWindow (tablet or fold device), then either an unfolded state or a width-to-height
 * ratio above 0.75. Screen size comes from maximum window metrics on API 30 and up, and from the
 * default display's real size below that.
 */
package com.heytap.store.base.core.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.oplus.compat.content.OplusFeatureConfigManagerNative

object SplitUtils {
    var forceUseOriginal = false

    /**
     * Returns the full display height, including system bars; on R and later maximumWindowMetrics
     * gives the largest bounds a window could take, not the current window size.
     */
    fun getRealScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = wm.maximumWindowMetrics
            return windowMetrics.bounds.height()
        } else {
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            return point.y
        }
    }

    /**
     * Same lookup as getRealScreenHeight, taking the width instead.
     */
    fun getRealScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = wm.maximumWindowMetrics
            return windowMetrics.bounds.width()
        } else {
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            return point.x
        }
    }

    /**
     * 该设备是否适合拆分裁切 包括 平板 和 折叠屏
     */
    val isRealSpitWindow: Boolean
        get() {
            val context = ContextGetterUtils.getApp()
            // Multiplying by 1.0 forces floating-point division, since integer division would give
            // 0 for any portrait screen; e.g. 1600x2560 gives 0.625, while 2560x1600 gives 1.6.
            val ratio = getRealScreenWidth(context) / (getRealScreenHeight(context) * 1.0)
            // The ratio test is only reached when the fold state is not unfolded, so a folded
            // phone in portrait stays unsplit.
            return needSplitWindow() && (isFoldWindow || ratio > 0.75)
        }

    val isPad: Boolean
        /**
         * 该设备是否是平板
         */
        get() {
            val systemProperty =
                SystemPropertyUtils.get("ro.build.characteristics", "")
            // Null falls back to empty; this is a substring match, so any characteristics value
            // containing "tablet" counts.
            return (systemProperty ?: "").contains("tablet")
        }

    val isPadWindow: Boolean
        /**
         * 当前窗口尺寸是否达到 pad（large 及以上）
         */
        get() = (ContextGetterUtils.getApp().resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    val isInMagicWindow: Boolean
        /**
         * 当前是否处于魔法窗
         */
        get() = ContextGetterUtils.getApp().resources.configuration.toString()
            .contains("oplus-magic-windows")

    val isFoldDevice: Boolean
        /**
         * 是否是折叠屏设备
         */
        get() {
            // The vendor query runs only on Q and later, and any Throwable, including a missing
            // class, yields false.
            val isFoldDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    OplusFeatureConfigManagerNative.hasFeature("oplus.hardware.type.fold")
                } catch (ignore: Throwable) {
                    false
                }
            } else false
            // An unfolded setting also makes this true, even when the feature query failed.
            return isFoldDevice || this.isFoldWindow
        }

    val isFoldWindow: Boolean
        /**
         * 当前折叠屏状态是否展开
         */
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    // The setting defaults to 0 when absent, and only 1 counts as unfolded; before
                    // R or on any exception the result is false.
                    val value = Settings.Global.getInt(
                        ContextGetterUtils.getApp().getContentResolver(),
                        "oplus_system_folding_mode", 0
                    )
                    return value == 1
                } catch (e: Exception) {
                }
            }
            return false
        }

    fun needSplitWindow(): Boolean {
        // Because isFoldDevice includes isFoldWindow, this is true for a tablet property, the fold
        // feature, or an unfolded state.
        return isPad || this.isFoldDevice
    }
}
