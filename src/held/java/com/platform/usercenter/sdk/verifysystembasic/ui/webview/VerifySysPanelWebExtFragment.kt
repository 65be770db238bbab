/*
 * Shows the web verification page inside a bottom-sheet panel. It restyles the panel, hides its
 * drag handle and button bar, and hands its own arguments to a new web fragment with the panel
 * flag set. Each back-key release is then sent to that fragment.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.webview

import android.view.KeyEvent
import android.view.View

import com.garberex.appcompat.panel.COUIPanelFragment
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.tools.log.UCLogUtil

class VerifySysPanelWebExtFragment : COUIPanelFragment() {

    override fun initView(panelView: View?) {
        super.initView(panelView)
        draggableLinearLayout.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
        draggableLinearLayout.dragView.visibility = View.GONE
        draggableLinearLayout.btnBarLayout.visibility = View.GONE
        val webviewFragment = VerifySysBasicWebExtFragment()
        // requireArguments throws when none were set. The same Bundle goes to the child, so the
        // flag is written into both fragments' arguments.
        val argument = requireArguments()
        argument.putBoolean("key_is_panel", true)
        webviewFragment.arguments = argument
        //监听返回键，否则无法进行页面返回
        setDialogOnKeyListener { dialog, keyCode, event ->
            //只监听回退按键
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
                if (event.action == KeyEvent.ACTION_UP) {
                    // Only ACTION_UP is acted on, so one press triggers one back step rather than
                    // two.
                    webviewFragment.checkWebBack()
                }
            }
            // Returning false leaves the event unhandled, so the dialog's own key handling still
            // runs.
            false
        }
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        try {
            //这里一定是替换整个布局的内容
            transaction.replace(contentResId, webviewFragment).addToBackStack(null)
            transaction.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            UCLogUtil.e("VerifySysBasicWebExtFragment", e.message)
        }
    }
}
