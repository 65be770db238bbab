/*
 * Fills the bottom-sheet panel with an AccountWebViewFragment. initView hides the drag view and
 * the button bar, sets the panel background, and gives the child this fragment's arguments with
 * is_panel set to true. It then commits the child into contentResId. Back key releases on the
 * sheet's dialog are routed to the child's checkWebViewBack.
 */
package com.platform.account.webview.fragment

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.garberex.appcompat.panel.COUIPanelFragment
import com.platform.account.webview.R
import com.platform.account.webview.util.AccountLogUtil

class AccountPanelWebViewFragment : COUIPanelFragment() {
    override fun initView(panelView: View?) {
        super.initView(panelView)
        draggableLinearLayout.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
        draggableLinearLayout.dragView.visibility = View.GONE
        draggableLinearLayout.btnBarLayout.visibility = View.GONE
        val fragment = AccountWebViewFragment()
        // requireArguments throws when no arguments were set. The returned bundle is this
        // fragment's own, so is_panel is written into both fragments' arguments.
        val bundle = requireArguments()
        bundle.putBoolean("is_panel", true)
        fragment.arguments = bundle
        setDialogOnKeyListener(
            DialogInterface.OnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
                    // Only ACTION_UP triggers the check, so one Back press runs it once rather
                    // than twice. Returning false leaves the key unconsumed.
                    if (event.action == KeyEvent.ACTION_UP) {
                        fragment.checkWebViewBack()
                    }
                }
                false
            }
        )

        val beginTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        //防止commit时抛出异常导致后续逻辑没执行
        try {
            beginTransaction.replace(contentResId, fragment).addToBackStack(null)
            beginTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            // Only the message is logged, so a failed commit leaves the panel without web content.
            AccountLogUtil.e(TAG, e.message)
        }
    }

    companion object {
        private const val TAG = "AccountPanelWebViewFragment"
    }
}
