/*
 * Builds the coupon strip of a home-page module from its HomepageModuleResponse, keeping title,
 * background and action as bindable fields. Construction collects each module's activity code and,
 * if there are any, requests coupon details and the user's groups together, then handles both
 * replies as one pair on the main thread. A coupon module is kept only when a detail with a
 * matching code has a usable status and, for group-restricted modules, the user shares a group
 * with it. The resulting couponList drives isShowCoupon and couponShowCallback.
 */
package com.heytap.store.home.component.coupon

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.home.enums.UserType
import com.heytap.store.home.http.api.HomeService
import com.heytap.store.home.http.response.CouponDetailResponse
import com.heytap.store.home.http.response.CouponStatus
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.MultiCouponContentModuleResponse
import com.heytap.store.home.http.response.UserGroupResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.user.UserService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeStoreCouponVModule(val item: HomepageModuleResponse) : BaseViewModel() {

    /**
     * Defaults to the creation time; init replaces it with the module's own value when that value
     * is present.
     */
    var pageStartMills: Long = System.currentTimeMillis()
    var activityCode: String? = ""
    private var backgroundUrl = ObservableField<String>()
    /**
     * Receives isShowCoupon's new value each time setCouponList rebuilds the list.
     */
    var couponShowCallback:((Boolean)->Unit)? = null
    var loadingShowCallback:(()->Unit)? = null

    var value = ObservableField<String>()
    var desc = ObservableField<String>()
    var isShowCoupon = ObservableBoolean(false)
    var mainModule: String? = ""
    var title = ObservableField<String>()
    val isDayVisible = ObservableBoolean(false)
    val day = ObservableField<String>()
    val hour = ObservableField<String>()
    val minute = ObservableField<String>()
    val second = ObservableField<String>()
    /**
     * Rebuilt from scratch on each result, with one entry per coupon module that passes filtering,
     * in the order of item.couponModules.
     */
    var couponList: ArrayList<CouponVModule>? = arrayListOf()

    private fun setCouponList(
        couponDetailList:List<CouponDetailResponse>,
        userGroupResponse: UserGroupResponse?
    ) {
        // Clearing first keeps a repeated result from duplicating entries.
        couponList?.clear()
       // Example: module A has user type ALL and module B is limited to group 7, detail A is
       // GET_NOW and detail B is USE_NOW, and the user is in group 3. A is added, B fails the
       // group check, so the list holds only A and isShowCoupon becomes true.
       item.couponModules?.also {
            it.forEach { couponContent ->
                // Coupons open to all users or without a user type are always shown
                if (couponContent.userGroup?.userType != UserType.ALL.type && couponContent.userGroup?.userType != null) {
                    if (isIncludeUserGroups(couponContent, userGroupResponse)){
                        addCoupon(couponDetailList, couponContent)
                    }
                } else {
                    addCoupon(couponDetailList, couponContent)
                }

            }
        }
        // Visibility follows the filtered list, so the strip is hidden when every module lacks a
        // detail or has one in another status.
        if ((couponList?.size ?: 0) > 0){
            this.isShowCoupon.set(true)
        }else{
            this.isShowCoupon.set(false)
        }
        couponShowCallback?.invoke(isShowCoupon.get())
    }

    private fun addCoupon(
        couponDetailList: List<CouponDetailResponse>,
        couponContent: MultiCouponContentModuleResponse
    ){
        // A module with no usable detail is skipped rather than added empty.
        getCouponAvailable(
            couponDetailList,
            couponContent.activityCode
        )?.also { couponDetailDto->
            couponList?.add(
                CouponVModule(
                    couponDetailDto,
                    item.action
                )
            )
        }
    }

    /**
     * Codes are appended without deduplication, so two modules that share a code send it twice in
     * the request.
     */
    private fun getActivityCodeList() {
        item.couponModules?.also {
            it.forEach { couponModulesDto ->
                couponModulesDto.activityCode?.also { activityCode ->
                    activityCodeList?.add(activityCode)
                }

            }
        }
        // Starts the network requests right away, because this runs from init.
        initCoupon()
    }

    /**
     * Returns the first detail whose code matches and whose status is GET_NOW, USE_NOW or
     * BROUGHT_UP. A match in any other status is passed over and the search goes on, and a null
     * code matches only a detail whose code is also null.
     */
    private fun getCouponAvailable(
        couponDetailList: List<CouponDetailResponse>?,
        activityCode: String?
    ): CouponDetailResponse? {
        couponDetailList?.forEach { couponDetailDto ->

            if (couponDetailDto?.activityCode == activityCode) {
                if (couponDetailDto?.activityStatus == CouponStatus.GET_NOW.value) {
                    return couponDetailDto
                } else if (couponDetailDto?.activityStatus == CouponStatus.USE_NOW.value) {
                    return couponDetailDto
                } else if (couponDetailDto?.activityStatus == CouponStatus.BROUGHT_UP.value) {
                    return couponDetailDto
                }
            }
        }
        return null
    }

    var action: ActionResponse? = null
    private var buttonAction: ActionResponse? = null

    private fun getHomepageCoupon(): Observable<List<CouponDetailResponse>> {
        // The request carries every collected code at once, and map strips the envelope so only
        // the data list goes downstream.
        return RetrofitManager.getApiService(HomeService::class.java).getHomepageCoupon(
            HttpParameterHelper.createParameters(
                Pair("activityCodeList", activityCodeList ?: emptyList<String>())
            )
        ).subscribeOn(Schedulers.io())
            .map {
                it.data as List<CouponDetailResponse>
            }
    }

    private fun getUserGroup(): Observable<HttpMallResponse<UserGroupResponse>> {
        // The login check chooses between a real request and a synthetic reply, so the zip in
        // getCouponDetail always has a second source to pair with.
        return if (null!=userService&&userService!!.isLogin()) {
            RetrofitManager.getApiService(HomeService::class.java)
                .getUserGroup(
                    HttpParameterHelper.createParameters()
                )
                .subscribeOn(Schedulers.io())
                .map {
                    it as HttpMallResponse<UserGroupResponse>
                }
        } else {
            // Not logged in: emit an empty user group
            Observable.create<HttpMallResponse<UserGroupResponse>> { it: ObservableEmitter<HttpMallResponse<UserGroupResponse>> ->
                it.onNext(
                    HttpMallResponse(
                        -1,
                        false,
                        UserGroupResponse(),
                        "",
                        ""
                    )
                )
                it.onComplete()
            }.subscribeOn(Schedulers.io())
        }
    }

    private fun initCoupon() {
        if (!activityCodeList.isNullOrEmpty()) {
            getCouponDetail()
        }
    }

    /**
     * Property initializers run in declaration order before init, so this list already exists when
     * init fills it.
     */
    private var activityCodeList: ArrayList<String>? = arrayListOf()

    /**
     * True as soon as any group id listed on the module equals any of the user's group ids; false
     * when either side is null or empty.
     */
    private fun isIncludeUserGroups(
        couponModules: MultiCouponContentModuleResponse?,
        userGroupResponse: UserGroupResponse?
    ): Boolean {
        couponModules?.userGroup?.groupUserInfoList?.forEach { groupUserInfo ->
            userGroupResponse?.userGroups?.forEach { userGroup ->
                if (groupUserInfo?.userGroupId == userGroup?.userGroupId) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * The Disposable returned by subscribe is not kept, which the suppression covers.
     */
    @SuppressLint("CheckResult")
    fun getCouponDetail() {
        val observableCoupon = getHomepageCoupon()
        val observableUserGroup = getUserGroup()
        // zip waits for both sources and pairs their first emissions. If either source fails,
        // setCouponList is not called and the stack trace is printed instead.
        Observable.zip(
            observableCoupon, observableUserGroup
        ) { coupons: List<CouponDetailResponse>, userGroup: HttpMallResponse<UserGroupResponse> ->
            Pair(coupons, userGroup.data)
        }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
            // Runs after observeOn, so the observable fields and the callback are updated on the
            // main thread.
            setCouponList(it.first, it.second)
        }.subscribe({

        }, { throwable ->
            throwable.printStackTrace()
        })
    }

    /**
     * Resolved lazily on the first getUserGroup call; a null service is handled like a logged-out
     * user.
     */
    private val userService: UserService? by lazy { HTAliasRouter.getInstance().getService(UserService::class.java) }

    init {
        title.set(item.title)
        pageStartMills = item.pageStartMills ?: System.currentTimeMillis()
        activityCode = item.activityCode ?: ""
        backgroundUrl.set(item.backgroundImageUrl ?: "")
        action = item.action
        mainModule = item.mainModule
        buttonAction = item.action
        // Must run last, after the fields above are set, because it may start the request whose
        // result reads item and fires the callbacks.
        getActivityCodeList()
    }
}
