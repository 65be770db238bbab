/*
 * Shows and hides the soft keyboard for a view and reports whether it is visible. When the first
 * show request fails, a retry count is kept as a view tag. ToggleSoftInputRunnable then retries
 * and reposts itself every 100 ms until a show succeeds or the count passes 3.
 */
package com.oplus.community.common.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.oplus.community.common.BaseApp
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R

object SoftInputUtils {
    const val TAG = "SoftInputUtils"

    fun showSoftInputForView(
        view: View,
        isDirectShow: Boolean = false,
        delayTime: Long = 200,
    ) {
        // Focus is requested first because the keyboard is shown for the focused view.
        if (!view.hasFocus()) {
            view.requestFocus()
        }
        val inputMethodManager = view.context.getSystemService(InputMethodManager::class.java) ?: return
        val isShow = inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        if (isShow) {
            return
        }
        // Resets the retry count so each call gets a fresh set of retries.
        view.setTag(R.id.tag_show_input_retry, 0)
        val runnable = ToggleSoftInputRunnable(view)
        // isDirectShow makes the first retry run at once; otherwise it waits delayTime, 200 ms by
        // default. A view without a handler gets no retry.
        if (isDirectShow) {
            runnable.run()
        } else {
            view.handler?.postDelayed(runnable, delayTime)
        }
    }

    fun hideSoftInputForView(view: View) {
        val inputManager = view.context.getSystemService(InputMethodManager::class.java)
        inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Returns false when root insets are unavailable, such as for a view that is not attached.
     */
    fun keyboardIsVisible(view: View): Boolean {
        val insets = ViewCompat.getRootWindowInsets(view)
        return insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }
    class ToggleSoftInputRunnable(val view: View) : Runnable {
        override fun run() {
            try {
                val inputMethodManager = BaseApp.instance.realApplication
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // InputMethodManager.SHOW_FORCED
                val isShow = inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                if (isShow) {
                    return
                }
                // A missing or non-Int tag ends the retries. Trace: the counts 0, 1, 2, 3 each
                // repost, while 4 stops, so the runnable tries at most five times.
                if ((view.getTag(R.id.tag_show_input_retry) as? Int ?: return) > 3) {
                    return
                }
                view.setTag(R.id.tag_show_input_retry, (view.getTag(R.id.tag_show_input_retry) as? Int ?: 0) + 1)
                val runnable = ToggleSoftInputRunnable(view)
                view.handler?.postDelayed(runnable, 100)
            } catch (e: Exception) {
                // An exception is logged and ends the retry chain, since nothing is reposted.
                LogUtils.e(TAG, null, e)
            }
        }
    }
}
