/*
 * Keeps at most one NotifyMeDialog, creates it on the first show, refills it with each new action,
 * and drops the reference when the dialog invokes its constructor lambda.
 */
package com.heytap.store.home.helper

import android.content.Context
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.home.view.NotifyMeDialog

class NotifyMeDialogHelper {

    private var notifyMeDialog: NotifyMeDialog? = null

    private fun closeNotifyMeDialog() {
        notifyMeDialog = null
    }


    fun showNotifyMeDialog(context: Context, action: ActionResponse){
        if (notifyMeDialog == null) {
            notifyMeDialog = NotifyMeDialog(context) {
                closeNotifyMeDialog()
            }
        }
        notifyMeDialog?.setData(action)
        notifyMeDialog?.showDialog()
    }

}
