/*
 * Shows a single text popup near the top of an activity and removes it on request. popupWindow is
 * shared across calls: dismissDialog closes and clears it, and showDialog calls dismissDialog
 * before building a new one on the main thread.
 */
package com.platform.usercenter.support.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.platform.usercenter.mctools.os.McOsVersionUtil
import com.platform.usercenter.mctools.ui.McDisplayUtil
import com.platform.usercenter.ui.R

object PermissionDialogUtil {
    private var popupWindow: CommonPopupWindow? = null
    /**
     * Evaluated once, when the object is first used. showDialog does nothing unless the OS version
     * code is below 23.
     */
    private val isShowSubTitle: Boolean = McOsVersionUtil.getOSVersionCode() < 23

    fun dismissDialog() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * 添加弹窗副标题
     */
    fun showDialog(activity: Activity?, message: String?) {
        activity ?: return
        if (TextUtils.isEmpty(message)) {
            return
        }
        if (!isShowSubTitle) {
            return
        }
        // Posted to the main looper so the window is built on the UI thread, whatever thread
        // called. The activity may have finished by the time this runs, hence the check.
        Handler(Looper.getMainLooper()).post {
            if (activity.isFinishing || activity.isDestroyed) {
                return@post
            }
            try {
                dismissDialog()
                popupWindow = CommonPopupWindow(activity).setContentView(R.layout.usercenter_ui_permision_sub_title)
                popupWindow?.findViewById<TextView>(R.id.common_toast_title)?.text = message
                val decorView = activity.window.decorView.rootView
                // Anchored to the decor root, centred horizontally at the top and pushed down by
                // 92 dp converted to pixels.
                popupWindow?.showAtLocation(decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0,
                    McDisplayUtil.dip2px(decorView.context, 92f)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Leaves no reference to a popup whose show failed, so a later dismissDialog skips
                // it.
                popupWindow = null
            }
        }
    }
}
