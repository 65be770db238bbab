/*
 * Fetches the user's VIP membership and shows a membership dialog when the level is new for this
 * account. show checks the first-open condition, then login, then requests the info on an IO
 * thread and handles the result on the main thread in onVipInfoReceived. That handler compares the
 * response with the cached ssoid and level through isShow and shows the dialog on the current
 * activity if needed. It then stores the new level. The single dialog field is shared by the
 * dismiss listener and hide, and both clear it.
 */
package com.heytap.store.util

import androidx.activity.ComponentActivity
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.entity.VipMemberShipCacheInfo
import com.heytap.store.http.api.service.StoreService
import com.heytap.store.http.helper.AccessTokenHelper
import com.heytap.store.http.response.mall.VipMemberShipInfoResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.util.cache.DataCacheUtils
import com.heytap.store.util.rx.commonProcessorWithoutToast
import com.heytap.store.util.rx.dataProcessor
import com.heytap.user.UserService
import com.heytap.usercenter.VipMemberInfoDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

object VipMemberShipInfoDialogHelper {

    /**
     * The service is looked up through the router on first access only, and is null if none is
     * registered; then show never fetches and isShow returns false.
     */
    private val userServiceDelegate: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }
    private fun getUserService(): UserService? = userServiceDelegate

    private var dialog: VipMemberInfoDialog? = null


    /**
     * fetch the vipMember info and show the membership dialog when the level changed
     */
    @JvmOverloads
    fun show(force: Boolean = false) {
        isFirstOpen { firstOpen ->
            if (force || firstOpen) {
                // Without a logged-in user nothing is requested, so force does not get past the
                // login check.
                getUserService()?.isLoginAsync { login ->
                    if (login) {
                        RetrofitManager.getApiService(StoreService::class.java)
                            .getVipMemberShipInfo()
                            .compose(commonProcessorWithoutToast())
                            .compose(dataProcessor())
                            .subscribeOn(Schedulers.io())
                            .map { it as VipMemberShipInfoResponse }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                onVipInfoReceived(it)
                            }.subscribe(
                                Functions.emptyConsumer(),
                                RxAction.errorPrint("--getVipMemberShipInfo--")
                            )
                    }
                }
            }
        }

    }

    private fun isFirstOpen(callback: ((Boolean) -> Unit)) {

        // Reports true when the access token has expired or when no country/language cache exists
        // yet.
        RegionHelper.get().isCountryLanguageCacheExist { exist ->
            var firstOpen = AccessTokenHelper.isAccessTokenExpired()

            if (!exist) {
                firstOpen = true
            }


            callback(firstOpen)
        }

    }

    private fun isShow(memberLevel: Int): Boolean {
        val cacheData = DataCacheUtils.getVipMemberShipCache()

        if (getUserService()?.isLogin() != true || cacheData == null) {
            return false
        }
        // The same account with a cached level at or above the new one means the level has not
        // risen. With a cached level of 3, a response of 3 or 2 shows nothing, while 4 or a
        // different ssoid shows the dialog.
        if (cacheData.ssoid == getUserService()?.getSsoid() && cacheData.memberLevel >= memberLevel) {
            return false
        }
        return true
    }

    private fun onVipInfoReceived(response: VipMemberShipInfoResponse) {
        val activity = ActivityHelper.currentActivity<ComponentActivity>()
        if (activity != null && !activity.isFinishing) {
            // Negative levels never open the dialog, but they still reach the cache update below.
            if (response.getMemberLevel() >= 0 && VipMemberShipInfoDialogHelper.isShow(response.getMemberLevel())) {
                val currentVipMemberShipInfo =
                    if (response.getMemberUrl() == null) "" else response.getMemberUrl()
                val currentVipNameText =
                    if (response.getLevelNames() == null) null else response.getLevelNames()[RegionHelper.get().currentLanguageCodeAndCCountryCode]
                dialog = VipMemberInfoDialog(
                    activity,
                    response.getMemberType(),
                    response.getMemberLevel(),
                    currentVipMemberShipInfo,
                    response.getExpPoints(),
                    currentVipNameText
                ).apply {
                    // Clearing the field on dismissal keeps hide from acting on a dialog that is
                    // already gone.
                    setOnDismissListener {
                        dialog?.onDetachedFromWindow()
                        dialog = null
                    }
                }
                dialog?.showDialog()
            }
        }

        // This runs whether or not a dialog was shown, even with no usable activity, so the next
        // isShow comparison starts from this level; a missing ssoid is stored as an empty string.
        DataCacheUtils.updateVipMemberShipCache(
            VipMemberShipCacheInfo(
                getUserService()?.getSsoid() ?: "",
                response.memberLevel
            )
        )
    }

    fun hide() {
        dialog?.dismissDialog()
        dialog?.onDetachedFromWindow()
        dialog = null
    }


}
