/*
 * Drives an account header that shows the user's avatar, name, account age and order count, and a
 * membership level badge, and routes taps to sign-in, the account centre or the membership page.
 * It inflates a data-binding layout into itself and binds itself as the layout's data, so its
 * public Observable fields feed the views. The host pushes data in through updateUserInfo,
 * updateUserTitle and setData. The click handlers and updateUserInfo ask the user service for
 * login state asynchronously, then apply the result with runOnUiThread. setData stores the
 * membership response that actionVipCenter later reads.
 */
package com.heytap.usercenter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.base.core.util.DateUtil
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.UserService
import com.heytap.usercenter.R
import com.heytap.usercenter.data.AccountOrderCountResponse
import com.heytap.usercenter.data.AccountResponse
import com.heytap.usercenter.data.VipMemberShipInfoResponse
import com.heytap.usercenter.databinding.ViewUserInfoBinding
import com.platform.usercenter.account.ams.ipc.AcAccountInfo
import com.heytap.usercenter.helper.CreditSdk
import com.platform.usercenter.credits.UCCreditAgent

/**
 * JvmOverloads turns the default arguments into the one-, two- and three-argument constructors
 * that Java code and layout inflation call.
 */
class UserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The service is looked up through the router on first use and may be null, so every use is a
     * safe call and a missing service skips the action without error.
     */
    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    /**
     * Set by setData, where a null argument becomes 0.
     */
    private var pageStartMills = 0L
    /**
     * The last response passed to setData; actionVipCenter reads it for the event title and to
     * choose between a toast and the membership page.
     */
    private var vipMemberShipInfoResponse: VipMemberShipInfoResponse? = null
    /**
     * With attachToRoot true, the layout's views become children of this ConstraintLayout.
     */
    val binding: ViewUserInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_user_info, this, true)

    val avatarUrl = ObservableField<String>()
    val userName = ObservableField<String>()
    val userInfo = ObservableField<String>()
    /**
     * Starts logged out; the init callback and updateUserInfo correct it once the login state is
     * known.
     */
    val isLogin = ObservableBoolean(false)
    /**
     * Logged-out header background until updateUserInfo switches it to the logged-in drawable.
     */
    val bgRes = ObservableInt(R.drawable.bg_me_header_unlogin)

    init {
        // Login state arrives in a callback, so the header first renders as logged out and flips
        // when the answer comes back.
        userService?.isLoginAsync {
            isLogin.set(it)
        }
        // Property initialisers and init blocks run in declaration order, so every Observable
        // field already exists when the binding receives this.
        binding.data = this
        // Shows the localized sign-in label as the name until updateUserInfo supplies a real one.
        userName.set(appService?.me?.signInSignUp)
    }

    /**
     * Logged-in users go to the account centre and everyone else to the sign-up flow; the check is
     * asynchronous, so the activity is started only after the callback is posted to the UI thread.
     */
    private fun actionInfo() {
        userService?.isLoginAsync {
            runOnUiThread {
                if (it) {
                    context?.let { ctx ->
                        userService?.startAccountCenter(ctx)
                    }
                } else {
                    actionSignUp()
                }
            }
        }
    }

    private fun actionSignUp() {
        // Both analytics calls run before the login screen opens, so they are logged even if the
        // user then cancels.
        logAccountClick("SIGN_IN_BOTTON")
        logSignIn("Signup_Entry")
        userService?.login(context, LoginSourceFrom.ACCOUNT.type)
    }

    /**
     * 账户埋点
     */
    private fun logAccountClick(modName: String) {
        NearxAnalytics.HOME_EXPOSE
        System.currentTimeMillis()
    }

    /**
     * 注册&登录事件
     */
    private fun logSignIn(eventName: String) {
        // The event name is sent twice, as the event itself and as button_name; for example,
        // logSignIn("Signup_Entry") sends event "Signup_Entry" with button_name "Signup_Entry".
        val param = mutableMapOf("current_screen" to "Account Page", "button_name" to eventName)
        appService?.onEvent(eventName, param)
    }

    fun actionUserName() {
        // Public entry point that reuses the same login-dependent routing as actionInfo.
        actionInfo()
    }

    fun actionVipCenter() {
        // vip事件
        val vipTitle = vipMemberShipInfoResponse?.levelNames?.get(appService?.getCurrentLanguageCodeAndCCountryCode()).toString()
        // Because toString is called on a nullable value, a missing response, map or locale key
        // makes the title the text "null".
        val param = mutableMapOf("current_screen" to "Account Page", "title" to vipTitle)
        // The event is sent before the login check, so logged-out taps are counted as well.
        appService?.onEvent("OPPO_Membership", param)
        userService?.isLoginAsync {
            runOnUiThread {
                // Logged-out users are sent to login and no membership response is looked at.
                if (!it) {
                    userService?.login(context, LoginSourceFrom.ACCOUNT.type)
                } else {
                    // If setData has not yet provided a response, a logged-in tap does nothing.
                    vipMemberShipInfoResponse?.let { vipMemberShip ->
                        if (vipMemberShip.errorCode == "90000005") {
                            // Each of these three error codes shows its own localized message, or
                            // an empty toast when the service or its strings are missing.
                            ToastUtils.show(appService?.general?.vipUnAuthorized ?: "", 1, 1)
                        } else if (vipMemberShip.errorCode == "90000006") {
                            ToastUtils.show(appService?.general?.vipUnidentified ?: "", 1, 1)
                        } else if (vipMemberShip.errorCode == "90000007") {
                            ToastUtils.show(appService?.general?.vipLimited ?: "", 1, 1)
                        } else if (vipMemberShip.errorCode.isNullOrEmpty()) {
                            userService?.isLoginStartNext(context) {
                                // CreditSdk.ensure is called before the member activity is
                                // started, inside the block passed to isLoginStartNext.
                                CreditSdk.ensure(context)
                                UCCreditAgent.startMemberActivity(context, null)
                            }
                        } else {
                            // Any other non-empty code falls back to the server's errorMessage.
                            ToastUtils.show(vipMemberShip.errorMessage ?: "", 1, 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置vip
     */
    fun setData(vipMemberShipInfoResponse: VipMemberShipInfoResponse?, pageStartMills: Long?) {
        this.vipMemberShipInfoResponse = vipMemberShipInfoResponse
        this.pageStartMills = pageStartMills ?: 0
        // Stores the response first and then redraws, so the badge and later taps use the same
        // data.
        updateVipView(vipMemberShipInfoResponse)
    }

    /**
     * 使用 usercenter 的用户信息,这里主要使用头像和用户名称
     */
    fun updateUserInfo(info: AcAccountInfo?) {
        userService?.isLoginAsync {
            runOnUiThread {
                // Both branches set all four observables, so the header switches completely
                // between states; a logged-in but null info clears the avatar and the name.
                if (it) {
                    avatarUrl.set(info?.avatarUrl)
                    userName.set(info?.userName)
                    isLogin.set(true)
                    bgRes.set(R.drawable.bg_me_header_login)
                } else {
                    avatarUrl.set("")
                    userName.set(appService?.me?.signInSignUp)
                    // The logged-out branch also writes two texts directly through the binding,
                    // outside the Observable fields.
                    binding.tvSignIn?.text = appService?.localString?.signInJoinFree
                    binding.tvFriend?.text = appService?.localString?.helloFriend
                    isLogin.set(false)
                    bgRes.set(R.drawable.bg_me_header_unlogin)
                }
            }
        }
    }

    /**
     * 更新用户相关信息，这里主要包括了注册时间以及订单数量
     */
    fun updateUserTitle(account: AccountResponse?, orders: List<AccountOrderCountResponse>?) {
        var orderCount = 0
        // Only the entry whose orderStatus is "all" counts, and the last such entry wins; for
        // example, [pending 2, all 5] gives 5, and a null list or no match gives 0.
        orders?.forEach {
            if (it.orderStatus == "all") {
                orderCount = it.count ?: 0
            }
        }

        // A missing account or createTime gives "0"; a createTime that is not numeric makes toLong
        // throw, and this method has no catch.
        val registTime = account?.createTime?.toLong()?.let {
            DateUtil.getPastTime(it)
        } ?: "0"

        val formatStr = appService?.me?.userInfo ?: ""
        // Arguments go to the template in order: registration text, then order count; a missing
        // template produces an empty string.
        val userInfo = String.format(formatStr, registTime, orderCount)
        this.userInfo.set(userInfo)
    }

    /**
     * The whole update sits in try/catch, so a failure part way through leaves the views partly
     * updated and only prints the stack trace.
     */
    fun updateVipView(vipMemberShipInfoResponse: VipMemberShipInfoResponse?) {
        try {
            // Only an explicit false hides the badge; a null response or a null isShow goes on to
            // the default styling below.
            if (vipMemberShipInfoResponse?.isShow == false) {
                // 如果后台会员按钮返回不显示,则所有的内容都隐藏
                this.binding?.vipLevelBackground?.visibility = GONE
                this.binding?.vipLevelIcon?.visibility = GONE
                return
            }

            // The labels are set before the error-code check, so they are updated even when the
            // badge is then hidden.
            binding?.vipLevelCenter?.text = appService?.localString?.membershipCentre
            binding?.vipLevelJoin?.text = appService?.localString?.joinToBenefits

            // This error code hides the badge exactly as isShow false does.
            if (vipMemberShipInfoResponse?.errorCode == "80000035") {
                this.binding?.vipLevelBackground?.visibility = GONE
                this.binding?.vipLevelIcon?.visibility = GONE
                return
            } else {
                this.binding?.vipLevelBackground?.visibility = VISIBLE
            }

            if (vipMemberShipInfoResponse == null) {
                // 如果vip返回为空，返回默认vip样式
                this.binding?.vipLevelIcon?.visibility = GONE
                // A null response shows the level-one background with the level icon hidden.
                this.binding?.vipLevelBackground?.setBackgroundResource(R.drawable.ic_vip_1_background)
            } else {
                this.binding?.vipLevelIcon?.visibility = VISIBLE
                // The icon text is the level name for the current language-country key, or null
                // when there is no entry.
                this.binding?.vipLevelIcon?.text =
                    vipMemberShipInfoResponse.levelNames?.get(appService?.getCurrentLanguageCodeAndCCountryCode())
                // Level -1 hides the icon but keeps the level-one background; levels 0 to 3 each
                // set their own icon, background, arrow and text colours.
                if (vipMemberShipInfoResponse.memberLevel == -1) {
                    this.binding?.vipLevelIcon?.visibility = GONE
                    this.binding?.vipLevelBackground?.setBackgroundResource(R.drawable.ic_vip_1_background)
                    this.binding?.icVipArrow?.setBackgroundResource(R.drawable.ic_vip_right_arrow)
                    this.binding?.vipLevelCenter?.setTextColor(ResourcesUtils.getColor(R.color.color_000000))
                    this.binding?.vipLevelJoin?.setTextColor(ResourcesUtils.getColor(R.color.color_80000000))
                    this.binding?.vipLevelIcon?.setTextColor(ResourcesUtils.getColor(R.color.color_0D2236))
                } else if (vipMemberShipInfoResponse.memberLevel == 0) {
                    // ic_vip_1
                    this.binding?.vipLevelIcon?.setBackgroundResource(R.drawable.ic_vip_1)
                    this.binding?.icVipArrow?.setBackgroundResource(R.drawable.ic_vip_right_arrow)
                    this.binding?.vipLevelIcon?.setTextColor(ResourcesUtils.getColor(R.color.color_0D3622))
                    this.binding?.vipLevelBackground?.setBackgroundResource(R.drawable.ic_vip_1_background)
                    this.binding?.vipLevelCenter?.setTextColor(ResourcesUtils.getColor(R.color.color_000000))
                    this.binding?.vipLevelJoin?.setTextColor(ResourcesUtils.getColor(R.color.color_80000000))
                    this.binding?.vipLevelIcon?.setTextColor(ResourcesUtils.getColor(R.color.color_0D2236))
                } else if (vipMemberShipInfoResponse.memberLevel == 1) {
                    // ic_vip_2
                    this.binding?.vipLevelIcon?.setBackgroundResource(R.drawable.ic_vip_2)
                    this.binding?.icVipArrow?.setBackgroundResource(R.drawable.ic_vip_right_arrow)
                    this.binding?.vipLevelIcon?.setTextColor(ResourcesUtils.getColor(R.color.color_41564E))
                    this.binding?.vipLevelBackground?.setBackgroundResource(R.drawable.ic_vip_2_background)
                    this.binding?.vipLevelCenter?.setTextColor(ResourcesUtils.getColor(R.color.color_000000))
                    this.binding?.vipLevelJoin?.setTextColor(ResourcesUtils.getColor(R.color.color_80000000))
                    this.binding?.vipLevelIcon?.setTextColor(ResourcesUtils.getColor(R.color.color_46463E))
                } else if (vipMemberShipInfoResponse.memberLevel == 2) {
                    // ic_vip_3
                    this.binding?.vipLevelIcon?.setBackgroundResource(R.drawable.ic_vip_3)
                    this.binding?.icVipArrow?.setBackgroundResource(R.drawable.ic_vip_right_arrow)
                    this.binding?.vipLevelIcon?.setTextColor(ResourcesUtils.getColor(R.color.color_5B4C22))
                    this.binding?.vipLevelBackground?.setBackgroundResource(R.drawable.ic_vip_3_background)
                    this.binding?.vipLevelCenter?.setTextColor(ResourcesUtils.getColor(R.color.color_000000))
                    this.binding?.vipLevelJoin?.setTextColor(ResourcesUtils.getColor(R.color.color_80000000))
                    this.binding?.vipLevelIcon?.setTextColor(ResourcesUtils.getColor(R.color.color_E5000000))
                } else if (vipMemberShipInfoResponse.memberLevel == 3) {
                    // ic_vip_4
                    this.binding?.vipLevelIcon?.setBackgroundResource(R.drawable.ic_vip_4)
                    // Level 3 is the only one that uses the white arrow and light text colours;
                    // any level above 3 matches no branch and keeps the styling already on the
                    // views.
                    this.binding?.icVipArrow?.setBackgroundResource(R.drawable.ic_vip_right_white_arrow)
                    this.binding?.vipLevelIcon?.setTextColor(ResourcesUtils.getColor(R.color.color_2D3B70))
                    this.binding?.vipLevelBackground?.setBackgroundResource(R.drawable.ic_vip_4_background)
                    this.binding?.vipLevelCenter?.setTextColor(ResourcesUtils.getColor(R.color.color_FAFAFA))
                    this.binding?.vipLevelJoin?.setTextColor(ResourcesUtils.getColor(R.color.color_99FFFFFF))
                    this.binding?.vipLevelIcon?.setTextColor(ResourcesUtils.getColor(R.color.color_ffffff))
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and not rethrown, so callers of setData never see them.
            e.printStackTrace()
        }
    }
}
