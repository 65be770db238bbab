/*
 * Helpers for SDK version checks and for hiding the soft keyboard from any thread.
 */
package com.oplus.community.common.utils

import android.content.Context
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ChecksSdkIntAtLeast

@Suppress("MemberVisibilityCanBePrivate", "unused")
object AndroidUtils {

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    fun afterAndroidP(): Boolean {
        // The check is strictly greater than P, so it is true from API 29 onward.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P
    }

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    fun afterAndroidR(): Boolean {
        // R itself is excluded, so this is true only from API 31 onward.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.R
    }

    fun hideKeyboardFrom(context: Context, view: View?) {
        if (view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Off the main thread, the hide call is posted to the view's queue so it runs on the UI
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            view.post { imm.hideSoftInputFromWindow(view.windowToken, 0) }
        } else {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
