/*
 * Base screen for message-notification pages. The companion start picks a concrete India or Saas
 * subclass from the app type. On creation it sets the status-bar text colour, pads the back
 * button's parent by the status-bar height, then calls the subclass hooks setupAppBar and
 * setupPushNotification in that order. Permission results and activity results for the
 * notification request code both lead into setMsgSwitch. setMsgSwitch toggles the app-level switch
 * through AppService and logs a click event. Orientation is reapplied in both
 * changeScreenOrientation and onConfigurationChanged.
 */
package com.heytap.usercenter.message

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View

import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.util.ThemeUtils
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.ScreenOrientationHelper
import com.heytap.store.message.service.MessageServiceHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.usercenter.R

import androidx.databinding.ViewDataBinding

abstract class BaseMessageNotificationActivity<VModel : BaseViewModel, Binding : ViewDataBinding> : StoreBaseActivity<VModel, Binding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // appType 0 opens the India screen; any other value opens the Saas screen.
            if (Dispatcher.get().appType == 0) {
                IndiaMessageNotificationActivity.start(context)
            } else {
                SaasNotificationActivity.start(context)
            }
        }
    }

    override val pageName: String = this::class.simpleName ?: ""
    override var needAppBar: Boolean = false
    override val needLoadingView: Boolean = false

    override val navigationBarColor: Int = R.color.color_dark_white

    override fun onCreateActivityFragment() {
        // 非深色模式下状态栏使用浅色模式（深色字体）
        SystemUIUtils.setStatusBarLightMode(this, !ThemeUtils.isDarkMode(this))
        // Layouts without an fl_back view skip the padding step entirely.
        binding.root.findViewById<View>(R.id.fl_back)?.let {
            // 状态栏位置需要动态设置，给返回按钮的父布局加状态栏高度的内边距
            (it.parent as? View)?.let { parent -> addStatusBarPaddingTarget(parent) }
        }
        setupAppBar()
        setupPushNotification()
    }

    /**
     * 请求权限回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A granted permission turns the switch on; a denial only records the rejection flag and
        // leaves the switch unchanged.
        if (requestCode == MessageServiceHelper.notificationRequestCode) {
            if (MessageServiceHelper.getNotificationsEnabled(this)) {
                setMsgSwitch(true)
            } else {
                MessageServiceHelper.rejectNotificationPermission = true
            }
        }
    }

    /**
     * 通知授权回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Here the switch follows the current system state either way, so disabling notifications
        // in settings also turns the switch off.
        if (requestCode == MessageServiceHelper.notificationRequestCode) {
            val getNotificationsEnabled = MessageServiceHelper.getNotificationsEnabled(this)
            setMsgSwitch(getNotificationsEnabled)
        }
    }

    override fun changeScreenOrientation() {
        ScreenOrientationHelper.applyOrientation(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ScreenOrientationHelper.applyOrientation(this)
    }

    abstract override fun setupAppBar()

    abstract override fun setupPushNotification()

    @JvmName("updateNeedAppBar") // the var's own setter already has the JVM name setNeedAppBar
    fun setNeedAppBar(needAppBar: Boolean) {
        this.needAppBar = needAppBar
    }

    /**
     * 应用服务
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }


    /**
     * With no AppService all three steps do nothing, since the event logging also goes through it.
     */
    fun setMsgSwitch(enable: Boolean) {
        appService?.toggleMsgSwitch(enable)
        if (enable) {
            // 开启时重新初始化消息开关
            appService?.initMessageSwitch()
        }
        messageEvent(enable, "Push")
    }

    /**
     * Sends "open" or "close" as content, and an empty string as button_name when btnName is null.
     */
    protected fun messageEvent(isOpen: Boolean, btnName: String?) {
        val end = if (isOpen) "open" else "close"
        appService?.onEvent(
            "pushif_popup_click",
            mutableMapOf(
                "current_screen" to "message_popup",
                "module" to "message_popup",
                "content" to end,
                "button_name" to (btnName ?: "")
            )
        )
    }
}
