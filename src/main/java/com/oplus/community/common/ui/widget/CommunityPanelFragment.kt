/*
 * Panel fragment that hides its drag view and sends both the back key and the back-invoked
 * callback to one handler. That handler pops the child fragment back stack while it has entries
 * and otherwise dismisses the parent bottom sheet, so nested pages close one at a time before the
 * sheet does.
 */
package com.oplus.community.common.ui.widget

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.garberex.appcompat.panel.COUIPanelFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.oplus.community.common.entity.TopicItem

open class CommunityPanelFragment(private val onTopicSelectedListener: ((TopicItem) -> Unit)? = null) :
    COUIPanelFragment() {

    override fun initView(view: View) {
        dragView.visibility = View.INVISIBLE
        initOnBackKeyListener()
    }

    private fun initOnBackKeyListener() {
        dialogOnKeyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                onBackEvent()
            }
            // Returning false leaves the key event unconsumed, so other handlers still see it.
            return@OnKeyListener false
        }
        setOnBackInvokedLocalListener { onBackEvent() }
    }

    private fun onBackEvent() {
        //如果有回退栈，回退
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            dismissPanel()
        }
    }

    /**
     * Does nothing when the parent fragment is not a BottomSheetDialogFragment.
     */
    protected fun dismissPanel() {
        (parentFragment as? BottomSheetDialogFragment)?.dismiss()
    }

}
