/*
 * Shows an account-page trade-in card whose texts are filled by setData and read by the data-bound
 * layout through observable fields. When the module reports support, the title, discount and bonus
 * lines are built from format strings supplied by AppService, with prices formatted in the
 * module's currency. Otherwise only a default text is shown. Tapping the card checks login
 * asynchronously and, only for a logged-in user, runs the module action and logs the click.
 */
package com.heytap.usercenter.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.blankj.utilcode.util.BarUtils
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PriceUtils
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.user.UserService
import com.heytap.usercenter.R
import com.heytap.usercenter.data.TradeInAndBindDeviceModuleResponse
import com.heytap.usercenter.databinding.ItemTradeInBinding
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

@SuppressLint("CheckResult")
class ItemTradeInView : ConstraintLayout {

    val binding: ItemTradeInBinding
    /**
     * Source of the localized format strings; looked up on first use.
     */
    val appService: AppService? by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }
    val tradeInMainTitle = ObservableField<String>()
    val tradeInDiscountDesc = ObservableField<String>()
    val tradeInBonusDesc = ObservableField<String>()
    val deviceImage = ObservableField<String>()
    val paddingTop = ObservableInt(BarUtils.getStatusBarHeight())
    val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_trade_in,
            this,
            true
        )
        // Exposes this view's observable fields to the layout.
        binding.data = this

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun actionClick(data: TradeInAndBindDeviceModuleResponse?) {
        userService?.isLoginAsync {
            runOnUiThread {
                // A logged-out user gets no reaction: nothing runs and nothing is logged.
                if (it) {
                    ActionResponse.createActionCallback(data?.action, context)()
                    logClick(data)
                }
            }
        }
    }

    private fun logClick(data: TradeInAndBindDeviceModuleResponse?) {
        //埋点
        val event = NearxAnalytics.APP_CLICK
        var params = JSONObject()
        params.put(event.typeId, event.eventId)
        params.put("current_screen", "ACCOUNT")
        params.put("page_name", "ACCOUNT")
        params.put("module_name", data?.moduleId)
        params.put("button_name", data?.action?.text)
        TrackApi.getInstance(20330L).track(event.typeId, event.eventId, params)
    }

    fun setData(data: TradeInAndBindDeviceModuleResponse?) {
        if (data == null) {
            return
        }

        // support is nullable, and null counts as unsupported.
        if (data.support == true) {
            if (data.deviceName?.isNotEmpty() == true) {
                // A missing format string falls back to "", and formatting an empty pattern yields
                // an empty title.
                tradeInMainTitle.set(
                    String.format(
                        appService?.me?.upgradeYour ?: "",
                        data.deviceName
                    )
                )
            } else {
                tradeInMainTitle.set(appService?.me?.upgradeYourDevice)
            }

            // The shown value is the trade value plus the bonus, with 0 as the bonus if it is
            // absent. For example, oneStepPrice 120 and topProductBonus 30 give "150" with the
            // currency symbol.
            if (data.oneStepPrice != null) {
                tradeInDiscountDesc.set(
                    String.format(
                        appService?.me?.deviceValueExchange ?: "",
                        PriceUtils.formatCurrencySymbolAndPrice(
                            data.currency ?: "",
                            (data.oneStepPrice!!.toInt().plus(data.topProductBonus ?: 0)).toString()
                        )
                    )
                )
            }
            // The bonus line is set only when a bonus exists; otherwise it keeps whatever an
            // earlier setData left.
            if (data.topProductBonus != null) {
                tradeInBonusDesc.set(
                    String.format(
                        appService?.me?.includedBonus ?: "",
                        PriceUtils.formatCurrencySymbolAndPrice(
                            data.currency ?: "",
                            data.topProductBonus!!.toInt().toString()
                        )
                    )
                )
            }
            deviceImage.set(data.imageUrl)
        } else {
            // For unsupported modules only the title is replaced; the discount, bonus and image
            // keep their earlier values.
            tradeInMainTitle.set(data.defaultOppoWriting)
        }

        // Set on each call, replacing the previous listener, so clicks always act on the latest
        // module.
        binding.llTradeIn.setOnClickListener { actionClick(data) }
    }
}
