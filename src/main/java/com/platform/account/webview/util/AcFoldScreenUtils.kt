package com.platform.account.webview.util

import android.app.Activity
import android.content.Context
import androidx.window.embedding.ActivityEmbeddingController

/**
 * 折叠屏工具类
 *
 */
object AcFoldScreenUtils {

    /**
     * 判断当前是否在魔法窗口模式
     * @param context 上下文
     * @return true：在魔法窗口模式；false：不在魔法窗口模式
     */
    @JvmStatic
    fun isMagicWindows(context: Context): Boolean {
        // Detection relies on the configuration's text form containing this marker, so it depends
        // on how the platform formats that string.
        val config = context.resources.configuration.toString()
        return config.contains("oplus-magic-windows")
    }


    /**
     * 判断是否是折叠屏窗口模式 兼容OS13的方法
     * @param context 上下文
     * @return true: 折叠屏窗口模式 false:普通模式
     */
    @JvmStatic
    fun isMagicWindowsForOS13(context: Context): Boolean {
        // The cast throws ClassCastException for a non-Activity context, and it runs before the
        // configuration check, so an Activity is required.
        return isMagicWindowsOS13(context as Activity) || isMagicWindows(context)
    }

    /**
     * OS13 判断是否当前处于分屏模式
     * @return true:当前处于分屏模式
     */
    @JvmStatic
    fun isMagicWindowsOS13(activity: Activity): Boolean {
        return ActivityEmbeddingController.getInstance(activity).isActivityEmbedded(activity)
    }
}
