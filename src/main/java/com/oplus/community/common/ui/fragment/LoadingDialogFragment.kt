/*
 * Shows a loading dialog with only a title, styled with the LoadingDialog theme; no message or
 * buttons are set.
 */
package com.oplus.community.common.ui.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.community.common.ui.R
import com.oplus.community.resources.R as CommonR

class LoadingDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return COUIAlertDialogBuilder(requireActivity(), R.style.LoadingDialog)
            .setTitle(CommonR.string.nova_community_loading).create()
    }
}
