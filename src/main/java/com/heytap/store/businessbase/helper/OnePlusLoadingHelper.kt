package com.heytap.store.businessbase.helper

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.view.GeneralLoadingDialog

object OnePlusLoadingHelper {

    /**
     * One dialog is shared by all callers. It stays bound to the context it was created with until
     * hide clears it or show is called with a different context.
     */
    private var dialog: GeneralLoadingDialog? = null
    private var currentContext: Context? = null

    fun show(context: Context?, @StringRes msgId: Int) {
        show(context, msgId, null)
    }

    fun show(context: Context?, message: String) {
        show(context, message, null)
    }

    fun show(context: Context?, @StringRes msgId: Int, lifecycleOwner: LifecycleOwner?) {
        show(context, ResourcesHelper.getAppString(msgId), lifecycleOwner)
    }

    @SuppressLint("StaticFieldLeak")
    fun show(context: Context?, message: String, owner: LifecycleOwner?) {
        if (context == null) {
            Log.e("OnePlusLoadingHelper", "OnePlusLoadingHelper:context must be not null!!!")
            return
        }
        if (dialog != null && currentContext !== context) {
            runCatching { if (dialog!!.isShowing()) dialog!!.dismiss() }
            dialog = null
        }
        currentContext = context
        if (dialog == null) {
            // A dialog that already exists for the same context is reused, and only its text is
            // updated.
            dialog = GeneralLoadingDialog(currentContext!!)
        }
        dialog?.viewModel?.setText(message)
        dialog?.show()
    }

    fun hide() {
        // Without a recorded context, hide does nothing. currentContext is never cleared, so it
        // keeps a reference to the last context passed in.
        if (currentContext != null && dialog != null) {
            if (dialog!!.isShowing()) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }
}
