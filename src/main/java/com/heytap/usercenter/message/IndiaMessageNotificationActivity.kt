/*
 * Runs a notification-settings screen with a push switch that mirrors the system notification
 * permission, plus email and WhatsApp subscription switches. The subscription rows are shown only
 * to logged-in users, and only for channels whose remote-config event code is not blank. While the
 * config is missing, logged-in users see both rows, but the switches stay disabled. Once the
 * config arrives, setupPushNotification stores it, fills the texts, recomputes visibility and
 * queries the subscription status; that result drives renderEmail, renderWhatsApp and the WhatsApp
 * send number. Each subscribe or unsubscribe request goes through the view model, is observed on
 * the main thread, keeps its switch disabled until it finishes, and is held in
 * compositeDisposable, which is cleared in onDestroy.
 */
package com.heytap.usercenter.message

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.MainThread
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.config.AppRemoteConfigManager
import com.heytap.store.businessbase.config.model.ResolvedAppConfig
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.usercenter.R
import com.heytap.usercenter.databinding.ActivityIndiaMessageNotificationBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * 印度环境消息通知设置页面：推送权限开关、邮件订阅/退订、WhatsApp 订阅。
 *
 * <p>各渠道是否展示由远程配置 {@link ResolvedAppConfig} 中的 eventCode 决定，eventCode 为空时隐藏该渠道。</p>
 */
class IndiaMessageNotificationActivity : BaseMessageNotificationActivity<MessageNotificationVModel, ActivityIndiaMessageNotificationBinding>() {

    companion object {
        /** 退订接口中邮件渠道的类型值。 */
        private const val SUBSCRIBE_TYPE_EMAIL = 1
        /** 订阅状态接口返回 1 表示「已订阅」。 */
        private const val STATUS_SUBSCRIBED = 1

        /**
         * Builds an explicit intent for this screen; start launches it with the given context.
         */
        @JvmStatic
        fun intentFor(context: Context): Intent =
                Intent(context, IndiaMessageNotificationActivity::class.java)

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(intentFor(context))
        }
    }

    /**
     * Holds every request started from this screen so onDestroy can drop them all at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * 远程配置就绪后写入；为空时走 {@link AppRemoteConfigManager} 的兜底配置。
     */
    @Volatile
    private var resolvedConfig: ResolvedAppConfig? = null

    /**
     * 接口返回的 WhatsApp 发送号码（已去除首尾空白），为空表示暂无号码。
     */
    @Volatile
    private var whatsAppSendNumber: String? = null

    /**
     * Resolved lazily and returned through the overridden layoutId.
     */
    private val layoutIdDelegate: Int by lazy { R.layout.activity_india_message_notification }

    override val layoutId: Int get() = layoutIdDelegate

    /**
     * Looked up once through the router on first use and may be null, so every caller uses safe
     * calls: a missing service reads as not logged in, no toast and push off.
     */
    private val appServiceDelegate: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private fun getAppService(): AppService? = appServiceDelegate

    /**
     * 匹配 `{{whatsAppSendNumber}}` 占位符（大括号内允许空白，忽略大小写）。
     */
    private val whatsAppPlaceholderRegex = Regex("\\{\\{\\s*whatsAppSendNumber\\s*\\}\\}", RegexOption.IGNORE_CASE)

    /**
     * 用发送号码替换文案中的占位符；没有号码时原样返回，source 为 null 时返回空串。
     */
    private fun formatWhatsAppText(source: String?): String {
        // Example: "Chat on {{ WhatsAppSendNumber }}" with number "12345" gives "Chat on 12345",
        // since the match ignores case and inner spaces; a missing or blank number keeps the
        // placeholder text.
        if (source == null) return ""
        if (!whatsAppPlaceholderRegex.containsMatchIn(source)) return source
        val number = whatsAppSendNumber
        if (number.isNullOrBlank()) return source
        return whatsAppPlaceholderRegex.replace(source, number)
    }

    override fun createViewModel(): MessageNotificationVModel = MessageNotificationVModel()

    override fun setupAppBar() {
        // Hands the activity to the layout binding before the click listeners are set.
        binding.setView(this)
        binding.flBack.setOnClickListener { finish() }
        binding.tvTitle.text = getAppService()?.localString?.messageNotification
    }

    override fun setupPushNotification() {
        // After opening the permission screen the switch is resynced at once, and onResume resyncs
        // it again when the user comes back.
        binding.swPush.setOnClickListener {
            getAppService()?.startNotificationPermission(this)
            syncPushSwitchWithSystemPermission()
        }
        syncPushSwitchWithSystemPermission()

        // The listener sees the already toggled state: checked means the user turned it on, so
        // subscribe; unchecked opens the confirm dialog, which sets the final state.
        binding.swEmail.setOnClickListener {
            if (binding.swEmail.isChecked) {
                handleEmailSubscribe()
            } else {
                showEmailUnsubscribeDialog()
            }
        }

        // An unchecked click is undone at once, so this switch can only be turned on here;
        // renderWhatsApp also blocks touches once subscribed.
        binding.swWhatsapp.setOnClickListener {
            if (binding.swWhatsapp.isChecked) {
                handleWhatsAppSubscribe()
            } else {
                binding.swWhatsapp.isChecked = true
            }
        }

        // Captured once; the config callback below uses this same value.
        val isLogin = getAppService()?.isLogin() == true

        updateSubscriptionSectionVisibility(isLogin)

        // Logged out, both channels render as unsubscribed; logged in, the switches stay disabled
        // until queryAllAndRender re-enables them.
        if (!isLogin) {
            renderEmail(false)
            renderWhatsApp(false)
        } else {
            setSubscriptionControlsEnabled(false)
        }

        // The callback moves to the UI thread because it touches views. resolvedConfig is stored
        // first so the availability checks and render functions read the new config.
        AppRemoteConfigManager.whenConfigReady { config ->
            runOnUiThread {
                resolvedConfig = config
                initStaticTexts(config)
                updateSubscriptionSectionVisibility(isLogin)
                val emailOn = isEmailChannelAvailable()
                val whatsAppOn = isWhatsAppChannelAvailable()
                // The status query runs only for a logged-in user with at least one channel
                // available.
                if (isLogin && (emailOn || whatsAppOn)) {
                    queryAllAndRender()
                }
            }
        }
    }

    /**
     * 邮件订阅：配置未就绪或 eventCode 为空时恢复开关为未订阅。
     */
    private fun handleEmailSubscribe() {
        // Without a loaded config, email subscribe reverts the switch to off and stays usable.
        val config = resolvedConfig ?: run {
            binding.swEmail.apply {
                isChecked = false
                isEnabled = true
            }
            return
        }
        // The event is recorded with the row title before the request is sent.
        messageEvent(true, binding.tvEmailTitle.text?.toString())
        // Disabled during the request; doFinally re-enables it after success or error.
        binding.swEmail.isEnabled = false
        val emailConfig = config.messageNotification.email
        val eventId = emailConfig.eventCode
        if (eventId.isBlank()) {
            binding.swEmail.apply {
                isEnabled = true
                isChecked = false
            }
            return
        }

        compositeDisposable.add(
            viewModel.subscribe(eventId, this)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { binding.swEmail.isEnabled = true }
                .subscribe({ result ->
                    binding.swEmail.isChecked = result.success
                    // The switch follows result.success. Success shows a fixed English toast;
                    // failure shows the server message only when it is not blank.
                    renderEmail(result.success)
                    if (result.success) {
                        getAppService()?.showBottomToast("Notification preferences updated successfully")
                    }
                    if (!result.success) {
                        result.message?.takeIf { it.isNotBlank() }?.let {
                            getAppService()?.showBottomToast(it)
                        }
                    }
                }, { error ->
                    binding.swEmail.isChecked = false
                    // A request error always leaves email unsubscribed.
                    renderEmail(false)
                    error.message?.takeIf { it.isNotBlank() }?.let {
                        getAppService()?.showBottomToast(it)
                    }
                })
        )
    }

    /**
     * WhatsApp 订阅：配置缺失时使用兜底配置，eventCode 为空时恢复开关为未订阅。
     */
    private fun handleWhatsAppSubscribe() {
        // Unlike email subscribe, a missing resolvedConfig falls back to
        // getMessageNotificationConfig instead of aborting.
        val config = resolvedConfig
        val whatsAppConfig = config?.messageNotification?.whatsApp
            ?: AppRemoteConfigManager.getMessageNotificationConfig().whatsApp
        val eventId = whatsAppConfig.eventCode
        if (eventId.isBlank()) {
            binding.swWhatsapp.apply {
                isChecked = false
                isEnabled = true
            }
            return
        }
        messageEvent(true, binding.tvWhatsappTitle.text?.toString())
        binding.swWhatsapp.isEnabled = false

        compositeDisposable.add(
            viewModel.subscribe(eventId, this)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { binding.swWhatsapp.isEnabled = true }
                .subscribe({ result ->
                    binding.swWhatsapp.isChecked = result.success
                    // renderWhatsApp sets the switch and, when subscribed, locks it against
                    // further touches.
                    renderWhatsApp(result.success)
                    if (result.success) {
                        getAppService()?.showBottomToast("Notification preferences updated successfully")
                    }
                    if (!result.success) {
                        result.message?.takeIf { it.isNotBlank() }?.let { getAppService()?.showBottomToast(it) }
                    }
                }, { error ->
                    renderWhatsApp(false)
                    error.message?.takeIf { it.isNotBlank() }?.let { getAppService()?.showBottomToast(it) }
                })
        )
    }

    /**
     * 远程配置就绪后填充静态文案；本地化文案为空或空白时使用配置中的标题。
     */
    private fun initStaticTexts(config: ResolvedAppConfig) {
        val localize = getAppService()?.localString
        val notif = config.messageNotification
        val emailConfig = notif.email
        val whatsAppConfig = notif.whatsApp

        // The push label falls back to fixed English text; the email and WhatsApp titles fall back
        // to the config titles.
        binding.tvPush.text = localize?.push?.takeIf { it.isNotBlank() } ?: "Notification push"
        binding.tvEmailTitle.text = localize?.email?.takeIf { it.isNotBlank() } ?: emailConfig.title
        binding.tvEmailDesc.text = emailConfig.description
        binding.tvEmailSubDesc.text = emailConfig.subDescription
        binding.tvWhatsappTitle.text = localize?.whatsapp?.takeIf { it.isNotBlank() } ?: whatsAppConfig.title
        binding.tvWhatsappDesc.text = whatsAppConfig.description
        binding.tvWhatsappSubDesc.text = whatsAppConfig.subDescription

        // Re-rendering with the current switch states makes the sub-descriptions come from the
        // newly loaded config.
        renderEmail(binding.swEmail.isChecked)
        renderWhatsApp(binding.swWhatsapp.isChecked)
    }

    /**
     * 渠道是否可用：eventCode 非空白即可用；配置或 eventCode 缺失时视为可用。
     */
    private fun isEmailChannelAvailable(): Boolean =
            resolvedConfig?.messageNotification?.email?.eventCode?.isNotBlank() ?: true

    private fun isWhatsAppChannelAvailable(): Boolean =
            resolvedConfig?.messageNotification?.whatsApp?.eventCode?.isNotBlank() ?: true

    /**
     * 查询当前账号各渠道的订阅状态并渲染，同时更新 WhatsApp 发送号码。
     */
    private fun queryAllAndRender() {
        // Also guards direct calls when neither channel has an event code.
        if (!isEmailChannelAvailable() && !isWhatsAppChannelAvailable()) return
        binding.swEmail.isEnabled = false
        binding.swWhatsapp.isEnabled = false

        compositeDisposable.add(
            viewModel.querySubscriptionStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { data ->
                    data?.let {
                        renderEmail(it.emailSubscriptionStatus == STATUS_SUBSCRIBED)
                        renderWhatsApp(it.whatsAppSubscriptionStatus == STATUS_SUBSCRIBED)
                        // Runs after renderWhatsApp and re-renders the texts only if the number
                        // actually changed.
                        updateWhatsAppSendNumber(it.whatsAppSendNumber)
                    }
                }
                .doFinally {
                    binding.swEmail.isEnabled = true
                    binding.swWhatsapp.isEnabled = true
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("queryAllAndRender"))
        )
    }

    /**
     * 按当前开关状态刷新 WhatsApp 的描述与副描述（替换号码占位符）。
     */
    private fun refreshWhatsAppTexts() {
        val config = resolvedConfig?.messageNotification?.whatsApp
            ?: AppRemoteConfigManager.getMessageNotificationConfig().whatsApp
        // The sub-description depends on isChecked, so callers must set the switch first, as
        // renderWhatsApp does. The description always uses config.description.
        val rawDesc = if (binding.swWhatsapp.isChecked) config.subDescriptionSubscribed else config.subDescription
        binding.tvWhatsappDesc.text = formatWhatsAppText(config.description)
        binding.tvWhatsappSubDesc.text = formatWhatsAppText(rawDesc)
    }

    @MainThread
    private fun renderEmail(subscribed: Boolean) {
        // A blank sub-description leaves the current text unchanged rather than clearing it.
        binding.swEmail.isChecked = subscribed
        val config = resolvedConfig?.messageNotification?.email
            ?: AppRemoteConfigManager.getMessageNotificationConfig().email
        val subDesc = if (subscribed) config?.subDescriptionSubscribed else config?.subDescription
        subDesc?.takeIf { it.isNotBlank() }?.let { binding.tvEmailSubDesc.text = it }
    }

    @SuppressLint("ClickableViewAccessibility")
    @MainThread
    private fun renderWhatsApp(subscribed: Boolean) {
        // Set before refreshWhatsAppTexts, which reads it to choose the sub-description.
        binding.swWhatsapp.isChecked = subscribed
        refreshWhatsAppTexts()
        // 订阅成功后开关置灰并拦截触摸，不允许用户关闭
        if (subscribed) {
            binding.swWhatsapp.apply {
                alpha = 0.3f
                setOnTouchListener { _, _ -> true }
            }
        } else {
            // The unsubscribed branch clears the dim and the touch block, so the switch is usable
            // again after a failed subscribe.
            binding.swWhatsapp.apply {
                alpha = 1f
                setOnTouchListener(null)
            }
        }
    }

    //---------------------------------------------------------------------------
    // 内部工具
    //---------------------------------------------------------------------------

    /**
     * 统一启用/禁用邮件与 WhatsApp 订阅开关。
     */
    private fun setSubscriptionControlsEnabled(enabled: Boolean) {
        // Called only at startup for logged-in users; the request paths toggle each switch on its
        // own.
        binding.swEmail.isEnabled = enabled
        binding.swWhatsapp.isEnabled = enabled
    }

    private fun showEmailUnsubscribeDialog() {
        // Every dialog path ends with the switch checked, except a successful unsubscribe. A blank
        // event code or "stay subscribed" re-checks it, a failed result keeps it checked, and a
        // request error forces it back to subscribed.
        EmailUnsubscribeConfirmDialog(
            this,
            onConfirmUnsubscribe = {
                val config = resolvedConfig?.messageNotification?.email
                    ?: AppRemoteConfigManager.getMessageNotificationConfig().email
                val eventId = config.eventCode
                if (eventId.isBlank()) {
                    binding.swEmail.isChecked = true
                    return@EmailUnsubscribeConfirmDialog
                }
                messageEvent(false, binding.tvEmailTitle.text?.toString())
                binding.swEmail.isEnabled = false

                compositeDisposable.add(
                    viewModel.unsubscribe(eventId, SUBSCRIBE_TYPE_EMAIL)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { binding.swEmail.isEnabled = true }
                        .subscribe({ result ->
                            val isSubscribed = !result.success
                            binding.swEmail.isChecked = isSubscribed
                            renderEmail(isSubscribed)
                            if (!result.success) {
                                result.message?.takeIf { it.isNotBlank() }?.let {
                                    getAppService()?.showBottomToast(it)
                                }
                            }
                        }, { error ->
                            binding.swEmail.isChecked = true
                            renderEmail(true)
                            error.message?.takeIf { it.isNotBlank() }?.let {
                                getAppService()?.showBottomToast(it)
                            }
                        })
                )
            },
            onStaySubscribed = {
                binding.swEmail.isChecked = true
                renderEmail(true)
            }
        ).show()
    }

    private fun syncPushSwitchWithSystemPermission() {
        // Shows true only when the service exists and reports notifications enabled.
        binding.swPush.isChecked = getAppService()?.getNotificationsEnabled(this) == true
    }

    private fun updateSubscriptionSectionVisibility(isLogin: Boolean) {
        // Example: logged in, email code set, WhatsApp code blank gives the push divider and email
        // row shown, and the email divider and WhatsApp row hidden. Logged out hides all four.
        val showEmail = isLogin && isEmailChannelAvailable()
        val showWhatsApp = isLogin && isWhatsAppChannelAvailable()
        val hasAny = showEmail || showWhatsApp

        binding.pushDividingLine.visibility = if (hasAny) View.VISIBLE else View.GONE
        binding.clEmailOption.visibility = if (showEmail) View.VISIBLE else View.GONE
        binding.emailDividingLine.visibility = if (showEmail && showWhatsApp) View.VISIBLE else View.GONE
        binding.clWhatsappOption.visibility = if (showWhatsApp) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Picks up permission changes the user made in system settings while away.
        syncPushSwitchWithSystemPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending requests so their callbacks cannot touch views after destroy; clear
        // also leaves the container usable.
        compositeDisposable.clear()
    }

    /**
     * 更新发送号码（去除首尾空白，空串视为无号码）；号码变化时重新渲染 WhatsApp 文案。
     */
    private fun updateWhatsAppSendNumber(number: String?) {
        // Example: " 98 " becomes "98", and "  " or null becomes null. An unchanged value returns
        // early, so no re-render happens.
        val normalized = number?.trim()?.takeIf { trimmed -> trimmed.isNotEmpty() }
        if (normalized == whatsAppSendNumber) return
        whatsAppSendNumber = normalized
        refreshWhatsAppTexts()
    }
}
