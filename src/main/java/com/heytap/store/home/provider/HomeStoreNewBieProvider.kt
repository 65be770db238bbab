/*
 * Binds the home newbie welcome-gift card. Each bind requests the detail for the module's activity
 * code, builds a NewBieEntity on the main thread, and hands it to the NewBieView in doFinally,
 * whether the card is filled, hidden or the request failed. Login state, read once per bind, picks
 * the reward list (received rewards when logged in, offered rewards otherwise), the button action
 * and the reported button name. The filter helpers narrow the rewards before coverList formats
 * them, and the number of formatted amounts picks the layout flags.
 */
package com.heytap.store.home.provider

import android.annotation.SuppressLint
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.home.R
import com.heytap.store.home.component.newbie.NewBieEntity
import com.heytap.store.home.component.newbie.NewBieVModule
import com.heytap.store.home.component.newbie.NewBieView
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.enums.MoveOrientation
import com.heytap.store.home.http.response.NewBieDetailResponse
import com.heytap.store.home.http.response.ReceiveRewardResponse
import com.heytap.store.home.http.response.RewardResponse
import com.heytap.store.home.util.NewBieReportUtils
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

/**
 * 首页Newbie的NEW模块
 */
class HomeStoreNewBieProvider : BaseItemProvider<DataVModule>() {
    override val itemViewType: Int = ModuleType.NEWBIE_NEW_MODULE.ordinal
    override val layoutId: Int = R.layout.new_bie_layout
    /**
     * Both services are resolved when the provider is built. A null userService counts as logged
     * out, and a null appService skips the app events.
     */
    private val userService: UserService? = HTAliasRouter.getInstance().getService(UserService::class.java)
    private val appService: AppService? = HTAliasRouter.getInstance().getService(AppService::class.java)


    @SuppressLint("CheckResult")
    override fun convert(viewHolder: BaseViewHolder, item: DataVModule) {
        // Captured once per bind, so the click callback keeps this value until the next bind, even
        // if the user logs in meanwhile.
        val isLogin = userService?.isLogin() == true
        val newBieVModule = item.data as? NewBieVModule
        val newBieEntity = NewBieEntity()
        // Without an activity code nothing is requested and the view is not updated during this
        // bind.
        val activityCode = newBieVModule?.activityCode ?: return
        newBieVModule.getNewBieDetail(activityCode)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                val data = it.data
                // A null body, or one that fails isNeedToShow, falls to the else branch and hides
                // the card.
                if (data != null && isNeedToShow(data, isLogin)) {
                    val receiveList = filterReceiveRewardData(data.receiveRewardList)
                    val rewardList = filterRewardData(data.rewardList)
                    // The response-level symbol wins. Otherwise the first filtered entry of the
                    // list matching login state is used, and this may still be null.
                    val currencySymbol = data.currencySymbol ?: if (isLogin) {
                        receiveList.getOrNull(0)?.currencySymbol
                    } else {
                        rewardList.getOrNull(0)?.currencySymbol
                    }

                    // An empty string is used when any step of the config path is missing.
                    val priceValue = data.newbieActivityRuleDTO?.newbiePageConfig?.newbieTop?.totalValue ?: ""
                    val currencyAmountList = coverList(isLogin, receiveList, rewardList)
                    val defaultParams = getDefaultParams()
                    val buttonName: String? = if (isLogin) newBieVModule.action?.text else ResourcesUtils.getString(R.string.claim_now)
                    newBieEntity.apply {
                        // The card shows only when at least one amount was formatted.
                        showNew = currencyAmountList.isNotEmpty()
                        title = newBieVModule.title
                        buttonText = buttonName
                        desc = "Value up to"
                        price =  PriceUtils.formatCurrencySymbolAndPrice(currencySymbol, priceValue)
                        // itemOne and itemLeft both take the first amount and itemRight takes the
                        // second. getOrNull gives null when there are fewer.
                        itemOne = currencyAmountList.getOrNull(0)
                        itemLeft = currencyAmountList.getOrNull(0)
                        itemRight = currencyAmountList.getOrNull(1)
                        items = currencyAmountList.toMutableList()
                        // For example, 1 amount sets showOneView (phone) or showOneViewPad (pad),
                        // 2 sets showTwoView and showUseNow, and 3 sets showMoreViews and
                        // showUseNow.
                        showOneView = currencyAmountList.size == 1 && SplitUtils.isPad.not()
                        showOneViewPad = currencyAmountList.size == 1 && SplitUtils.isPad
                        showTwoView = currencyAmountList.size == 2
                        showMoreViews = currencyAmountList.size  >= 3
                        showUseNow = currencyAmountList.size > 1
                        // The click and scroll lambdas share and mutate the same defaultParams
                        // map. After a click, button_name also appears in later slide events, and
                        // after a slide, function_type appears in later clicks.
                        clickCallBack = {
                            if (isLogin) {
                                ActionResponse.createActionCallback(newBieVModule.action, context).invoke()
                            } else {
                                userService?.login(context, "NewBie")
                            }
                            defaultParams["button_name"] = if (isLogin) "Use now" else "Claim now"
                            appService?.onEvent("welcome_gifts_click", defaultParams)
                            NewBieReportUtils.reportNewBieClickEvent(ModuleType.NEWBIE_NEW_MODULE.value,false)
                        }
                        // A true argument reports LEFT, while false or null reports RIGHT.
                        onScroll = {
                            val type = if (it == true) MoveOrientation.LEFT.type else MoveOrientation.RIGHT.type
                            defaultParams["function_type"] = type
                            appService?.onEvent("welcome_gifts_slide", defaultParams)
                            NewBieReportUtils.reportNewBieScrollEvent(ModuleType.NEWBIE_NEW_MODULE.value,type)
                        }
                        // Exposure uses a fresh map, so no click or slide keys leak into it. It
                        // fires on every bind that has amounts.
                        if (currencyAmountList.isNotEmpty()) {
                            appService?.onEvent("welcome_gifts_exp", getDefaultParams())
                            NewBieReportUtils.reportExposureEvent(ModuleType.NEWBIE_NEW_MODULE.value)
                        }
                    }
                } else {
                    newBieEntity.showNew = false
                }
            }?.doOnError {
                // The card is hidden, and the error still reaches the errorPrint consumer passed
                // to subscribe.
                newBieEntity.showNew = false
            }?.doFinally {
                (viewHolder.itemView as NewBieView).setData(newBieEntity)
            }?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getNewBieDetail"))
    }

    /**
     * A null isLogin counts as logged out. Entries whose formatter returns null are dropped, so
     * the result can be shorter than the input.
     */
    private fun coverList(isLogin: Boolean?, receiveRewardList: List<ReceiveRewardResponse>, rewardList: List<RewardResponse>): List<String> {
        return mutableListOf<String>().apply {
            if (isLogin == true) {
                receiveRewardList.forEach { response ->
                    PriceUtils.formatCurrencySymbolAndPrice(response.currencySymbol, response.amount)?.let {
                        this.add(it)
                    }
                }
            } else {
                rewardList.forEach { response ->
                    PriceUtils.formatCurrencySymbolAndPrice(response.currencySymbol, response.amount)?.let {
                        this.add(it)
                    }
                }
            }
        }
    }

    /**
     * 过滤：(rewardType = 0) && (couponStatus = 1)
     */
    private fun filterReceiveRewardData(dataList: List<ReceiveRewardResponse>?): List<ReceiveRewardResponse> {
        // A null input gives an empty list. For example, entries with (rewardType, couponStatus)
        // of (0,1), (0,2) and (1,1) keep only the first.
        return mutableListOf<ReceiveRewardResponse>().apply {
            dataList?.forEach {
                if (it.rewardType == 0 && it.couponStatus == 1) {
                    this.add(it)
                }
            }
        }
    }


    /**
     * 过滤：(rewardType = 0)
     */
    private fun filterRewardData(dataList: List<RewardResponse>?): List<RewardResponse> {
        // A null input gives an empty list, and input order is kept.
        return mutableListOf<RewardResponse>().apply {
            dataList?.forEach {
                if (it.rewardType == 0) {
                    this.add(it)
                }
            }
        }
    }
    /**
     * 默认上报参数
     */
    private fun getDefaultParams(): MutableMap<String, String> = mutableMapOf(
            "current_screen" to "Home",
            "module" to "Enter",
            "nav_name" to "APP")

    /**
     * For example, status 2 without hasNewbie shows for a guest but not for a logged-in user. A
     * missing status counts as 0 and always hides the card.
     */
    private fun isNeedToShow(data: NewBieDetailResponse, isLogin: Boolean?): Boolean {
        val hasNewbie = data.hasNewbie == true
        val status = data.status ?: 0
        return if (isLogin == true) {
            hasNewbie && status == 2
        } else {
            status == 2
        }
    }



}
