/*
 * Shows the message notification settings page: a push switch mirroring the app's notification
 * permission and, for one app type only, a marketing-notice switch synced with the server through
 * MessageNotificationVModel. The push switch is re-read on every resume and after each click. The
 * marketing switch is first filled from queryNoticeConfig, and isCheckEnable keeps that
 * programmatic update from being sent back as a user toggle.
 */
package com.heytap.usercenter.message

import android.content.Context
import android.content.Intent
import android.view.View
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.showBottomToast
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.usercenter.R
import com.heytap.usercenter.databinding.ActivityMessageNotificationBinding

class SaasNotificationActivity :
    BaseMessageNotificationActivity<MessageNotificationVModel, ActivityMessageNotificationBinding>() {

    companion object {
        @JvmStatic
        fun intentFor(context: Context): Intent {
            return Intent(context, SaasNotificationActivity::class.java)
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(intentFor(context))
        }
    }

    /**
     * Set true just before a programmatic setChecked so the change listener skips one event
     * instead of sending a toggle request.
     */
    private var isCheckEnable = false

    override fun createViewModel(): MessageNotificationVModel {
        return MessageNotificationVModel()
    }

    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    override val needLoadingView: Boolean = false
    override val pageName: String = SaasNotificationActivity::class.simpleName ?: ""
    override var needAppBar: Boolean = false
    override val layoutId: Int by lazy { R.layout.activity_message_notification }

    override fun onResume() {
        super.onResume()
        // Re-reading here picks up a permission change made in system settings; a null service
        // shows the switch as off.
        binding.swPush.isChecked = appService?.getNotificationsEnabled(this) ?: false
    }

    override fun setupAppBar() {
        binding.flBack.setOnClickListener { finish() }
        binding.tvTitle.text = appService?.localString?.messageNotification
        binding.view = this
        binding.flBack.contentDescription = appService?.localString?.back
        binding.tvDesc.text = appService?.localString?.messageNotificationDesc ?: ""
        binding.tvMessageChannelTitle.text = appService?.localString?.messageChannel ?: ""
        binding.tvPush.text = appService?.localString?.push ?: ""
        binding.tvMessageTypeTitle.text = appService?.localString?.messageType ?: ""
        binding.tvMessageTypeDesc.text = appService?.localString?.messageTypeDesc ?: ""
    }

    override fun setupPushNotification() {
        binding.swPush.setOnClickListener {
            // 申请通知权限后刷新开关状态
            appService?.startNotificationPermission(this)
            binding.swPush.isChecked = appService?.getNotificationsEnabled(this) ?: false
        }
        binding.swPush.isChecked = appService?.getNotificationsEnabled(this) ?: false
        // Any other app type hides the marketing section and never queries its state.
        if (Dispatcher.get().appType == 1) {
            binding.swMessageType.setOnCheckedChangeListener { _, isChecked ->
                if (isCheckEnable) {
                    // Resetting consumes the skip so the next real user change is sent.
                    isCheckEnable = false
                    return@setOnCheckedChangeListener
                }
                viewModel.toggleSwitchOperationNotice(isChecked)
                messageEvent(isChecked, binding.tvMessageTypeDesc.text?.toString())
                if (!isChecked) {
                    // Turning the switch off shows a toast only when a localized message exists.
                    appService?.localString?.toastDesc?.let { showBottomToast(this, it) }
                }
            }
            // If the server value equals the current state, no change event fires, so the flag is
            // cleared after the assignment regardless.
            viewModel.queryNoticeConfig {
                isCheckEnable = true
                binding.swMessageType.isChecked = it
                isCheckEnable = false
            }
        } else {
            binding.clMessageType.visibility = View.GONE
            binding.tvMessageTypeTitle.visibility = View.GONE
        }
    }
}
