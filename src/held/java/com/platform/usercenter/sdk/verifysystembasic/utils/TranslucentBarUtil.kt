/*
 * Sets the status bar color and the color of its text and icons for an activity or window.
 * generateTintBar reads a theme integer resource to choose dark or light text, then sets the bar
 * to a given color or to transparent. toStatusbarLight chooses the text mode from the day/night
 * state instead. Both feed setStatusBarTextColor, which sets or clears one flag in the decor
 * view's systemUiVisibility.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.annotation.ColorRes

import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.Version

object TranslucentBarUtil {


    /**设置Activity沉浸式状态栏或者透明状态栏 */
    @SuppressLint("ResourceType")
    fun generateTintBar(activity: Activity, @ColorRes statusBarBgColorRes: Int) {
        try {
            // Stops early on versions where hasL_MR1 is false, so nothing is changed there.
            if (!Version.hasL_MR1()) {
                return
            }
            val window = activity.window
            generateTintStatusBar(activity, window)
            if (Version.hasL()) {
                //Android 版本在 5.0+ 之后，状态栏的规范是 SDK 原生支持的
                if (statusBarBgColorRes > 0) {
                    window.statusBarColor = activity.resources.getColor(statusBarBgColorRes)
                } else {
                    //使用透明色
                    window.statusBarColor = Color.TRANSPARENT
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a missing color or integer resource, is only logged, and the
            // bar may be left half set up.
            UCLogUtil.e(e)
        }
    }

    /**透明状态栏，同时设置状态栏字体颜色 */
    private fun generateTintStatusBar(activity: Activity, window: Window) {
        val configIntId = R.integer.verify_sys_theme_statusbar_icon_tint_boolean
        val needTint =
            activity.resources.getInteger(configIntId) == 1
        setStatusBarTextColor(window, needTint)
    }

    /**
     * @param window 窗口
     * @param lightMode 是否将状态栏字样变为黑色
     */
    private fun setStatusBarTextColor(window: Window, lightMode: Boolean) {
        if (!Version.hasL_MR1()) {
            return
        }
        // Starts from the current flags, so other system UI bits set on the decor view are kept.
        var mSystemUiVisibility = window.decorView.systemUiVisibility
        if (Version.hasL()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        // Where hasM is true, the platform LIGHT_STATUS_BAR flag is used. Otherwise, where
        // hasKitKat is true, the private tint flag is used. If neither holds, the flags are left
        // unchanged.
        mSystemUiVisibility = if (Version.hasM()) {
            if (lightMode) {
                mSystemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Clears only the light flag and leaves every other bit as it was.
                mSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        } else if (Version.hasKitKat()) {
            if (lightMode) {
                mSystemUiVisibility or SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT
            } else {
                mSystemUiVisibility and SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT.inv()
            }
        } else {
            mSystemUiVisibility
        }
        window.decorView.systemUiVisibility = mSystemUiVisibility
    }

    /**
     * 系统私有的状态栏着色标志
     */
    private const val SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00001000

    /**
     * 浅色透明状态栏
     * @param window 窗口
     * @param context
     */
    fun toStatusbarLight(window: Window, context: Context?) {
        if (!Version.hasL_MR1()) {
            return
        }
        // Day mode gives dark text and night mode gives light text. A null context counts as not
        // day, so it gives light text.
        setStatusBarTextColor(window, DayNightThemeUtils.getDarkLightStatus(context))
    }
}
