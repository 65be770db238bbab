/*
 * Shows a confirm dialog whose title, message, positive label and listeners come from the
 * constructor. The negative button always uses the platform cancel string.
 */
package com.oplus.community.common.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.community.model.entity.util.adjustMarginForDialog

class ConfirmDialogFragment(
    private val title: String?,
    private val message: CharSequence?,
    private val positiveText:String,
    private val positiveAction: DialogInterface.OnClickListener?,
    private val negative: DialogInterface.OnClickListener? = null,
): DialogFragment() {

    companion object {
        const val TAG = "LoginFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = COUIAlertDialogBuilder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText, positiveAction)
            .setNegativeButton(requireActivity().getString(android.R.string.cancel), negative)
            .create()
        // Margins are adjusted on the window of the created dialog before it is returned for
        // display.
        adjustMarginForDialog(requireActivity(), dialog.window)
        return dialog
    }
}
