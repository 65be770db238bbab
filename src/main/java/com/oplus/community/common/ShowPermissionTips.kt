/*
 * Shows a permission-declaration banner over the activity's window and then asks the
 * activity-scoped view model to request permissions. removeTips takes the banner down again. Each
 * show call builds a new banner and stores it in mTextView, which removeTips reads, so only the
 * most recently shown banner can be removed.
 */
package com.oplus.community.common

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.oplus.community.common.viewmodel.ApplyPermissionsViewModel
import com.oplus.community.resources.R

/**
 * An object showing the tips of permission declaration and applying permissions.
 */
class ShowPermissionTips(private val appCompatActivity: FragmentActivity) {

    /**
     * Scoped to the activity, so anything else that asks this activity for the same view model
     * type gets this instance.
     */
    private val viewModel: ApplyPermissionsViewModel by appCompatActivity.viewModels()

    private var mTextView: TextView? = null

    /**
     * Remove the tips of permission declaration from the window's decor view.
     */
    fun removeTips() {
        // Does nothing if no banner was ever shown or it is already detached, so calling this
        // twice is harmless.
        if (mTextView != null && mTextView!!.isAttachedToWindow) {
            val content = appCompatActivity.window.decorView as? ViewGroup
            content?.removeView(mTextView)
        }
    }

    /**
     * Show the tips of permission declaration to the window's decor view, then apply permission.
     */
    fun showTipsAndRequestPermission() {
        // If the decor view is not a FrameLayout, no banner is added, but the permission request
        // below still runs.
        val content = appCompatActivity.window.decorView as? FrameLayout
        mTextView = TextView(appCompatActivity).apply {
            text = appCompatActivity.getString(R.string.nova_community_permission_declaration_content)
            setBackgroundResource(R.drawable.bg_permission_tips)
            setTextColor(appCompatActivity.getColor(R.color.color_text_primary))
            textSize = 16f
        }
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Left and right margins use the dp_20 dimension, the top uses dp_120, and the bottom has
        // none.
        lp.setMargins(
            appCompatActivity.resources.getDimensionPixelSize(R.dimen.dp_20),
            appCompatActivity.resources.getDimensionPixelSize(R.dimen.dp_120),
            appCompatActivity.resources.getDimensionPixelSize(R.dimen.dp_20),
            0
        )
        content?.addView(mTextView, lp)
        viewModel.doApplyPermissions()
    }
}
