/*
 * Bottom sheet dialog fragment that can force the soft keyboard visible when it opens and run one
 * dismiss callback. newInstance stores the keyboard flag in the arguments, onCreate reads it into
 * showSoftInput, and onCreateDialog applies it to the dialog window.
 */
package com.oplus.community.common.ui.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import kotlin.properties.Delegates

/**
 * Description: Community bottom sheet dialog fragment, can show the soft input when the dialog opens.
 */
open class CommunityBottomSheetDialogFragment : COUIBottomSheetDialogFragment(){

    companion object{
        private const val KEY_SHOW_SOFT_INPUT = "key_show_soft_input"

        fun newInstance(showSoftInput: Boolean = false): CommunityBottomSheetDialogFragment {
            return CommunityBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_SHOW_SOFT_INPUT, showSoftInput)
                }
            }
        }
    }

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it, so onCreateDialog
     * depends on onCreate running first.
     */
    private var showSoftInput: Boolean by Delegates.notNull()
    private var onDismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give false, so a fragment built with the plain
        // constructor shows no keyboard.
        showSoftInput = arguments?.getBoolean(KEY_SHOW_SOFT_INPUT, false) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            if (showSoftInput)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }


    /**
     * Only one listener is kept, so a later call replaces the earlier one; it runs after the
     * superclass dismiss handling.
     */
    fun setOnDismissListener(block: () -> Unit){
        onDismissListener = block
    }
}
