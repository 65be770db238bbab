/*
 * Backs the home screen with data-bound labels and Rx streams for home categories, common and
 * privacy-policy modules, search page detail and device binding. Services come from the router
 * lazily, so a missing service leaves labels empty instead of failing. Device binding is a chain:
 * autoBindDevice checks login, duid and app type, asks currentBind whether binding is allowed, and
 * only then calls deviceBind, reporting the bound data or null through one callback on the main
 * thread. Request streams are subscribed on the io scheduler and returned for callers to consume.
 */
package com.heytap.store.home.viewmodels

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.BarUtils
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.analytics.LoginSourceFrom
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.response.OpenIdEntity
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.http.api.HomeService
import com.heytap.store.home.http.response.CurrentDeviceResponse
import com.heytap.store.home.http.response.DeviceBindResponse
import com.heytap.store.home.http.response.HomepageCategoryResponse
import com.heytap.store.home.http.response.HomepageCommonModuleResponse
import com.heytap.store.home.http.response.PrivacyPolicyModuleResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.product.http.api.SearchService
import com.heytap.store.product.http.response.search.SearchPageDetailResponse
import com.heytap.user.UserService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeViewModel: BaseViewModel() {

    val giftVisible = ObservableBoolean(false)
    val signUp = ObservableField<String>()
    val giftText = ObservableField<String>()
    val chatButton = ObservableField<String>()
    val messageButton = ObservableField<String>()

    /**
     * APPService
     */
    val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * 用户服务
     */
    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }

    init {
        // Each label falls back to an empty string when the service or its string holder is
        // missing, so these bindings never receive null.
        signUp.set(appService?.localStringUtilMain?.signUp ?: "")
        giftText.set(appService?.localStringUtilMain?.toGetGift ?: "")
        initUserObserver()
        chatButton.set(appService?.localStringUtilMain?.cart ?: "")
        messageButton.set(appService?.localStringUtilMain?.message ?: "")
    }

    /**
     * Rebuilt on every read from the current AppService ids; any missing guid, ouid or duid
     * becomes an empty string, and a missing service yields an entity of three empty strings.
     */
    private val openIdEntity: OpenIdEntity
        get() {
            val openId = appService?.openIdEntity
            return OpenIdEntity(openId?.guid ?: "", openId?.ouid ?: "", openId?.duid ?: "")
        }

    /**
     * 获取当前设备绑定信息
     */
    private fun currentBind(): Observable<HttpMallResponse<CurrentDeviceResponse>>{
        // Asks the server for this device's bind state; the body carries the same four parameters
        // as deviceBindMap, with autoBind true and channel 1.
        return RetrofitManager.getApiService(HomeService::class.java)
            .currentBind(
                requestBody = HttpParameterHelper.createParameters(
                    Pair("autoBind", true),
                    Pair(
                        "model",
                        DeviceUtils.phoneModel
                    ),
                    Pair("deviceOpenId", openIdEntity),
                    Pair("channel", 1)
                )
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * 设置设备绑定
     */
    @SuppressLint("CheckResult")
    private fun deviceBind(callBack:(response:DeviceBindResponse?) -> Unit){
        // The callback runs on the main thread with the response data, which may itself be null; a
        // failed request calls it with null instead.
        deviceBindMap()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                callBack(it?.data)
            }
            .doFinally {
            }
            .doOnError {
            }
            .subscribe({},{
                callBack(null)
                RxAction.errorPrint("deviceBind")
            })
    }

    /**
     * Performs the actual bind request; it is only reached through deviceBind, after currentBind
     * reports the device as bindable.
     */
    private fun deviceBindMap(): Observable<HttpMallResponse<DeviceBindResponse>>{
        return RetrofitManager.getApiService(HomeService::class.java)
            .deviceBind(
                requestBody = HttpParameterHelper.createParameters(
                    Pair("autoBind", true),
                    Pair(
                        "model",
                        DeviceUtils.phoneModel
                    ),
                    Pair("deviceOpenId", openIdEntity),
                    Pair("channel", 1)
                )
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * 监听用户信息是否变化
     */
    @SuppressLint("CheckResult")
    private fun initUserObserver(){
        userService?.toObservable()?.doOnNext {
            userService?.isLoginAsync {
                giftVisible.set(it.not())
            }
        }?.subscribeOn(Schedulers.io())
    }

    /**
     * 自动设备绑定
     */
    @SuppressLint("CheckResult")
    fun autoBindDevice(callBack:(response:DeviceBindResponse?) -> Unit){
        // The login check is asynchronous, so the callback fires later; a user who is not logged
        // in, an empty duid or a SAAS app type skips the network and reports null.
        userService?.isLoginAsync {
            val duid = appService?.duid
            if (it && !duid.isNullOrEmpty() && Dispatcher.get().appType != IDispatcher.SAAS){
                currentBind()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { httpResponse ->
                        val data = httpResponse.data
                        // Comparing with true makes null flags count as false; for example
                        // autoBind true with canBind null or false reports null without binding.
                        if (data?.autoBind == true && data.canBind == true){
                            deviceBind(callBack)
                        }else{
                            callBack(null)
                        }
                    }
                    .doFinally {
                    }
                    .doOnError {
                    }
                    .subscribe({},{
                        // A failed currentBind also reports null, so callers get null both for a
                        // device that cannot be bound and for request errors.
                        callBack(null)
                        RxAction.errorPrint("autoBindDevice")
                    })
            }else{
                callBack(null)
            }
        }
    }

    fun getHomepageCategory(): Observable<List<HomepageCategoryResponse>> {
        val homeService = RetrofitManager.getApiService(HomeService::class.java)
        return homeService.getHomepageCategory()
            .subscribeOn(Schedulers.io())
            .map{
                // A response with null data throws here, and RxJava's map turns that into an
                // onError for the subscriber.
                it.data!!
            }
    }

    /**
     * observeOn comes before map, so the data unwrap runs on the main thread while the request is
     * subscribed on io.
     */
    fun getHomepageCommonModule(): Observable<HomepageCommonModuleResponse>{
        val params = HttpParameterHelper.createParameters()
        return RetrofitManager.getApiService(HomeService::class.java)
            .getHomepageCommonModule(bizContent = params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                it.data!!
            }
    }

    fun getPrivacyPolicyModule():Observable<PrivacyPolicyModuleResponse>? {
        val params = HttpParameterHelper.createParameters()
        return RetrofitManager.getApiService(HomeService::class.java)
            .getPrivacyPolicyModule(bizContent = params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                it.data!!
            }
    }

    // 去登录
    fun toLoginIn(view: View) {
        // Looks the service up again instead of using the lazy field; if no UserService is
        // registered the click does nothing.
        HTAliasRouter.getInstance().getService(UserService::class.java)?.let {
            it.login(view.context, LoginSourceFrom.HOME.type)
        }
    }


    fun getPageDetail(): Observable<HttpMallResponse<SearchPageDetailResponse>> {
        val service = RetrofitManager.getApiService(SearchService::class.java)
        return service.getPageDetail().subscribeOn(Schedulers.io())
    }

    /**
     * Keeps button order and drops entries without a wordName; a null searchBtnList yields an
     * empty list.
     */
    fun getSearchWordList(response: SearchPageDetailResponse): ArrayList<String> {
        val mWordNameList = arrayListOf<String>()
        response.searchBtnList?.forEach { btn ->
            btn.wordName?.let { mWordNameList.add(it) }
        }

        return mWordNameList
    }

    fun getPaddingTop(): Int {
        return BarUtils.getStatusBarHeight()
    }

    fun getGiftBg(): RippleDrawable {
        val radius = ResourcesHelper.getAppDimension(R.dimen.dp_6)

        val background = GradientDrawable()
        background.setColor(ResourcesHelper.getAppColor(R.color.color_D9000000))
        background.shape = GradientDrawable.RECTANGLE
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // two left corners get the dp_6 radius and the right edge stays square.
        background.cornerRadii = floatArrayOf(
            radius.toFloat(),
            radius.toFloat(), 0f, 0f, 0f, 0f,
            radius.toFloat(),
            radius.toFloat()
        )
        val rippleColor = ResourcesHelper.getAppColor(R.color.ripple_light)
        val colorStateList = ColorStateList.valueOf(rippleColor)
        // With no mask layer, the ripple is clipped to the rounded background's shape.
        return RippleDrawable(colorStateList, background, null)
    }
}
