/*
 * Shows a full-screen, centred dialog that asks the user to allow notifications, with tip and
 * button text taken from AppService's localized strings. The open button runs clickCallBack before
 * dismissing, while the close icon only dismisses. Showing the dialog and each button tap call
 * onEventReportClick with their own event name.
 */
package com.heytap.store.message.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.message.impl.R
import com.heytap.store.message.impl.databinding.DialogNotificationPermissionLayoutBinding
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import io.core.ui.dialog.StoreBaseDialog

class NotificationPermissionDialog(
    context: Context,
) : StoreBaseDialog<DialogNotificationPermissionLayoutBinding>(
    context = context,
    themeId = com.heytap.store.businessbase.R.style.Dialog_Bottom_Center
) {
    /**
     * Set by the caller before the open button is tapped; when it is null, the tap only dismisses
     * the dialog.
     */
    var clickCallBack: (() -> Unit)? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_notification_permission_layout
    }
    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    /**
     * Resolved through the router on first use; if it is null, both texts are set to null.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    override fun initView() {
        window?.attributes?.gravity = Gravity.CENTER
        binding.tvTip.text = appService?.localString?.openNotificationTip
        binding.btOpen.text = appService?.localString?.btnOpen
        binding.ivClose.setOnClickListener {
            dismiss()
            onEventReportClick("notification_pop_close")
        }
        binding.btOpen.setOnClickListener {
            clickCallBack?.invoke()
            dismiss()
            onEventReportClick("notification_pop_allow")
        }
    }

    override fun show() {
        super.show()
        onEventReportClick("notification_pop_view")
    }

    private fun onEventReportClick(button: String) {
    }

    override fun dismiss() {
        super.dismiss()
    }
}
