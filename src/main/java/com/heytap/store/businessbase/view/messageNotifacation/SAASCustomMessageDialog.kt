/*
 * Works like CustomMessageDialog with its own layout: show(entityJson) parses the entity and then
 * shows the full-height dialog, whose layout binds the entity and calls close or
 * startNotificationPermissionActivity.
 */
package com.heytap.store.businessbase.view.messageNotifacation

import android.content.Context
import android.view.ViewGroup
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.R
import com.heytap.store.businessbase.databinding.DialogSaasMessageNotifationBinding
import io.core.ui.dialog.StoreBaseDialog

/**
 * The SAAS app's notification prompt: picture, title and terms of a [MessageDialogEntity] (JSON); its button opens
 * the app's notification settings, the close image closes it.
 */
class SAASCustomMessageDialog(context: Context) : StoreBaseDialog<DialogSaasMessageNotifationBinding>(context) {
    private var entity: MessageDialogEntity? = null

    override fun getLayoutId(): Int = R.layout.dialog_saas_message_notifation

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        binding.entity = entity
        binding.dialog = this
    }

    /**
     * Each call parses anew and replaces the entity an earlier call set.
     */
    fun show(entityJson: String) {
        entity = Gsons.fromJson(entityJson, MessageDialogEntity::class.java)
        show()
    }

    fun close() = dismiss()

    fun startNotificationPermissionActivity() {
        // Uses CustomMessageDialog's intent, so both prompts open the same settings page, then
        // closes.
        context.startActivity(CustomMessageDialog.notificationSettingsIntent(context))
        dismiss()
    }
}
