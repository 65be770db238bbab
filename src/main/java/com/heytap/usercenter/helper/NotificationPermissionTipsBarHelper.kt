/*
 * Drives a tip bar that slides up to ask the user to enable notifications, and records its
 * exposure and clicks through the app service. The host calls initData first to supply context and
 * service, then checkNotificationTipBar to bind views and fetch the guide config, then onResume on
 * each resume. The bar appears only after both the config has arrived (currentGuideId is set) and
 * onResume has run; whichever happens second calls showTipBarWithAnimation. isTipBarShowing
 * becomes true only when the slide-in ends, and onResume uses it to slide the bar away once
 * notifications are enabled.
 */
package com.heytap.usercenter.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.businessbase.bean.CommonNotificationGuideConfig
import com.heytap.store.businessbase.bean.CommonNotificationGuideConfigResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.message.service.MessageServiceHelper
import com.heytap.usercenter.message.SaasNotificationActivity
import com.heytap.usercenter.viewmodel.AccountViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class NotificationPermissionTipsBarHelper {
    private var tipsBarView: View? = null
    private var appService: AppService? = null
    private var context: Context? = null
    /**
     * Null when context is missing or is not a FragmentActivity; the enabled check then reports
     * false and button actions do nothing.
     */
    private val activity: FragmentActivity?
        get() = context as? FragmentActivity
    /**
     * Set on the first onResume and never cleared, so a config response arriving later can show
     * the bar by itself.
     */
    private var isCallOnResume: Boolean = false
    /**
     * Set once the slide-in starts and never reset here, so the slide-in runs at most once per
     * helper instance.
     */
    private var isCallShowTipBarWithAnimation: Boolean = false

    internal var isTipBarShowing = false
    /**
     * Stays empty until a response carries a non-empty guideId; it is sent with every
     * uploadGuideAction call.
     */
    private var currentGuideId = ""

    private fun hideTipBar() {
        val tipsBar = tipsBarView ?: return
        // Cancels any running animation with its listener detached first, so a pending slide-in
        // end cannot mark the bar as showing after the hide begins.
        tipsBar.animate().setListener(null).cancel()
        // Slides down by the bar's own height, so a 120px bar ends at translationY 120, and is
        // then set to GONE.
        tipsBar.animate()
            .translationY(tipsBar.height.toFloat())
            .setDuration(ANIMATION_DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isTipBarShowing = false
                    tipsBar.visibility = View.GONE
                }
            }).start()
    }

    private fun isNeedAskNotificationPermission(): Boolean {
        // API 33 is the level at which notifications need a runtime permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    private fun isNotificationsEnabled(): Boolean {
        // With no FragmentActivity, or with a null service, this reports disabled, so the bar
        // remains eligible to show.
        val curActivity = activity ?: return false
        return appService?.getNotificationsEnabled(context = curActivity) ?: false
    }

    private fun logTipBarClick(buttonName: String) {
        appService?.onEvent(
            eventName = "app_push_opt_click", params = mutableMapOf(
                "current_screen" to "ACCOUNT",
                "module" to "message_popup",
                "come_from" to "APP",
                "button_name" to buttonName
            )
        )
    }

    internal fun logTipBarExposure() {
        appService?.onEvent(
            eventName = "app_push_opt_exp", params = mutableMapOf(
                "current_screen" to "ACCOUNT",
                "module" to "message_popup",
                "come_from" to "APP"
            )
        )
    }

    private fun setupTipBar(
        accountViewModel: AccountViewModel,
        tipBarConfig: CommonNotificationGuideConfig,
        closeBtn: ImageView?,
        content: TextView?,
        btnEnable: TextView?
    ) {
        // Null config texts become empty strings.
        content?.text = tipBarConfig.text.orEmpty()
        btnEnable?.text = tipBarConfig.ctaText.orEmpty()

        closeBtn?.setOnClickListener {
            logTipBarClick("Close")
            accountViewModel.uploadGuideAction(
                guideId = currentGuideId,
                userAction = "CLOSE_ALERT"
            )
            hideTipBar()
        }
        // The empty listener makes the text clickable, so taps on it are consumed and do nothing.
        content?.setOnClickListener {
        }
        btnEnable?.setOnClickListener {
            logTipBarClick("Enable Now")
            accountViewModel.uploadGuideAction(
                guideId = currentGuideId,
                userAction = "APP_PUSH_NOTICE_GUIDE"
            )
            // When isSaasStoreApp is true, SaasNotificationActivity opens. Otherwise, on API 33+
            // the service is called directly once the reject count reaches 2 (for example, count 2
            // starts it, count 1 posts the RxBus event instead), and below API 33 the service is
            // always called.
            activity?.let {
                if (appService?.isSaasStoreApp() == true) {
                    SaasNotificationActivity.start(context = it)
                } else {
                    if (isNeedAskNotificationPermission()) {
                        if (MessageServiceHelper.getRejectNotificationPermissionCount() >= 2) {
                            startNotificationPermission()
                        } else {
                            RxBus.get().sendEvent(
                                "rx_event_home_notification_permission",
                                "userCenterAskNotificationPermission" to ""
                            )
                        }
                    } else {
                        startNotificationPermission()
                    }
                }
            }
        }
    }

    private fun startNotificationPermission(){
        activity?.let {
            appService?.startNotificationPermission(it)
        }
    }

    @SuppressLint("CheckResult")
    fun checkNotificationTipBar(
        viewModel: AccountViewModel,
        tipsBarView: View?,
        imageView: ImageView?,
        contentView: TextView?,
        btnView: TextView?,
        compositeDisposable: CompositeDisposable
    ) {
        // Stored before the early return, so later show and hide calls use the view passed here.
        this.tipsBarView = tipsBarView
        val isEnable = isNotificationsEnabled()
        // When notifications are already enabled, no config is fetched and the bar never shows.
        if (isEnable) return
        // Errors are printed under the given tag, and the subscription joins the caller's
        // composite, so clearing it stops a late response from touching the views.
        viewModel.fetchGuideConfig()
            .doOnNext { it: CommonNotificationGuideConfigResponse? ->
                it?.guideConfig?.run {
                    // Checks the response's guideId, not a field of guideConfig, and ignores
                    // responses without one.
                    if (!it.guideId.isNullOrEmpty()){
                        currentGuideId = it.guideId.orEmpty()
                        setupTipBar(viewModel, this, imageView, contentView, btnView)

                        // 防止接口返回慢了，onResume已经调用过了，所以需要主动触发一次
                        if (isCallOnResume){
                            showTipBarWithAnimation()
                        }
                    }
                }
            }
            .subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("checkUserCenterNotificationTipBar")
            )
            .addTo(compositeDisposable)
    }

    /**
     * Must run before the other calls; without a context every enabled check returns false and the
     * click actions are skipped.
     */
    fun initData(context: Context?, appService: AppService?) {
        this.context = context
        this.appService = appService
    }

    fun onResume() {
        isCallOnResume = true
        // Hides the bar only when the activity is alive and notifications are now enabled, for
        // example after the user returns from granting permission.
        if (isTipBarShowing) {
            activity?.run {
                if (!isFinishing && !isDestroyed && isNotificationsEnabled()) {
                    hideTipBar()
                }
            }
        } else {
            // Returns early inside when no config has arrived yet; the fetch callback retries
            // later.
            showTipBarWithAnimation()
        }
    }

    fun showTipBarWithAnimation(){
        // currentGuideId 为空，说明接口还未返回，等待接口返回之后立刻触发
        if (currentGuideId.isEmpty()){
            return
        }
        // 未开启通知权限，则显示提示条
        val isNotificationsEnabled = isNotificationsEnabled()
        if (!isNotificationsEnabled) {
            tipsBarView?.run {
                // Stops a second slide-in from restarting while the first is still running or has
                // already finished.
                if (isCallShowTipBarWithAnimation) {
                    return
                }
                isCallShowTipBarWithAnimation = true

                animate().setListener(null).cancel()
                // INVISIBLE keeps the view in layout, and post waits for layout, so height holds a
                // real value when the start offset is set.
                visibility = View.INVISIBLE
                post {
                    translationY = height.toFloat()
                    visibility = View.VISIBLE
                    animate()
                        .translationY(0f)
                        .setDuration(ANIMATION_DURATION)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Set only at the end of the animation, so onResume during the
                                // slide-in takes the show path, which the guard above stops.
                                isTipBarShowing = true

                                // 真正通过动画的形式展示出来之后
                                logTipBarExposure()
                            }
                        }).start()
                }
            }
        }
    }

    companion object {
        /**
         * In milliseconds; used for both the slide-in and the slide-out.
         */
        private const val ANIMATION_DURATION = 300L
    }
}
