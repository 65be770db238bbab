/*
 * Backs a homepage coupon dialog, built from one homepage module whose title, description and
 * button action are copied into observable fields and whose promo activity codes are gathered at
 * construction. getCouponDetail fetches details for those codes; setCouponList keeps the
 * displayable ones in couponList, sets isShowCoupon and reports it through couponShowCallback.
 * actionGetCoupon checks login, then either claims every listed coupon through receiveCoupon or
 * runs buttonAction. A successful claim sets isReceive and fires closeClickCallback. Callbacks
 * must be assigned before these calls, or their results go unheard.
 */
package com.heytap.store.home.component.coupondialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.helper.OnePlusLoadingHelper
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.component.coupon.CouponEntity
import com.heytap.store.home.http.api.HomeService
import com.heytap.store.home.http.response.CouponDetailResponse
import com.heytap.store.home.http.response.CouponStatus
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.UserService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class CouponDialogVModule(
    public var item: HomepageModuleResponse? = null,
) : BaseViewModel() {
    var desc: ObservableField<String?> = ObservableField()

    var title: ObservableField<String?> = ObservableField()

    var buttonText: ObservableField<String?> = ObservableField()
    var activityCodeList: ArrayList<String>? = arrayListOf()
    var couponList: ArrayList<CouponEntity> = arrayListOf()
    var isShowCoupon = ObservableBoolean(false)
    /**
     * Captured once at construction, so setCouponList filters expiry against dialog creation time,
     * while updateCouponList rechecks against the live clock.
     */
    var currentTimeMillis = System.currentTimeMillis()
    var couponShowCallback: ((Boolean) -> Unit)? = null
    /**
     * Becomes true after any coupon is claimed; from then on actionGetCoupon runs buttonAction
     * instead of claiming again.
     */
    private var isReceive: Boolean = false
    var closeClickCallback: (() -> Unit)? = null

    //领取成功后的跳转
    var buttonAction: ActionResponse? = null

    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }

    /**
     * Runs once with the constructor's item, so later changes to item are not reflected in these
     * fields or in activityCodeList.
     */
    init {
        title.set(item?.title)
        desc.set(item?.description)
        buttonAction = item?.action
        buttonText.set(item?.action?.text)
        collectActivityCodeList(item)
    }

    /**
     * A null list leaves isShowCoupon unchanged, and so does a non-empty list with no qualifying
     * entry. For example, a list holding only a USE_NOW coupon gives isGetStatus false, so nothing
     * is kept. Add a GET_NOW coupon, and both are kept if not expired.
     */
    private fun setCouponList(list: List<CouponDetailResponse>?) {
        couponList.clear()
        //判断是否存在可领取的
        val isGetStatus =
            list?.find { it?.activityStatus == CouponStatus.GET_NOW.value }?.let {
                true
            } ?: false
        if (list != null && list.isEmpty()) {
            isShowCoupon.set(false)
        }
        list?.forEach {
            if (it.activityStatus == CouponStatus.GET_NOW.value
                ||
                (it.activityStatus == CouponStatus.USE_NOW.value && isGetStatus)
            ) {
                // Set before the end-time check, so an expired but qualifying coupon still shows
                // the dialog without being added to couponList.
                isShowCoupon.set(true)
                // A null end time counts as 0, so such coupons are always dropped.
                if ((it.activityEndTime
                        ?: 0) >= currentTimeMillis
                ) {
                    val couponEntity = CouponEntity()
                    couponEntity.desc = it.promotionDesc
                    couponEntity.price = it.activityName
                    couponEntity.activityCode = it.activityCode
                    couponEntity.activityStatus = it.activityStatus
                    couponEntity.startTime = it.activityStartTime
                    couponEntity.endTime = it.activityEndTime
                    // Null when no promo entry in the module has the same activity code.
                    couponEntity.isShowActivityTime =
                        item?.promoList?.find { couponDetail -> couponDetail.activityCode == it.activityCode }?.showActivityTime

                    // Only unexpired entries reach here, so this starts false; updateCouponList
                    // recomputes it after a claim.
                    couponEntity.isInvalid = (it.activityEndTime
                        ?: 0) < currentTimeMillis
                    couponList.add(couponEntity)
                }
            }
        }
        couponShowCallback?.invoke(isShowCoupon.get())
        updateButtonText()
    }

    /**
     * Promo entries with a null activityCode are skipped; order follows promoList.
     */
    private fun collectActivityCodeList(item: HomepageModuleResponse?) {
        activityCodeList?.clear()
        item?.promoList?.forEach {
            it.activityCode?.let {
                activityCodeList?.add(it)
            }
        }
    }

    /**
     * Sends the collected codes, or an empty list if activityCodeList is null, and emits only the
     * response's data.
     */
    private fun getHomepageCoupon(): Observable<List<CouponDetailResponse>> {
        return RetrofitManager.getApiService(HomeService::class.java).getHomepageCoupon(
            HttpParameterHelper.createParameters(
                "activityCodeList" to (activityCodeList ?: emptyList())
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                it.data
            }
    }

    /**
     * Emits the whole response so receiveCoupon can read ret and errMsg.
     */
    private fun receiveCouponMap(activityCodeList: ArrayList<String>): Observable<HttpMallResponse<List<CouponDetailResponse>>> {
        return RetrofitManager.getApiService(HomeService::class.java).receiveCoupon(
            HttpParameterHelper.createParameters(
                "activityCodeList" to activityCodeList
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                it
            }
    }

    private fun updateButtonText() {
        buttonText.set(buttonAction?.text)
    }

    /**
     * Matches coupons to results by activityCode. Each successful match sets USE_NOW and invokes
     * closeClickCallback, so several successes invoke it several times. The expiry check then runs
     * with the current time. A claimed coupon whose end time has passed ends as END, not USE_NOW.
     */
    private fun updateCouponList(list: List<CouponDetailResponse>) {
        for (item in couponList) {
            for (detailResponse in list) {
                if (item.activityCode == detailResponse.activityCode) {
                    if (detailResponse.receiveSuccess == true) {
                        item.activityStatus = CouponStatus.USE_NOW.value
                        isReceive = true
                        closeClickCallback?.invoke()
                    }
                    val isInvalid = (item.endTime ?: 0) < System.currentTimeMillis()
                    item.isInvalid = isInvalid
                    if (isInvalid) {
                        item.activityStatus = CouponStatus.END.value
                    }
                }

            }
        }
    }


    /**
     * The login result arrives asynchronously and is moved to the UI thread. When not logged in,
     * only the login screen opens, and the user must tap again afterwards.
     */
    fun actionGetCoupon(context: Context) {
        userService?.isLoginAsync {
            runOnUiThread {
                if (!it) {
                    userService?.login(context, LoginSourceFrom.ACTION.type)
                } else {
                    if (isReceive) {
                        val action = ActionResponse.createActionCallback(buttonAction, context)
                        action.invoke()
                    } else if (isGetNow()) {
                        //开始领券
                        receiveCoupon()
                    } else {
                        val action = ActionResponse.createActionCallback(buttonAction, context)
                        action.invoke()
                    }
                }
            }
        }
    }

    fun close() {
        closeClickCallback?.invoke()
    }

    /**
     * The subscription is not kept. On error, the dialog is told to hide, and the error consumer
     * prints the stack trace.
     */
    @SuppressLint("CheckResult")
    public fun getCouponDetail() {
        getHomepageCoupon().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                setCouponList(it)
            }.doOnError {
                couponShowCallback?.invoke(false)
            }.subscribe(Functions.emptyConsumer(), Consumer {
                it.printStackTrace()
            })
    }

    /**
     * Checks the filtered couponList, not the raw response, so coupons dropped in setCouponList do
     * not count.
     */
    public fun isGetNow(): Boolean {
        couponList.forEach {
            if (it.activityStatus == CouponStatus.GET_NOW.value) {
                return true
            }
        }
        return false
    }

    private fun isUseNow(): Boolean {
        couponList.forEach {
            if (it.activityStatus == CouponStatus.USE_NOW.value) {
                return true
            }
        }
        return false
    }

    @SuppressLint("CheckResult")
    private fun receiveCoupon() {
        // Every kept coupon is sent, including ones already USE_NOW; a null code is sent as an
        // empty string.
        val activityCodeList = arrayListOf<String>()
        couponList.forEach {
            activityCodeList.add(it.activityCode ?: "")
        }
        receiveCouponMap(activityCodeList)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Only ret == 1 counts as success. A null data then shows no toast at all.
                if (it.ret == 1) {
                    (it.data)?.let {
                        updateCouponList(it)
                        //领取成功
                        for (c in it) {
                            // One success is enough for the success toast; the failure toast only
                            // shows if no entry succeeded.
                            if (c.receiveSuccess == true) {
                                ToastUtils.show(appService?.localStringUtilGeneral?.couponReceiveSuccessfully ?: "")
                                return@doOnNext
                            }
                        }
                        ToastUtils.show(appService?.localStringUtilGeneral?.couponReceiveFailed ?: "")
                    }
                } else {
                    // Shows the server's message, or an empty string when errMsg is null.
                    ToastUtils.show(it.errMsg ?: "")
                }
            }.doFinally {
                // Hides the loading indicator whether the request completes, fails or is disposed.
                OnePlusLoadingHelper.hide()
            }.doOnError {
            }.subscribe(Functions.emptyConsumer(), Consumer {
                it.printStackTrace()
            })
    }

}
