/*
 * Shows a single titled loading dialog during media downloads. The dialog is created lazily on the
 * first show and reused afterward, and dismissing it hides it without discarding it.
 */
package com.oplus.community.jsbridge.entity

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.oplus.community.resources.R

class DownLoadMediaFileHelper {

    private var downLoadingDialog: AlertDialog? = null

    fun setDownLoadingDialogDismiss() {
        downLoadingDialog?.dismiss()
    }

    fun showDownLoadingDialog(context: Context) {
        // Once created, the dialog stays bound to the first context passed in, and later contexts
        // are ignored.
        if (downLoadingDialog == null) {
            downLoadingDialog = COUIAlertDialogBuilder(
                context, com.oplus.community.common.ui.R.style.LoadingDialog
            )
                .setTitle(R.string.nova_community_dialog_title_downloading)
                .create()
        }
        downLoadingDialog?.show()
    }

}
