/*
 * A ConstraintLayout header for the account page that inflates a data-bound layout and exposes
 * observable fields for that layout to read. On attach it binds itself as the layout data and
 * subscribes to the message-count stream to update the badge. It also chooses the fade limit and
 * speed by login state and wires the message and customer-service entries. Clicks that need a
 * login check login asynchronously, then, on the UI thread, either open the target or start login.
 * updateTopMeView maps a scroll factor to the cover alpha and the isShowMe flag, and detaching
 * disposes the count subscription.
 */
package com.heytap.usercenter.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt

import com.blankj.utilcode.util.BarUtils
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.helper.CustomerServiceLink
import com.heytap.store.businessbase.helper.CustomerServiceUrlHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.setOnSingleClickListener
import com.heytap.store.message.service.MessageServiceHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.user.UserService
import com.heytap.usercenter.R
import com.heytap.usercenter.databinding.ItemTopMeAccountBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

class AccountTopMeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both services are resolved lazily through the router and may be null; every call through a
     * null service is skipped, and text fields fall back to an empty string.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }

    val binding: ItemTopMeAccountBinding

    /**
     * Both padding and bar height start at the status bar height, and nothing in this class
     * changes them afterwards.
     */
    val mePaddingTop = ObservableInt(BarUtils.getStatusBarHeight())
    val isShowMe = ObservableBoolean(false)
    val barHeight = ObservableInt(BarUtils.getStatusBarHeight())

    /**
     * These texts are read once, when the view is constructed; only customerServiceContent is set
     * again, in setupCustomerServiceEntry.
     */
    val topMe = ObservableField(appService?.main?.tabMe ?: "")
    val coverAlpha = ObservableFloat(0f)
    val messageButton = ObservableField(appService?.localStringUtilMain?.message ?: "")
    val customerServiceContent = ObservableField(appService?.localString?.customerService ?: "")

    /**
     * The login result is handed to the UI thread before either opening the message category
     * screen or starting login with the account source type.
     */
    private fun actionToMessage() {
        userService?.isLoginAsync { isLogin ->
            runOnUiThread {
                if (isLogin) {
                    MessageServiceHelper.startMessageCategoryActivity(context)
                } else {
                    userService?.login(
                        context,
                        LoginSourceFrom.ACCOUNT.type
                    )
                }
            }
        }
    }

    init {
        // With attachToRoot set to true, the inflated layout is added as this view's child. The
        // init block runs after the fields declared above it and before msgCountDisposable, limit
        // and speed.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_top_me_account,
            this,
            true
        )
    }

    private fun handleCustomerServiceClick(link: CustomerServiceLink) {
        // Links that need no login open at once; the others go through the same login check that
        // the message entry uses.
        if (!link.needLogin) {
            openCustomerService(link)
            return
        }
        userService?.isLoginAsync { isLogin ->
            runOnUiThread {
                if (isLogin) {
                    openCustomerService(link)
                } else {
                    userService?.login(
                        context,
                        LoginSourceFrom.ACCOUNT.type
                    )
                }
            }
        }
    }

    private fun openCustomerService(link: CustomerServiceLink) {
        // The token is supplied through a lambda that yields an empty string when there is no user
        // service or when getToken returns null.
        CustomerServiceUrlHelper.openCustomerService(context, link) {
            userService?.getToken(context) ?: ""
        }
    }

    /**
     * Kept so that a repeat attach or a detach can dispose the earlier subscription.
     */
    private var msgCountDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    private fun subMsgCountUpdate() {
        // The result of subscribe is kept and disposed on detach. The badge is set in doOnNext
        // after switching to the main thread, and errors reach no handler here.
        msgCountDisposable?.dispose()
        // If appService is null, the whole chain is skipped and the field becomes null.
        msgCountDisposable = appService?.toMsgCountObservable()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext { integer ->
                binding.llMsg.setDotNum(integer)
            }
            ?.subscribe(Functions.emptyConsumer())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach subscribes to the message-count stream again, and detach disposes the
        // earlier subscription.
        subMsgCountUpdate()
        binding.data = this@AccountTopMeView
        // limit and speed are written inside the login callback, and updateTopMeView(0f) then
        // resets the cover: factor 0 gives alpha 0 and hides the title.
        userService?.isLoginAsync { isLogin ->
            if (isLogin) {
                limit = LOGIN_OFFSET_LIMIT
                speed = LOGIN_SPEED
            } else {
                limit = NOT_LOGIN_OFFSET_LIMIT
                speed = NOT_LOGIN_SPEED
            }
            runOnUiThread {
                updateTopMeView(0f)
            }
        }
        // The click listener is set again on each attach and replaces the previous one.
        binding.llMsg.setOnClickListener {
            actionToMessage()
        }
        setupCustomerServiceEntry()
    }

    override fun onDetachedFromWindow() {
        // Disposed before super so that no badge update arrives after detach.
        msgCountDisposable?.dispose()
        msgCountDisposable = null
        super.onDetachedFromWindow()
    }

    fun setupCustomerServiceEntry() {
        val entryView = binding.flCustomerService
        val storeCode = appService?.storeViewCode
        // When no link is configured for the store code, the entry is hidden and its listener is
        // cleared. Otherwise it is shown and its label is refreshed.
        val link = ConfigManagerDataHelper.getCustomerServiceLink(storeCode)
        if (link == null) {
            entryView.visibility = GONE
            entryView.setOnClickListener(null)
            return
        }

        entryView.visibility = VISIBLE
        customerServiceContent.set(appService?.localString?.customerService ?: "")
        entryView.setOnSingleClickListener {
            handleCustomerServiceClick(link)
        }
    }

    /**
     * Both are 0 until the login callback runs. With limit 0, any positive factor falls into the
     * else branch and gives full alpha.
     */
    var limit = 0f
    var speed = 0f

    // The cover fades in proportionally to the scroll factor until the limit is passed.
    fun updateTopMeView(factor: Float) {
        // Example when logged in (limit 0.6, speed 1.7): factor 0.4 gives 0.68, and factor 0.7
        // gives MAX_ALPHA 1. When not logged in (limit 0.9, speed 1.2): factor 0.5 gives 0.6.
        val alpha: Float =
            when {
                factor == 0f -> {
                    isShowMe.set(false)
                    0f
                }

                factor <= limit -> {
                    isShowMe.set(true)
                    factor * speed
                }

                else -> {
                    isShowMe.set(true)
                    MAX_ALPHA
                }
            }
        coverAlpha.set(alpha)
    }

    companion object {
        private const val MAX_ALPHA = 1f
        private const val DEFAULT_ALPHA = 0f
        private const val NOT_LOGIN_OFFSET_LIMIT = 0.9f
        private const val NOT_LOGIN_SPEED = 1.2f
        private const val LOGIN_OFFSET_LIMIT = 0.6f
        private const val LOGIN_SPEED = 1.7f
    }
}
