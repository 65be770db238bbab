/*
 * Backs a VIP membership info dialog. At construction it picks a background image from the level
 * and fills observable title, message, benefit and button texts from dialog templates, which come
 * from a routed app service and are chosen by vip type. The layout binds to these fields, and the
 * host sets dismissCallBack to hide the dialog. The action button closes the dialog first and then
 * hands the next steps to a login check: credit SDK setup, opening the membership screen and
 * logging a click with the texts already set.
 */
package com.heytap.usercenter.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ObservableField
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.user.UserService
import com.heytap.usercenter.R
import com.heytap.usercenter.databinding.DialogVipMemberInfoBinding
import com.oplus.nearx.track.TrackApi
import com.heytap.usercenter.helper.CreditSdk
import com.platform.usercenter.credits.UCCreditAgent
import org.json.JSONObject

class VipMemberInfoDialogVModel(
    @SuppressLint("StaticFieldLeak") val mContext: Context,
    private val vipType: Int,
    private val vipLevel: Int,
    private val url: String,
    private val expPoints: Int = 0,
    var levelName: String?,
    binding: DialogVipMemberInfoBinding
) : BaseViewModel() {
    /**
     * Set by the host; while it is null, closing does nothing.
     */
    var dismissCallBack: (() -> Unit)? = null

    /**
     * Resolved lazily on first use in setupView; if the router returns no AppService, every text
     * field stays null.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    var title = ObservableField<String>()
    var message = ObservableField<String>()
    var benefitsPoints = ObservableField<String>()
    var actionButtonMsg = ObservableField<String>()
    var isBenefitsVisible = ObservableField<Boolean>()

    /**
     * Runs after the property initializers above, so the observable fields exist when setupView
     * writes them.
     */
    init {
        setupView(binding)
    }

    private fun setupView(binding: DialogVipMemberInfoBinding) {
        // Levels 0 to 3 map to the four backgrounds; any other level leaves the image background
        // unchanged.
        when (vipLevel) {
            0 -> {
                binding.ivVip.setBackgroundResource(R.drawable.vip_info_background_1)
            }
            1 -> {
                binding.ivVip.setBackgroundResource(R.drawable.vip_info_background_2)
            }
            2 -> {
                binding.ivVip.setBackgroundResource(R.drawable.vip_info_background_3)
            }
            3 -> {
                binding.ivVip.setBackgroundResource(R.drawable.vip_info_background_4)
            }
        }
        // A type other than the three constants sets no field, so all texts and visibility stay
        // null.
        when (vipType) {
            NEW_VIP -> {
                title.set(appService?.getDialog()?.vipMemberShipTitleNew)
                message.set(
                    appService?.getDialog()?.vipMemberShipMsgNew?.let {
                        // The template receives a one-based level, so a vipLevel of 2 is shown as
                        // 3.
                        String.format(it, vipLevel + 1)
                    }
                )
                benefitsPoints.set(
                    appService?.getDialog()?.vipMemberShipPointNew?.let {
                        // expPoints defaults to 0, so a caller that omits it shows 0 points.
                        String.format(it, expPoints)
                    }
                )
                actionButtonMsg.set(appService?.getDialog()?.vipMemberShipActionNew)
                isBenefitsVisible.set(true)
            }
            OLD_VIP -> {
                title.set(appService?.getDialog()?.vipMemberShipTitleOld)
                message.set(
                    appService?.getDialog()?.vipMemberShipMsgOld?.let {
                        // Passes the one-based level and then levelName; String.format renders a
                        // null levelName as "null".
                        String.format(it, vipLevel + 1, levelName)
                    }
                )
                actionButtonMsg.set(appService?.getDialog()?.vipMemberShipActionNew)
                isBenefitsVisible.set(false)
            }
            UPGRADE_VIP -> {
                title.set(appService?.getDialog()?.vipMemberShipTitleUpgrade)
                message.set(
                    appService?.getDialog()?.vipMemberShipMsgUpgrade?.let {
                        String.format(it, vipLevel + 1, levelName)
                    }
                )
                actionButtonMsg.set(appService?.getDialog()?.vipMemberShipActionUpgrade)
                isBenefitsVisible.set(false)
            }
        }
    }

    /**
     * Reads the button and title texts at click time and sends empty strings for unset values.
     */
    private fun logClick() {
        val event = NearxAnalytics.APP_CLICK
        val trackJson = JSONObject()
        trackJson.put(event.typeId, event.eventId)
        trackJson.put("current_screen", "Account Page")
        trackJson.put("button_name", actionButtonMsg.get() ?: "")
        trackJson.put("title", title.get() ?: "")
        TrackApi.getInstance(20330L).track(
            event.typeId,
            event.eventId,
            trackJson
        )
    }

    fun actionCheckMemberShip() {
        // Dismisses before the login check, so the dialog closes whatever that check does.
        actionClose()
        // If UserService can't be resolved, nothing happens after the close; otherwise the block
        // runs CreditSdk.ensure, then the membership screen, and logs the click last.
        HTAliasRouter.getInstance().getService(UserService::class.java)?.isLoginStartNext(mContext) {
            CreditSdk.ensure(mContext)
            UCCreditAgent.startMemberActivity(mContext, null)
            logClick()
        }
    }

    fun actionClose() {
        dismissCallBack?.invoke()
    }

    companion object {
        const val NEW_VIP = 0 //新用户引导开通vip
        const val OLD_VIP = 1 //旧用户引导开通vip
        const val UPGRADE_VIP = 2 //升级vip
    }
}
