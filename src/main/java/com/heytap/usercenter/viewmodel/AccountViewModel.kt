/*
 * Loads the data for the account page and hands it to a listener. getLayoutData zips four sources
 * (menu list, support layout, member info and device modules) into one AccountMenuResult, and
 * getUserInfo zips account info with order counts into a pair. Each source subscribes on the IO
 * scheduler, and results arrive on the main thread. Some sources emit a placeholder instead of
 * calling the network, depending on app type, store settings or login state, so zip still gets one
 * item from each. The two loaders add their subscriptions to one CompositeDisposable, which
 * onCleared clears after dropping the listener.
 */
package com.heytap.usercenter.viewmodel

import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.bean.CommonNotificationGuideConfigResponse
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.user.UserService
import com.heytap.usercenter.api.AccountService
import com.heytap.usercenter.bean.MenuType
import com.heytap.usercenter.data.AccountMenuResult
import com.heytap.usercenter.data.AccountOrderCountResponse
import com.heytap.usercenter.data.AccountResponse
import com.heytap.usercenter.data.DeviceModulesResponse
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.usercenter.data.VipMemberShipInfoResponse
import com.heytap.usercenter.data.support.SupportLayoutResponse
import com.heytap.usercenter.listener.IAccountResp
import com.heytap.store.base.core.rx.RxAction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * The listener is mutable and nullable so onCleared can release it, and every callback reaches it
 * through a safe call.
 */
class AccountViewModel(private var listener: IAccountResp?) : BaseViewModel() {

    /**
     * Holds only the getLayoutData and getUserInfo subscriptions; clearing it disposes any of
     * those requests still in flight.
     */
    private val lifecycleComposite: CompositeDisposable = CompositeDisposable()
    /**
     * Resolved through the router on first use; the safe cast leaves it null for an unexpected
     * type, and then every isLogin() == true check reads as false.
     */
    private val userService by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java) as? UserService
    }
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java) as? AppService
    }

    /**
     * zip combines items only when all four sources have emitted; if any source errors, the whole
     * zip errors, onAccountLayoutData is skipped and the error is printed under the given tag.
     */
    fun getLayoutData() {
        Observable.zip(obsMenuList(), obsSupportLayout(), obsVipMemberShipInfo(), obsTradeInAndBindDevice(),
            Function4<HttpMallResponse<List<ActionResponse>>, HttpMallResponse<SupportLayoutResponse>, VipMemberShipInfoResponse?,
                    HttpMallResponse<DeviceModulesResponse>, AccountMenuResult?> { menuList, supportLayout, vipMemberShipInfo, devices ->
                AccountMenuResult(menuList.data, supportLayout.data, vipMemberShipInfo, devices.data)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { item -> item?.let { listener?.onAccountLayoutData(it) } }
            .doFinally {
                // doFinally runs after completion, error or disposal, so the listener is told the
                // load has ended in each of these cases.
                listener?.onFinally()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getLayoutData"))
            .addTo(lifecycleComposite)
    }

    /**
     * Unlike getLayoutData there is no finally callback here, so on error the listener hears
     * nothing and only the stack trace is printed.
     */
    fun getUserInfo() {
        Observable.zip(obsAccountInfo(), obsOrderCount(), BiFunction<HttpMallResponse<AccountResponse>,
                HttpMallResponse<List<AccountOrderCountResponse>>, Pair<AccountResponse?, List<AccountOrderCountResponse>?>?> { accountInfo, orderCount ->
            Pair(accountInfo.data, orderCount.data)
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext { data ->
            data?.let { listener?.onUserInfoData(data.first, data.second) }
        }.subscribe(Functions.emptyConsumer(), {
            it.printStackTrace()
        }).addTo(lifecycleComposite)
    }

    /**
     * After the listener is nulled, any callback still pending becomes a no-op, and clear disposes
     * the tracked subscriptions.
     */
    override fun onCleared() {
        listener = null
        lifecycleComposite.clear()
        super.onCleared()
    }

    private fun getParameter(): RequestBody {
        val data = mutableListOf<Pair<String, Any?>>()
        data.add(Pair("type", "all"))
        data.add(Pair("userId", userService?.getSsoid().toString()))
        data.add(Pair("currentPage", 1))
        data.add(Pair("pageSize", 1))
        return HttpParameterHelper.createParameters(*data.toTypedArray())
    }

    // 获取伙伴账户信息
    private fun obsAccountInfo(): Observable<HttpMallResponse<AccountResponse>> {
        // Fetched whether or not the user is logged in, unlike the order counts.
        return RetrofitManager.getApiService(AccountService::class.java)
            .getAccountInfo()
            .subscribeOn(Schedulers.io())
    }

    // 获取伙伴中心的布局
    private fun obsMenuList(): Observable<HttpMallResponse<List<ActionResponse>>> {
        // Asks for the menu of the SUPPORT scene; its data becomes the menu list of
        // AccountMenuResult.
        return RetrofitManager.getApiService(AccountService::class.java)
            .getMenuList(bizContent = HttpParameterHelper.createParameters("scene" to MenuType.SUPPORT.type))
            .subscribeOn(Schedulers.io())
    }

    private fun obsSupportLayout(): Observable<HttpMallResponse<SupportLayoutResponse>> {
        // Only app type 0 fetches the support layout; other types emit a failed response with null
        // data, so zip still completes and AccountMenuResult gets a null support layout.
        return if (Dispatcher.get().appType == 0) {
            RetrofitManager.getApiService(AccountService::class.java)
                .getSupportLayoutFetch()
                .subscribeOn(Schedulers.io())
        } else {
            Observable.create<HttpMallResponse<SupportLayoutResponse>> { observer ->
                observer.onNext(HttpMallResponse(-1, false, null, "", "", ""))
                observer.onComplete()
            }.subscribeOn(Schedulers.io())
        }
    }

    // 获取以旧换新和绑定入口
    private fun obsTradeInAndBindDevice(): Observable<HttpMallResponse<DeviceModulesResponse>> {
        return RetrofitManager.getApiService(AccountService::class.java)
            .getTradeInAndBindDevice()
            .subscribeOn(Schedulers.io())
    }

    // 获取会员权益
    private fun obsVipMemberShipInfo(): Observable<VipMemberShipInfoResponse?> {
        // Cases are checked in order: a store with member purchase disabled gives a hidden entry
        // with level -1, a logged-in user goes to the network, and anyone else gets a level -1
        // placeholder without a request.
        return if (appService?.getCurrentStore()?.memberBuyDisable == true) {
            Observable.create<VipMemberShipInfoResponse> { emitter ->
                emitter.onNext(VipMemberShipInfoResponse(isShow = false, memberLevel = -1))
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
        } else if (userService?.isLogin() == true) {
            RetrofitManager.getApiService(AccountService::class.java)
                .getVipMemberShipInfo()
                .subscribeOn(Schedulers.io())
                .map { response ->
                    if (response.success == true) {
                        if (response.data == null) {
                            return@map VipMemberShipInfoResponse(memberLevel = -1)
                        }
                        return@map response.data
                    } else {
                        return@map VipMemberShipInfoResponse(memberLevel = -1, errorCode = response.errCode, errorMessage = response.errMsg)
                    }
                }
        } else {
            Observable.create<VipMemberShipInfoResponse> { emitter ->
                emitter.onNext(VipMemberShipInfoResponse(memberLevel = -1))
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
        }
    }

    // 获取用户学instore tips信息
    fun fetchGuideConfig(): Observable<CommonNotificationGuideConfigResponse?> {
        // The caller subscribes and owns the disposal, since this stream is not added to
        // lifecycleComposite.
        return RetrofitManager.getApiService(AccountService::class.java)
            .getGuideConfig(HttpParameterHelper.createParameters(
                "guideScene" to "STORE_ACCOUNT_CENTER", //学instore tips场景，如:STORE_ACCOUNT_CENTER：商城-我的页面
                "guideType" to "TIPS",                   //引导类型，如：TIPS：tips
                "channel" to "APP",
                "businessLine" to "MALL"
            ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                response.data?.getOrNull(0)?.let { Observable.just<CommonNotificationGuideConfigResponse?>(it) }
                    ?: Observable.empty<CommonNotificationGuideConfigResponse?>()
            }
    }

    //上报行为
    fun uploadGuideAction(guideId: String, userAction: String) {
        // The report is fire-and-forget: the returned disposable is not kept and errors are only
        // printed.
        RetrofitManager.getApiService(AccountService::class.java)
            .uploadGuideAction(HttpParameterHelper.createParameters(
                "guideChannel" to "APP",
                "guideId" to guideId,
                "userAction" to userAction,    //点击tips：USER_OPERATE_CLICK_DECISIVE、点击关闭按钮：USER_OPERATE_CLICK_CLOSE
            ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Functions.emptyConsumer(),
                com.heytap.store.base.core.rx.RxAction.errorPrint("uploadGuideAction")
            )
    }

    // 获取订单数量
    private fun obsOrderCount(): Observable<HttpMallResponse<List<AccountOrderCountResponse>>> {
        // Order counts need a login; when logged out, a failed response with null data stands in,
        // so getUserInfo still emits a pair whose counts are null.
        return if (userService?.isLogin() == true) {
            RetrofitManager.getApiService(AccountService::class.java)
                .getOrderCount()
                .subscribeOn(Schedulers.io())
        } else {
            Observable.create<HttpMallResponse<List<AccountOrderCountResponse>>> { observer ->
                observer.onNext(HttpMallResponse(-1, false, null, "", "", ""))
                observer.onComplete()
            }.subscribeOn(Schedulers.io())
        }
    }
}
