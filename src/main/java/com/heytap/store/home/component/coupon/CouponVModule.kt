/*
 * View model for one coupon card. The constructor copies display text from a possibly null
 * CouponDetailResponse and then starts the claim logic. A click checks login state asynchronously.
 * A logged-out user is sent to login, and the coupon's activityCode is stored under
 * "activityCodeCache". Any later instance built with that same code claims the coupon by itself
 * once the user is logged in. A claim clears the cache, rechecks isGetNow, calls takeCoupon, shows
 * a toast, queries the coupon again and updates the button through receiveSuccess.
 */
package com.heytap.store.home.component.coupon

import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.ObservableField

import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.MallErrorCode
import com.heytap.store.businessbase.http.processor.UserTokenErrorProcessor
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.base.core.util.DateUtil
import com.heytap.store.home.enums.CouponType
import com.heytap.store.home.enums.UseScenesType
import com.heytap.store.home.http.api.HomeService
import com.heytap.store.home.http.response.CouponDetailResponse
import com.heytap.store.home.http.response.CouponStatus
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.UserService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rxjava.transformer.RxTransformer

import java.util.ArrayList

/**
 * A null response leaves every text field null. It also makes isInvalid true, because a missing
 * end time counts as 0.
 */
class CouponVModule(val response: CouponDetailResponse?, action: ActionResponse?) : BaseViewModel() {
    var title = ObservableField<String>() //标题
    var activityName = ObservableField<String>() //标题
    var desc = ObservableField<String>() //描述
    var buttonText = ObservableField<String>() //按钮文本
    var detailsText = ObservableField<String>() //详情文本"详情"
    var cancelText = ObservableField<String>() //取消文本
    var validityTime = ObservableField<String>() //有效期
    var couponTypeText = ObservableField<String>() //优惠券类型文本
    var promoGoodsDesc = ObservableField<String>() //商品描述
    var promotionDesc = ObservableField<String>() //促销描述
    var couponConditionsDesc = ObservableField<String>() //使用条件详情
    /**
     * The initial "" is replaced in init by response?.activityCode, which may be null. The claim
     * request and the cache comparison both read this field.
     */
    var activityCode: String? = "" //优惠券code
    /**
     * Starts as the server status, then receiveSuccess overwrites it after each query. isGetNow
     * reads this field, not response, so claims follow the latest status.
     */
    var activityStatus: Int? = 0 //优惠券状态
    private var buttonAction: ActionResponse? = null
    /**
     * Read once at construction, so isInvalid is never re-evaluated as time passes.
     */
    var currentTimeMillis: Long = System.currentTimeMillis()
    var buttonEnabled = ObservableField<Boolean>(true) //按钮是否可点击
    var showProgressBar = ObservableField<Boolean>(false) //是否显示进度条
    /**
     * Filled once by setTagList. A missing localized string adds an empty tag rather than skipping
     * it.
     */
    var tagList: ArrayList<String>? = arrayListOf() //标签列表

    /**
     * Both services are looked up lazily and may be null. Without userService, the button text is
     * never set and no claim, login or auto-claim happens.
     */
    private val appService by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }
    private val userService by lazy { HTAliasRouter.getInstance().getService(UserService::class.java) }
    var isInvalid = false //优惠券是否失效


    init {
        buttonAction = action
        desc.set(response?.promotionDesc)
        title.set(response?.promoCouponTitle) //劵名称
        activityName.set(response?.promoCouponTitle) //劵名称

        promoGoodsDesc.set(response?.promoGoodsDesc)
        couponConditionsDesc.set(response?.couponDynamicInfo?.couponConditionsDesc)
        promotionDesc.set(response?.promotionDesc)
        activityCode = response?.activityCode
        activityStatus = response?.activityStatus
        detailsText.set(appService?.localStringUtilMain?.details)
        cancelText.set(appService?.localStringUtilMain?.cancel)
        validityTime.set(getValidityTimeString(response))
        // Example: activityEndTime 1000 with currentTimeMillis 2000 gives true. A null end time
        // becomes 0 and also gives true.
        isInvalid = (response?.activityEndTime ?: 0L) < currentTimeMillis //劵是否已失效
        // Set asynchronously. It is true for logged-out users so a click can reach the login step,
        // and false when no user service exists.
        isGetNow {
            buttonEnabled.set(it)
        }
        setButtonText()
        setTagList()
        setCouponTypeText()
        // Runs last because the comparison and the claim need activityCode, which is set above.
        automaticReceive()
    }

    //设置按钮文本
    private fun setButtonText() {
        userService?.isLoginAsync {
            runOnUiThread {
                // Login state is checked first, so a logged-out user sees claimNow whatever the
                // status. An unmatched status returns from the block and leaves buttonText
                // untouched.
                val text = when {
                    !it -> { //未登录状态
                        appService?.localStringUtilMain?.claimNow
                    }
                    response?.activityStatus == CouponStatus.GET_NOW.value -> { //登录状态，同时优惠券活动状态为立即领取
                        appService?.localStringUtilMain?.claimNow
                    }
                    response?.activityStatus == CouponStatus.USE_NOW.value -> { //登录状态，同时优惠券活动状态为立即使用
                        appService?.localStringUtilMain?.claimed
                    }
                    response?.activityStatus == CouponStatus.BROUGHT_UP.value -> { //登录状态，同时优惠券活动状态为已领取
                        appService?.localStringUtilMain?.claimed
                    }
                    response?.activityStatus == CouponStatus.END.value -> { //其他状态，状态为已结束
                        appService?.localStringUtilMain?.expired
                    }
                    else -> return@runOnUiThread
                }
                buttonText.set(text)
            }
        }
    }

    //设置优惠券类型文本
    private fun setCouponTypeText() {
        // A couponType matching none of the four cases leaves couponTypeText unset.
        when (response?.couponType) {
            CouponType.COUPON.type -> {
                couponTypeText.set(appService?.localStringUtilMain?.coupon)
            }
            CouponType.STACKABLE_COUPON.type -> {
                couponTypeText.set(appService?.localStringUtilMain?.stackableCoupon)
            }
            CouponType.GIFT_CODE.type -> {
                couponTypeText.set(appService?.localStringUtilMain?.giftCode)
            }
            CouponType.CASH_CODE.type -> {
                couponTypeText.set(appService?.localStringUtilMain?.cashCoupon)
            }
        }
    }

    //设置标签 如果usableScenes包含以旧换新场景，则添加以旧换新标签，如果包含员工场景则添加员工优惠标签，如果settleChannels只包含2，则添加"app专享标签"
    private fun setTagList() {
        if (response?.usableScenes?.contains(UseScenesType.TRADE_IN.type) == true) {
            tagList?.add(appService?.localStringUtilMain?.tradein ?: "")
        }
        if (response?.usableScenes?.contains(UseScenesType.EMPLOYEE.type) == true) {
            tagList?.add(appService?.localStringUtilMain?.employee ?: "")
        }
        // Only a list of exactly one element equal to 2 adds the tag. For example, [2] adds it,
        // while [2, 3] and an empty list do not.
        if (response?.settleChannels?.size == 1 && response?.settleChannels?.get(0) == 2) {
            tagList?.add(appService?.localStringUtilMain?.appExclusive ?: "")
        }
    }

    //自动领取
    private fun automaticReceive() {
        // The cache holds at most one code. An empty string means nothing is pending.
        val cacheString = EasyDataStore.getStringData("activityCodeCache", "")
        // Only the coupon whose code was cached at click time is claimed automatically. Other
        // cards built later ignore the cache.
        if (cacheString.isNotEmpty() && cacheString == activityCode) {
            userService?.isLoginAsync {
                if (it) {
                    // Passing true stops a login error on this attempt from caching the code
                    // again.
                    receive(true)
                }
            }
        }
    }

    //清除缓存的优惠券code
    private fun cleanCacheCoupon() {
        EasyDataStore.putStringData("activityCodeCache", "")
    }

    private fun getValidityTimeString(response: CouponDetailResponse?): String {
        return StringBuilder().apply {
            append(DateUtil.formatDate(response?.activityStartTime))
            append(" ~ ")
            append(DateUtil.formatDate(response?.activityEndTime))
        }.toString()
    }

    /**
     * This reports true when logged out, or when logged in and the status is GET_NOW. If there is no user
     * service, it reports false at once, and the callback is then not posted to the UI thread.
     */
    private fun isGetNow(nextAction: (Boolean) -> Unit) {
        userService?.isLoginAsync {
            runOnUiThread {
                if (it) {
                    if (activityStatus == CouponStatus.GET_NOW.value) {
                        nextAction(true)
                    } else {
                        nextAction(false)
                    }
                } else {
                    nextAction(true)
                }
            }
        } ?: run {
            nextAction(false)
        }
    }

    //查询优惠券状态
    @SuppressLint("CheckResult")
    private fun queryCoupon(activityCode: String?) {
        // Used after every claim response to reload the true status. A success with a non-empty
        // list applies the first item's status. A success with an empty list changes nothing.
        RetrofitManager.getApiService(
            HomeService::class.java
        )
            .getHomepageCoupon(HttpParameterHelper.createParameters(Pair("activityCode", activityCode ?: "")))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { res: HttpMallResponse<List<CouponDetailResponse>>? ->
                if (res?.success == true) {
                    if ((res.data?.size ?: 0) > 0) {
                        val activityStatus = res.data?.get(0)?.activityStatus
                        receiveSuccess(activityStatus)
                    }
                } else {
                    // A response that is not a success is treated as already claimed, which
                    // disables the button.
                    receiveSuccess(CouponStatus.USE_NOW.value)
                }
            }.doFinally() {
                // Hides the progress bar that receiveCoupon showed, whether the query completes or
                // fails.
                showProgressBar.set(false)
            }.doOnError {
                // Shows the failure toast. The subscribe error handler then only prints the stack
                // trace.
                ToastUtils.show(appService?.localStringUtilGeneral?.couponReceiveFailed ?: "")
            }
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    //领取优惠券，isAutomatic 是否自动登录后领取
    private fun receive(isAutomatic: Boolean) {
        // Cleared before the status check, so a stale cache entry is dropped even when the coupon
        // can no longer be claimed.
        cleanCacheCoupon()
        isGetNow {
            if (it) {
                receiveCoupon(isAutomatic)
            }
        }
    }

    //领取优惠券，isAutomatic 是否自动登录后领取
    @SuppressLint("CheckResult")
    private fun receiveCoupon(isAutomatic: Boolean = false) {
        // Shown before the request starts. It is hidden by queryCoupon's doFinally after a
        // response, or by this chain's doOnError if the request fails.
        runOnUiThread {
            showProgressBar.set(true)
        }
        // The request is subscribed on the io scheduler inside receiveCouponMap, and results are
        // observed on the main thread.
        receiveCouponMap(activityCode)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformer.wrap(UserTokenErrorProcessor()))
            .doOnNext { res ->
                if (res?.success == true) {
                    ToastUtils.show(appService?.localStringUtilGeneral?.couponReceiveSuccessfully ?: "")
                } else if (res?.errCode == MallErrorCode.AUTH_ERROR_LOGIN.code) {
                    // After a manual claim fails for login reasons, the code is cached so that an
                    // instance built later can claim it once the user logs in. Automatic claims
                    // skip this step to avoid caching again.
                    if (!isAutomatic) {
                        saveCacheCoupon(activityCode)
                        ToastUtils.show(appService?.localStringUtilGeneral?.couponReceiveFailed ?: "")
                    }
                } else {
                    ToastUtils.show(appService?.localStringUtilGeneral?.couponReceiveFailed ?: "")
                }
                // The query runs after every response, including failures, so the button always
                // reflects the server status.
                queryCoupon(activityCode)
            }
            .doOnError { t: Throwable ->
                showProgressBar.set(false)
                ToastUtils.show(appService?.localStringUtilGeneral?.couponReceiveFailed ?: "")
            }
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    //领取优惠券接口
    private fun receiveCouponMap(activityCode: String?): Observable<HttpMallResponse<Any>> {
        return RetrofitManager.getApiService(
            HomeService::class.java).takeCoupon(HttpParameterHelper.createParameters(Pair("activityCode", activityCode ?: "")))
            .subscribeOn(Schedulers.io())
            .map { it as HttpMallResponse<Any> }
    }

    //领取成功后 切换按钮状态
    private fun receiveSuccess(status: Int?) {
        // Statuses other than the three handled, such as BROUGHT_UP, update activityStatus but
        // leave the button text and enabled state as they were.
        activityStatus = status
        if (activityStatus == CouponStatus.GET_NOW.value) {
            buttonText.set(appService?.localStringUtilMain?.claimNow)
            buttonEnabled.set(true)
        } else if (activityStatus == CouponStatus.USE_NOW.value) {
            buttonText.set(appService?.localStringUtilMain?.claimed)
            buttonEnabled.set(false)
        } else if (activityStatus == CouponStatus.END.value) {
            buttonText.set(appService?.localStringUtilMain?.expired)
            buttonEnabled.set(false)
        }
    }

    //缓存点击的优惠券code
    private fun saveCacheCoupon(activityCode: String?) {
        // A null code is stored as "", which automaticReceive treats as nothing pending.
        EasyDataStore.putStringData("activityCodeCache", activityCode ?: "")
    }

    //点击事件
    fun actionGetCoupon(context: Context) {
        // The login callback may arrive off the UI thread, so opening the login page is posted to
        // it.
        userService?.isLoginAsync {
            if (!it) {
                runOnUiThread {
                    userService?.login(context, LoginSourceFrom.ACTION.type)
                }
                // Saved right after the login page is requested. automaticReceive only checks this
                // cache when a CouponVModule is constructed, so the retry needs a new instance.
                saveCacheCoupon(activityCode)
            } else {
                receive(false)
            }
        }
    }

}
