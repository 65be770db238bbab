/*
 * Classifies the screen by dp thresholds and sizes a bottom sheet panel to match. Screens that are
 * both tall and wide enough get a fixed panel height; every other screen shows the panel at its
 * maximum height.
 */
package com.platform.account.webview.util

import android.content.Context
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.platform.account.webview.R

/**
 * 折叠屏适配
 *
 */
object AcScreenUtils {
    private const val LARGE_SCREEN_HEIGHT = 800
    private const val LARGE_SCREEN_SW_VALUE = 480

    /**
     * 屏幕高度是否大于等于800dp
     *
     * @param context 上下文
     * @return true：是大屏; false：不是大屏
     */
    @JvmStatic
    fun isLargeScreenheight(context: Context): Boolean {
        return DisplayUtil.getScreenHeightDp(context) >= LARGE_SCREEN_HEIGHT
    }

    /**
     * 屏幕宽度是否大于等于480dp(sw480dp)
     *
     * @param context 上下文
     * @return true：是大屏; false：不是大屏
     */
    @JvmStatic
    fun isMiddleAndLargeScreen(context: Context): Boolean {
        return DisplayUtil.getScreenWidthDp( context) >= LARGE_SCREEN_SW_VALUE
    }

    /**
     * 设置底部弹窗高度
     * @param context 上下文
     * @param panel 底部弹出窗口
     */
    @JvmStatic
    fun setPanelHeight(context: Context, panel: COUIBottomSheetDialogFragment) {
        // Both checks must pass. For example, a screen 900dp tall but only 400dp wide fails the
        // width check and takes the else branch.
        if (isLargeScreenheight(context) && isMiddleAndLargeScreen(context)) {
            // getDimension returns pixels, so twelve times that dimension is subtracted from the
            // pixel display height. For example, 2000 px minus 12 × 100 px gives a panel height of
            // 800 px.
            val height: Float = (DisplayUtil.getScreenDisplayHeight(context) - (context.resources.getDimension(
                R.dimen.uc_40_dp
            ) * 6 * 2)).toFloat()
            panel.setHeight(height.toInt())
        } else {
            panel.setIsShowInMaxHeight(true)
        }
    }
}
