/*
 * Shows a full-height notification prompt bound to a guide config, with the dialog itself as the
 * layout's handler. show stores the config and both callbacks and then shows the dialog. The
 * handler methods route the layout's taps to those callbacks and answer which optional parts to
 * show.
 */
package com.heytap.store.businessbase.view.messageNotifacation

import android.content.Context
import android.view.ViewGroup
import com.heytap.store.businessbase.R
import com.heytap.store.businessbase.bean.CommonNotificationGuideConfig
import com.heytap.store.businessbase.databinding.DialogMessageNotificationNewBinding
import io.core.ui.dialog.StoreBaseDialog

/**
 * The notification-permission prompt of the server's guide config: picture, title, text, terms and the allow button.
 * Allow runs the confirm result (the caller asks the permission or opens the settings); the close button or a tap
 * beside the card closes it with the cancel listener.
 */
class CustomMessageDialogNew(context: Context) : StoreBaseDialog<DialogMessageNotificationNewBinding>(context),
    IMessageNotificationsHandler {
    private var config: CommonNotificationGuideConfig? = null
    private var confirmResult: (() -> Unit)? = null
    private var cancelClickListener: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_message_notification_new

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        binding.entity = config
        binding.handler = this
    }

    /**
     * Each call replaces the earlier config and callbacks, so a reused dialog runs only the latest
     * pair.
     */
    fun show(config: CommonNotificationGuideConfig, confirmResult: () -> Unit, cancelClickListener: () -> Unit) {
        this.config = config
        this.confirmResult = confirmResult
        this.cancelClickListener = cancelClickListener
        show()
    }

    override fun handleClickBg() = handleClose()

    /**
     * A tap on the card itself does nothing, unlike a tap on the background.
     */
    override fun handleClickCardBg() = Unit

    override fun handleClose() {
        cancelClickListener?.invoke()
        dismiss()
    }

    override fun handleNotificationPermission() {
        // Allow does not dismiss; the dialog stays open until the caller dismisses it or a close
        // tap ends it.
        confirmResult?.invoke()
    }

    /**
     * A null config, or a null or empty title, gives false and hides the title; terms work the
     * same way.
     */
    override fun needDisplayTitle(entity: CommonNotificationGuideConfig?): Boolean = !entity?.title.isNullOrEmpty()

    override fun needDisplayTerms(entity: CommonNotificationGuideConfig?): Boolean = !entity?.terms.isNullOrEmpty()
}
