/*
 * Launches a permission request through a launcher owned by the caller. When the OS version code
 * is below 23 and a subtitle is given, it also shows that subtitle in a popup near the top of the
 * activity.
 */
package com.platform.usercenter.mctools.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.platform.usercenter.mcnetwork.R
import com.platform.usercenter.mctools.os.McOsVersionUtil

object CommonPermissionUtil {
    /**
     * This is evaluated once, when the object is first initialized.
     */
    private val isShowSubTitle = McOsVersionUtil.getOSVersionCode() < 23

    /**
     * 申请权限显示副标题，弹窗提示作用
     */
    private fun showPermissionSubTitleToast(activity: Activity, string: String) {
        @SuppressLint("InflateParams") val popupWindow = CommonPopupWindow(activity)
        popupWindow.setContentView(R.layout.mc_common_permision_sub_title)
        popupWindow.findViewById<TextView>(R.id.common_toast_title).text = string
        val rootView = activity.window.decorView.rootView
        // The popup is centred horizontally, 92dp below the top of the window.
        val yOffset = McDisplayUtil.dip2px(rootView.context, 92F)
        popupWindow.showAtLocation(rootView, Gravity.CENTER_HORIZONTAL or Gravity.TOP, 0, yOffset)
        // The popup is dismissed automatically after ten seconds whether or not the request has
        // finished.
        rootView.postDelayed({ popupWindow.dismiss() }, 10000L)
    }

    /**
     * 适配6.0以下系统，统一管理的权限申请需要显示副标题
     */
    fun launch(
        context: Context?,
        launcher: ActivityResultLauncher<String>?,
        permission: String?,
        subtitle: String? = null
    ) {
        // A null launcher or permission makes the call do nothing, and no callback is triggered.
        if (launcher == null || permission == null) {
            return
        }
        if (isShowSubTitle && context is Activity && !subtitle.isNullOrEmpty()) {
            // Posting to the main looper puts the popup on the UI thread. It is shown only after
            // this method returns, so it appears after launch has been called.
            Handler(Looper.getMainLooper()).post {
                showPermissionSubTitleToast(context, subtitle)
            }
        }
        launcher.launch(permission)
    }
}
