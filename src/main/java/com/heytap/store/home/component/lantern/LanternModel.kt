/*
 * Holds the observable display state of one lantern entry, copied at construction from its
 * response and the given style. For the TWO style, once the login check reports a logged-in user
 * and the entry has an activity code, it requests the user's sign-in details and point balance in
 * parallel. On the main thread it may then replace the description with a sign-in message. Title
 * and image go into either the Two pair or the plain pair, as isTwo tells.
 */
package com.heytap.store.home.component.lantern

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.FontColorUtil
import com.heytap.store.home.R
import com.heytap.store.home.http.api.HomeService
import com.heytap.store.home.http.response.LanternResponse
import com.heytap.store.home.http.response.PointDetail
import com.heytap.store.home.http.response.SignDailyResponse
import com.heytap.store.home.http.response.UserSignDetailResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.user.UserService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class LanternModel(
    lanternResponse: LanternResponse,
    style: String?
) : BaseViewModel() {
    val imgUrl = ObservableField<String>()
    val title = ObservableField<String>()
    val imgTwoUrl = ObservableField<String>()
    val titleTwo = ObservableField<String>()
    val desc = ObservableField<String>()
    val titleColor = ObservableInt()
    /**
     * Starts as "4", but the init block always overwrites it with the passed style, which may be
     * null.
     */
    val styleType = ObservableField("4")
    val showActive = ObservableField<String>()
    val activityCode = ObservableField<String>()
    val isTwo = ObservableField(false)
    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    var action: ActionResponse? = null

    init {
        titleColor.set(FontColorUtil.getFontColor(R.color.color_F2000000, lanternResponse.titleColor))
        desc.set(lanternResponse.desc)
        action = lanternResponse.action
        styleType.set(style)
        activityCode.set(lanternResponse.activityCode)
        showActive.set(lanternResponse.showActive)
        // Only the pair that matches the style is set; the other title and image stay null.
        if (style == StyleType.TWO.type) {
            isTwo.set(true)
            imgTwoUrl.set(lanternResponse.media?.mediaUrl)
            titleTwo.set(lanternResponse.title)
        } else {
            isTwo.set(false)
            imgUrl.set(lanternResponse.media?.mediaUrl)
            title.set(lanternResponse.title)
        }
        // Runs last, so styleType and activityCode are already set when the login callback reads
        // them.
        initPoint()
    }

    private fun initPoint() {
        // Without a user service, no request is made and desc keeps the response text.
        userService?.isLoginAsync { isLogin ->
            // Sign-in points are only loaded for the second style with an activity code
            if (isLogin && styleType.get() == StyleType.TWO.type && !activityCode.get().isNullOrEmpty()) {
                getSignPointDetail()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getSignPointDetail() {
        // zip waits for one response from each request, both subscribed on the io scheduler, and
        // pairs their data; if either fails, the error is only printed and desc keeps its current
        // text.
        Observable.zip(
            getSignPoint(),
            getUserPoint(),
            BiFunction { signDetail: HttpMallResponse<UserSignDetailResponse>, pointDetail: HttpMallResponse<PointDetail> ->
                Pair(signDetail.data, pointDetail.data)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { setSignPointDetail(it.first, it.second) }
            .subscribe(Functions.emptyConsumer(), { it.printStackTrace() })
    }

    private fun getSignPoint(): Observable<HttpMallResponse<UserSignDetailResponse>> {
        return RetrofitManager.getApiService(HomeService::class.java).let {
            it.getSignPoint(
                HttpParameterHelper.createParameters("activityCode" to (activityCode.get() ?: ""))
            ).subscribeOn(Schedulers.io())
        }
    }

    private fun getUserPoint(): Observable<HttpMallResponse<PointDetail>> {
        return RetrofitManager.getApiService(HomeService::class.java).let {
            it.getUserPoint(
                HttpParameterHelper.createParameters("activityCode" to (activityCode.get() ?: ""))
            ).subscribeOn(Schedulers.io())
        }
    }

    private fun setSignPointDetail(userSignDetailResponse: UserSignDetailResponse?, pointDetail: PointDetail?) {
        // The description changes only when the activity status equals RUNNING (5); any other
        // status, or a null response, leaves it as it was.
        if (userSignDetailResponse != null) {
            if (userSignDetailResponse.activityStatus == ActivityStatus.RUNNING.status) {
                val currentSignDaily = getCurrentSignDaily(userSignDetailResponse.signDailyList)
                // Having signed today takes priority: desc shows the points-worth text formatted
                // with the exchange amount, and a missing format string gives an empty text.
                if (currentSignDaily?.sign == true) {
                    desc.set(
                        String.format(
                            appService?.localStringUtilMain?.pointsWorth ?: "",
                            pointDetail?.exchangeAmount
                        )
                    )
                    return
                }
                if (currentSignDaily?.awardType == AwardType.POINT.type) {
                    // A points award replaces the text only for a positive total; a total of 0 or
                    // null leaves desc unchanged.
                    if ((currentSignDaily.awardTotal ?: 0) > 0) {
                        desc.set(
                            String.format(
                                appService?.localStringUtilMain?.checkInPoints ?: "",
                                currentSignDaily.awardTotal
                            )
                        )
                        return
                    }
                } else if (currentSignDaily?.awardType == AwardType.COUPON.type) {
                    // A coupon award sets a fixed check-in coupon text with no number; any other
                    // award type, or no entry marked today, leaves desc unchanged.
                    desc.set(appService?.localStringUtilMain?.checkInCoupon ?: "")
                }
            }
        }
    }

    /**
     * Returns the first entry whose today flag is true, or null for a null list or when no entry
     * is marked.
     */
    private fun getCurrentSignDaily(signDailyList: ArrayList<SignDailyResponse>?): SignDailyResponse? {
        signDailyList?.forEach {
            if (it.today == true) {
                return it
            }
        }
        return null
    }
}
