/*
 * Shows a permission hint banner as a view added directly to an activity's WindowManager.
 * showPermissionsDialog is the entry point. On Android R and later, in a domestic app where the
 * account service is missing or reports non-ColorOS, it prepares the window parameters and
 * inflates the layout; it then asks the view model to apply permissions. Below R it hands off to
 * ShowPermissionTips. addPermissionHintsView and removePermissionHintsView do nothing until that
 * preparation has run, because binding and windowManager stay null until then.
 */
package com.oplus.community.common

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.oplus.community.common.databinding.LayoutPermissionHintViewBinding
import com.oplus.community.common.utils.AndroidUtils
import com.oplus.community.common.viewmodel.ApplyPermissionsViewModel

class PermissionHintsHelper {

    private var windowManager: WindowManager? = null
    private var binding: LayoutPermissionHintViewBinding? = null
    private lateinit var layoutParams: WindowManager.LayoutParams
    private val handler = Handler(Looper.getMainLooper())

    @SuppressLint("WrongConstant")
    private fun initPermissionHints(context: Activity) {
        windowManager = context.windowManager
        // Width matches the parent and height wraps the content. The window type is overwritten on
        // the next lines.
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            0,
            0,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // A sub-window type with START or TOP gravity places the banner at the top-left of the
        // activity's window area.
        layoutParams.type = WindowManager.LayoutParams.LAST_SUB_WINDOW
        layoutParams.gravity =
            Gravity.START or Gravity.TOP
        // Inflated with no parent because the root is attached through WindowManager, not to a
        // view hierarchy.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_permission_hint_view,
            null,
            false
        )
    }

    @SuppressLint("WrongConstant")
    fun addPermissionHintsView(hints: String) {
        binding?.let {
            // Setting the text and adding the view run on the main looper, 50 ms after the call.
            handler.postDelayed({
                it.tvPermissionHint.text = hints
                windowManager?.addView(
                    it.root,
                    layoutParams
                )
            }, 50)
        }
    }

    fun addStoragePermissionHintsView() {
        addPermissionHintsView(
            BaseApp.getInstance().getNormalString(
                com.oplus.community.resources.R.string.nova_community_permission_declaration_content
            )
        )
    }

    /**
     * Removes the same root view that addPermissionHintsView attached.
     */
    fun removePermissionHintsView() {
        binding?.root?.let {
            windowManager?.removeView(it)
        }
    }

    fun showPermissionsDialog(
        activity: Activity,
        permissionsViewModel: ApplyPermissionsViewModel?,
        showPermissionTips: ShowPermissionTips?
    ) {
        if (AndroidUtils.afterAndroidR()) {
            if (Config.isDomesticApp()) {
                val accountService =
                    BaseApp.getInstance().getCommunityService("AccountService")
                // A missing account service is treated like a non-ColorOS device, so the hint is
                // still prepared.
                if (accountService == null || !accountService.isColorOs()) {
                    initPermissionHints(activity)
                }
            }
            // On R and later the view model request runs whether or not the hint was prepared.
            permissionsViewModel?.doApplyPermissions()
        } else {
            showPermissionTips?.showTipsAndRequestPermission()
        }
    }
}
