/*
 * Shows a rotating-style alert dialog whose title resource and cancelability come from the
 * arguments set by newInstance. Cancelling the dialog dismisses the fragment and, only when the
 * host is VerifySystemBasicMainActivity, also finishes that activity.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.support.dialog.R

class VerifyRotatingFragment : DialogFragment() {

    companion object {
        /**
         * Exposed through getTAG, so callers can use this simple class name as the fragment tag.
         */
        private val TAG = VerifyRotatingFragment::class.java.simpleName
        const val TITLE = "title"
        const val IS_CANCEL = "isCancel"
        fun getTAG() = TAG

        fun newInstance(title: Int, isCancel: Boolean): VerifyRotatingFragment {
            val bundle = Bundle()
            val fragment = VerifyRotatingFragment()
            bundle.putInt(TITLE, title)
            bundle.putBoolean(IS_CANCEL, isCancel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Defaults to not cancelable when the flag is absent, so back and outside taps do not
        // close the dialog.
        val cancel = requireArguments().getBoolean(IS_CANCEL, false)
        val builder = COUIAlertDialogBuilder(requireContext(), R.style.COUIAlertDialog_Rotating)
        builder.setCancelable(cancel)
        builder.setOnCancelListener {
            dismiss()
            if (activity is VerifySystemBasicMainActivity) {
                activity?.finish()
            }
        }
        return builder.create().apply {
            if (arguments != null) {
                setTitle(requireArguments().getInt(TITLE))
            }
        }
    }

}
