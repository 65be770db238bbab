/*
 * Bottom sheet dialog fragment that can keep the soft keyboard open and report dismissal to one
 * callback. newInstance stores the keyboard flag in the arguments bundle, onCreate reads it back,
 * and onCreateDialog applies it to the window, so the flag survives fragment recreation.
 */
package com.garberex.appcompat.panel

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import kotlin.properties.Delegates

class OrbitBottomSheetDialogFragmentCustom(
) : StickerBottomSheetDialogFragment() {

    private var onDismissListener: (() -> Unit)? = null

    /**
     * The notNull delegate throws if this is read before onCreate assigns it, so onCreateDialog
     * relies on onCreate running first.
     */
    private var showSoftInput: Boolean by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showSoftInput = arguments?.getBoolean(KEY_SHOW_SOFT_INPUT, false) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            if (showSoftInput) {
                it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass dismiss handling. A later setOnDismissListener call replaces
        // any earlier listener, and the listener is not kept in arguments.
        onDismissListener?.invoke()
    }

    fun setOnDismissListener(block: () -> Unit) {
        this.onDismissListener = block
    }

    companion object {

        private const val KEY_SHOW_SOFT_INPUT = "key_show_soft_input"

        fun newInstance(showSoftInput: Boolean = false) = OrbitBottomSheetDialogFragmentCustom().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_SHOW_SOFT_INPUT, showSoftInput)
            }
        }

    }

}
