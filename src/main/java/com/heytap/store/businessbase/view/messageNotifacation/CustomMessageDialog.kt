/*
 * Shows a full-height prompt whose layout binds to a MessageDialogEntity parsed from JSON and to
 * the dialog itself, whose close and startNotificationPermissionActivity the layout calls.
 */
package com.heytap.store.businessbase.view.messageNotifacation

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.R
import com.heytap.store.businessbase.databinding.DialogMessageNotifationBinding
import io.core.ui.dialog.StoreBaseDialog

/**
 * The "stay connected" prompt for a page's [MessageDialogEntity] (JSON): its button opens the app's notification
 * settings, the close image closes it.
 */
class CustomMessageDialog(context: Context) : StoreBaseDialog<DialogMessageNotifationBinding>(context) {
    private var entity: MessageDialogEntity? = null

    override fun getLayoutId(): Int = R.layout.dialog_message_notifation

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        // Binds whatever entity holds when this runs; show(entityJson) sets it before calling
        // show().
        binding.entity = entity
        binding.dialog = this
    }

    fun show(entityJson: String) {
        entity = Gsons.fromJson(entityJson, MessageDialogEntity::class.java)
        show()
    }

    fun close() = dismiss()

    fun startNotificationPermissionActivity() {
        context.startActivity(notificationSettingsIntent(context))
        // Closes the prompt once the settings page has been asked for.
        dismiss()
    }

    /**
     * Shared with SAASCustomMessageDialog; the NEW_TASK flag lets the intent start from a context
     * that is not an activity, and the package extra names this app to the settings page.
     */
    companion object {
        /** The system page of this app's notification settings. */
        fun notificationSettingsIntent(context: Context): Intent =
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
