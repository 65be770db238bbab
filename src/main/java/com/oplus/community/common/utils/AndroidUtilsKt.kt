/*
 * Context extensions for screen metrics and night-mode checks, plus a helper that runs code on the
 * main thread. Sizes come from the theme's actionBarSize attribute, the platform status_bar_height
 * dimension and the display metrics. The action bar and status bar lookups return 0 when the
 * attribute or dimension cannot be found.
 */
@file:JvmName("AndroidUtilsKt")

package com.oplus.community.common.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Looper
import android.util.TypedValue
import androidx.appcompat.app.AppCompatDelegate
import com.oplus.community.common.BaseApp
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * R is API 30, so this is true on API 29 and below.
 */
fun beforeAndroidR(): Boolean {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.R
}

fun Context.getActionBarHeight(): Int {
    var actionBarHeight = 0
    val typedValue = TypedValue()
    val styledAttributes =
        theme.resolveAttribute(androidx.appcompat.R.attr.actionBarSize, typedValue, true)
    // resolveAttribute returns false when the theme has no actionBarSize, which leaves the height
    // at 0.
    if (styledAttributes) {
        actionBarHeight = TypedValue.complexToDimensionPixelSize(
            typedValue.data,
            resources.displayMetrics
        )
    }
    return actionBarHeight
}

fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

fun Context.getStatusBarHeightDp(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        // getDimension gives raw pixels, so dividing by density converts them; for example, 66 px
        // at density 2.75 gives 24 dp.
        val px = resources.getDimension(resourceId)
        (px / resources.displayMetrics.density).roundToInt()
    } else {
        0
    }
}

fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

fun Context.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

fun Context.isNightTheme(): Boolean {
    // The mask drops the other uiMode bits so that only the night flag is compared.
    return resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Unlike isNightTheme, an app-wide forced mode set through AppCompatDelegate overrides the
 * configuration; any other mode falls back to the uiMode check.
 */
fun Context.isNightModeActive(): Boolean {
    // 先检查当前模式
    val currentMode = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true  // 强制深色模式
        AppCompatDelegate.MODE_NIGHT_NO -> false   // 强制浅色模式
        else -> resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
    return currentMode
}

/**
 * Off the main thread this returns before method runs, because launch only schedules the call; a
 * null method does nothing either way.
 */
fun switchToMainThread(method: (() -> Unit)? = null) {
    // 检查当前线程
    if (Looper.myLooper() == Looper.getMainLooper()) {
        // 当前线程是主线程，直接执行
        method?.invoke()
    } else {
        // 当前线程不是主线程，通过协程切换到主线程再执行
        BaseApp.instance.mainScope.launch(Dispatchers.Main) {
            // 在主线程中执行
            method?.invoke()
        }
    }
}
