/*
 * Declares one contract for app-wide services: store and country settings, login state and tokens,
 * cookies, localized string tables, analytics events, screen navigation and dialogs. Several
 * results arrive through Kotlin callbacks or RxJava Observables rather than as return values.
 * Methods that declare default arguments fix those defaults here, and overriding implementations
 * inherit them and may not restate them. analyzeTrack carries @Throws, so Java callers are made to
 * handle JSONException while Kotlin callers are not. The block of properties at the end gives
 * Kotlin callers property syntax over a subset of the getX() methods.
 */
package com.heytap.store.businessbase.services

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes

import com.ethanhua.skeleton.ViewSkeletonScreen
import com.heytap.store.base.core.bean.VersionResponse
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.bean.BasicDataResponse
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.businessbase.helper.AppFlag
import com.heytap.store.businessbase.response.LocalStringTranslateResponse
import com.heytap.store.businessbase.response.OpenIdEntity
import com.heytap.store.platform.htrouter.facade.template.IProvider

import io.reactivex.Observable

import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Every function here is abstract and only the property getters at the end carry bodies, so an
 * implementation must supply each function and inherits the properties unchanged. Extending
 * IProvider lets an implementation be typed wherever that provider interface is expected.
 */
interface AppService : IProvider {
    /**
     * 添加url相关app标识
     * @param: String
     * @return: String
     */
    fun addUrlAppLabel(url: String): String

    /**
     * 解析埋点数据
     * @param: json
     * @return Unit
     */
    @Throws(JSONException::class)
    fun analyzeTrack(json: String, pageStartMills: Long)

    /**
     *  切换国家
     *  @param context
     *  @param country 新的国家商店接口实体
     *  @param isManualSelect 是否是手动选择
     *  @param callback 选择回调
     */
    fun applyCountryStoreSetting(context: Context, country: CountryResponse, isManualSelect: Boolean,
                                 callback: (success: Boolean) -> Unit)

    /**
     * 跳转到首页
     * @param: void
     * @return: void
     */
    fun backToHomePage()

    /**
     * 绑定LifeCycle任务监听
     * @param: ComponentActivity
     * @return: Unit
     */
    fun bindLifeCycle(activity: ComponentActivity)

    /**
     * 检查购物车内商品数量
     * @param: void
     * @return: void
     */
    fun checkCartProductNum()

    /**
     * 检查移动网络和文件下载
     * @param: url
     * @return: void
     */
    fun checkCellularNetworkAndDownloadFile(url: String)

    /**
     * 检查订单数量
     * @param: void
     * @return: void
     */
    fun checkOrderCountNum()


    /**
     * 是否有弹出权限弹窗
     * true 无弹出权限弹窗 false 有弹出权限弹窗
     */
    fun isRejectNotificationPermission(): Boolean

    /**
     * 弹启动通知栏权限提示对话框
     */
    fun startNotificationPermission(activity: Activity)

    /**
     * 检查 隐私
     *
     * @return true 成功 || false 失败
     */
    fun checkPrivacy(): Boolean

    /**
     * 清除用户隐私同意标识
     */
    fun clearPrivacyAgreed()

    /**
     * 生成 一个默认的 body，元素均不可为空
     */
    fun createDefaultParameters(): RequestBody

    /**
     * 生成 一个 default param string
     */

    fun createDefaultParametersString(): String

    /**
     * 生成 一个可以由 业务方自定义 元素的 body，部分 key 不允许覆盖
     */

    fun createRequestParameters(vararg businessPair: Pair<String, Any?>): RequestBody

    /**
     * 创建骨架 view
     * @param: bindView
     * @param: loadView
     * @return: ViewSkeletonScreen
     */
    fun createSkeleton(bindView: View, @LayoutRes loadView: Int): ViewSkeletonScreen

    /**
     * 创建WebView Dialog
     * @param context
     * @param data 填充的数据，会转给 WebView 使用
     * @param npsType
     * @param closeCallback 关闭回调
     *
     */
    fun createWebViewDialog(context: Context, data: String, npsType: String, closeCallback: (() -> Unit)?): Dialog

    /**
     * 获取当前的activity堆栈中的最顶端Activity
     * @return: Activity
     */
    fun currentActivity(): Activity?


    /**
     * 深链跳转网页
     * @param: url
     * @param:isShowRegion 是否展示地区，为空默认不展示，默认展示优惠
     * @param:newUrl 存在特殊处理的跳转连接，为空时默认展示原链接
     * @return: void
     */
    fun deepLinkStartWebActivity(context: Context, url: String, isShowRegion: Boolean = false, newUrl: String = "", storeViewCode: String = "", sourceFrom: String? = null, isFirstJumpTopPage: Boolean = false)

    /**
     * Returns an RxJava Observable, so the VersionResponse reaches the caller only through a
     * subscriber, and the caller owns the Disposable that subscribing returns.
     */
    fun fetchVersion(): Observable<VersionResponse>

    fun getAccessToken(): String

    fun getAccountAppId(): String

    /**
     * Delivers regions only through the callback, whose single parameter is the list; the
     * signature carries no error argument, so a caller can only inspect what the list holds.
     */
    fun getAllRegionAsync(callback: (ArrayList<CountryResponse>) -> Unit)

    fun getAndroidID(context: Context): String

    /**
     * 获取app配置信息
     * @param: void
     * @return: String
     */
    fun getAppConfig(): String

    /**
     * Returns the Application rather than a plain Context, so callers can keep a reference without
     * holding on to an Activity.
     */
    fun getAppContext(): Application

    fun getAppFlag(): AppFlag

    fun getApplicationId(): String

    fun getBaseUrl(): String

    /**
     * Nullable: callers must handle a missing BasicDataResponse, and the basicDataResponse
     * property below passes the same null straight through.
     */
    fun getBasicDataResponse(): BasicDataResponse?

    fun getCartNumCount(): String

    fun getCookieValue(key: String): String

    fun getCountry(): LocalStringTranslateResponse

    fun getCountryCode(): String

    fun getCurrentLanguageCodeAndCCountryCode(): String

    /**
     * Returns a nullable CountryResponse, while the String store getters around it return non-null
     * Strings.
     */
    fun getCurrentStore(): CountryResponse?

    fun getCurrentStorePrefix(): String

    fun getCurrentStoreViewCode(): String

    fun getDevice(): String

    fun getDeviceUUID(context: Context): String

    fun getDialog(): LocalStringTranslateResponse

    fun getDuid(): String

    /**
     * getFCMToken and getFcmToken differ only in letter case and are two separate methods to
     * implement; the fcmToken property delegates to getFcmToken, not to this one.
     */
    fun getFCMToken(): String

    fun getFcmToken(): String

    fun getFind(): LocalStringTranslateResponse

    fun getGeneral(): LocalStringTranslateResponse

    fun getGuid(): String

    /**
     * May return null, so callers need a null check before passing the result to startActivity or
     * a PendingIntent.
     */
    fun getIntentForNotification(actionEntity: ActionResponse, context: Context): Intent?

    fun getLegalHost(): String

    fun getLocalString(): LocalStringTranslateResponse

    fun getLocalStringUtilGeneral(): LocalStringTranslateResponse

    fun getLocalStringUtilMain(): LocalStringTranslateResponse

    fun getMain(): LocalStringTranslateResponse

    /**
     * Returns a Class token rather than an instance; any Activity subclass fits the bound, and the
     * token can be passed to an explicit Intent constructor.
     */
    fun getMainActivity(): Class<out Activity>

    fun getMe(): LocalStringTranslateResponse

    //获取会员地址
    fun getMemBaseUrl(): String

    /**
     * Two strings packed in a Pair; what first and second hold is set by the implementation, so
     * callers read them by position.
     */
    fun getNTESCSData(): Pair<String, String>

    fun getNetwork(): LocalStringTranslateResponse

    fun getNotificationRequestCode(): Int

    fun getNotificationsEnabled(context: Context): Boolean

    //获取Json结尾的baseUrl，并非多语言NSS地址
    fun getNssJsonBaseUrl(): String

    fun getOpenId(): String

    /**
     * Nullable, while each field of OpenIdEntity is non-null; getOpenId returns a separate
     * non-null String.
     */
    fun getOpenIdEntity(): OpenIdEntity?

    fun getPinCode(): String

    fun getPrivacyPolicy(): String

    fun getPrivacyPolicyUrl(): String

    fun getPublicParameters(): String

    fun getRegisterId(): String

    fun getReleaseConfigHost(): String

    fun getRnVersionConfigPath(): String

    fun getSchemeLabel(): String

    fun getShare(): LocalStringTranslateResponse

    fun getStorePageSize(): Int

    fun getStoreViewCode(): String

    fun getSupport(): LocalStringTranslateResponse

    /**
     * The only String getter in this interface that is nullable, so callers must handle an absent
     * symbol.
     */
    fun getSymbol(): String?

    fun getTestConfigHost(): String

    fun getTrackAppID(): Long

    /**
     * Accepts a null input yet returns a non-null String, so a possibly missing value can be
     * passed directly.
     */
    fun getTranslateValue(originalValue: String?): String

    /**
     * Returns Unit, so no count comes back from this call itself.
     */
    fun getUnreadMessageCount()

    fun getUserId(): String

    fun getVersionCode(): Int

    fun getVersionName(): String

    fun getVisitorID(): String


    /**
     * 鉴权
     * @param: String?
     * @return: Boolean
     */
    fun isUrlCertified(url: String?): Boolean

    /**
     * 异步处理鉴权
     */
    fun isUrlCertifiedAsync(url: String?, callback: (isCertified: Boolean) -> Unit)

    fun handleSchemeUrl(activity: Activity, uri: Uri)

    fun isAPStoreApp(): Boolean

    fun isDebug(): Boolean

    fun isInIndonesia(): Boolean

    fun isIndiaStoreApp(): Boolean

    /**
     * Synchronous counterpart of isLoginAsync below; one returns the login state, the other passes
     * it to a callback.
     */
    fun isLogin(): Boolean

    fun isLoginAsync(callback: (isLogin: Boolean) -> Unit)

    fun isMalaysia(): Boolean

    fun isProductionReleaseEnvironment(): Boolean

    fun isRNHotRefreshTest(): Boolean

    fun isSaasStoreApp(): Boolean

    fun isTest(): Boolean

    fun isUseLocalAssetsBundle(): Boolean

    fun logLoginClick(loginResult: Int, failReason: String)

    fun messageStatusChange()

    /**
     * 跳转商品详情页
     */
    fun jumpToProductDetailPage(context: Context, url: String)

    fun login(context: Context, module: String, sourceFrom: String)

    /**
     * onEvent is overloaded: a Bundle argument selects this form and a MutableMap selects the next
     * one, while onEventBundle takes a Bundle under its own name, so two Bundle entry points exist
     * side by side.
     */
    fun onEvent(name: String, bundle: Bundle)

    /**
     * The MutableMap parameter type permits the implementation to modify the caller's map.
     */
    fun onEvent(eventName: String, params: MutableMap<String, String>)

    fun onEventBundle(eventName: String, params: Bundle)

    /**
     * props is nullable, so an event can be sent without any JSONObject of properties.
     */
    fun onEventOBus(eventGroup: String, eventId: String, props: JSONObject?)

    fun refreshCookies()

    /**
     * js桥接 跳转登录页
     *
     * @param context 上下文
     */
    fun refreshSession(context: Context)

    fun removeCookies()

    /**
     * 在数据上报中设置一个customerProperty
     * @param name  属性名称
     * @param value 属性值
     */
    fun setAnalyticsHelperProperty(name: String, value: String)

    fun setAnalyticsUserid()

    /**
     * Accepts null even though getCountryCode returns a non-null String; how a null input is
     * stored is left to the implementation.
     */
    fun setCountryCode(countryCode: String?)

    fun setFirebaseCrashCustomKey(key: String, value: String)

    fun setLoginStatus(isLogin: Boolean)

    fun setPurchaseOrderCountNull()

    fun setUserId(userId: String)

    /**
     *  弹底部提示框
     *  @param tips 提示文案
     */
    fun showBottomToast(tips: String)

    /**
     * 关于切换地区和register_id选择dialog
     *
     * @param context           Context
     * @param view              底部的view
     * @param storeViewCode     StoreViewCode
     * @param confirmCallback   点击确认（保存注册token）的回调
     */
    fun showChooseRegionPopupWindow(context: Context, view: View, storeViewCode: String, confirmCallback: () -> Unit)
    fun showGoogleReviewFlowDialog(context: Context)

    fun showMemberShipDialog(force: Boolean)

    /**
     * 显示消息通知打开成功提示
     * @param context 上下文
     * @param entityJson 消息通知信息
     */
    fun showMessageNotificationDialog(context: Context, entityJson: String)

    /**
     * Takes the same Context and JSON string as showMessageNotificationDialog above.
     */
    fun showSaasMessageNotificationDialog(context: Context, entityJson: String)

    /**
     * Unlike showBottomToast, which takes only the text, this variant is given an explicit
     * Context.
     */
    fun showToastAtBottom(context: Context, content: String)

    /**
     * uri is nullable here, whereas startCommonWebActivity below requires a non-null uri.
     */
    fun startAppPage(uri: String?)

    /**
     * 跳转购物车
     * @param: context
     * @param: sourceFrom
     *
     */
    fun startCartActivity(context: Context, sourceFrom: String?)

    fun startCommonWebActivity(context: Context, uri: String)

    /**
     * @return 数据上报的key
     * @doc 在EventID-基础属性-开前事件中，上报参数名称“entry_source”(startSource)参数时使用
     */
    fun getStartSource(): String

    /**
     * @return 数据上报的key
     * @doc 在EventID-基础属性-开前事件中，上报参数名称“page_id”(previousPage)参数时使用
     */
    fun getPreviousPage(): String

    /**
     * Paired with toggleMsgSwitch below, which receives the new switch state from the caller.
     */
    fun isMsgSwitchOpen(): Boolean

    /**
     * read from settings
     */
    fun initMessageSwitch()

    /**
     * The caller passes the target state in isOpen.
     */
    fun toggleMsgSwitch(isOpen: Boolean)

    /**
     * 启动首页
     * @param tabIndex 首页tab的position
     */
    fun startMainActivity(context: Context, tabIndex: Int, sourceFrom: String? = "")

    /**
     * 启动商品列表
     * @param tagCode 列表的tag
     */
    fun startProductListActivity(context: Context, tagCode: String)

    /**
     * 启动搜索列表
     * @param searchWord 搜索的词
     */
    fun startSearchActivity(context: Context, searchWord: String?)

    /**
     * 跳转到网页Activity
     */
    fun startWebActivity(context: Context, url: String, sourceFrom: String? = null, isFirstJumpTopPage: Boolean = false)

    /**
     * 查询相关单据的数量
     */
    fun toMsgCountObservable(): Observable<Int>

    /**
     * 购物车检索
     */
    fun toShopCart(context: Context, sourceFrom: String?)
    fun tokenExpiredLogout()
    /**
     * The count travels as a String, the same type getCartNumCount and the cartNumCount property
     * return.
     */
    fun updateCArtNum(count: String)

    // The app reads these values both as getX() and as properties (x); each property returns its getter.
    val accessToken: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("accessTokenValue") get() = getAccessToken()
    /**
     * Each getter body runs on every read and calls its getX() again, so nothing is cached:
     * appFlag reflects whatever getAppFlag returns at that moment.
     */
    val appFlag: AppFlag
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("appFlagValue") get() = getAppFlag()
    val baseUrl: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("baseUrlValue") get() = getBaseUrl()
    /**
     * Keeps the nullable type of getBasicDataResponse, so property reads need the same null check.
     */
    val basicDataResponse: BasicDataResponse?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("basicDataResponseValue") get() = getBasicDataResponse()
    val currentStorePrefix: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("currentStorePrefixValue") get() = getCurrentStorePrefix()
    val currentStoreViewCode: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("currentStoreViewCodeValue") get() = getCurrentStoreViewCode()
    val dialog: LocalStringTranslateResponse
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("dialogValue") get() = getDialog()
    val duid: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("duidValue") get() = getDuid()
    /**
     * Delegates to getFcmToken; getFCMToken has no property counterpart.
     */
    val fcmToken: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fcmTokenValue") get() = getFcmToken()
    val find: LocalStringTranslateResponse
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("findValue") get() = getFind()
    val general: LocalStringTranslateResponse
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("generalValue") get() = getGeneral()
    /**
     * localString, localStringUtilGeneral and localStringUtilMain each read their own getter, so
     * they are three separate calls into the implementation.
     */
    val localString: LocalStringTranslateResponse
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("localStringValue") get() = getLocalString()
    val localStringUtilGeneral: LocalStringTranslateResponse
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("localStringUtilGeneralValue") get() = getLocalStringUtilGeneral()
    val localStringUtilMain: LocalStringTranslateResponse
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("localStringUtilMainValue") get() = getLocalStringUtilMain()
    val main: LocalStringTranslateResponse
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("mainValue") get() = getMain()
    val me: LocalStringTranslateResponse
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("meValue") get() = getMe()
    val nssJsonBaseUrl: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("nssJsonBaseUrlValue") get() = getNssJsonBaseUrl()
    /**
     * Non-null and read from getOpenId, independent of the nullable openIdEntity property below.
     */
    val openId: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("openIdValue") get() = getOpenId()
    val pinCode: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("pinCodeValue") get() = getPinCode()
    val share: LocalStringTranslateResponse
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("shareValue") get() = getShare()
    val storeViewCode: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("storeViewCodeValue") get() = getStoreViewCode()
    /**
     * From Java this Long is read as trackAppIDValue(), leaving getTrackAppID() as the method
     * implementations override.
     */
    val trackAppID: Long
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("trackAppIDValue") get() = getTrackAppID()
    val userId: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("userIdValue") get() = getUserId()
    val versionCode: Int
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("versionCodeValue") get() = getVersionCode()
    val versionName: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("versionNameValue") get() = getVersionName()
    /**
     * From Java this is read as startSourceValue(), and previousPage below as previousPageValue().
     */
    val startSource: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("startSourceValue") get() = getStartSource()
    val previousPage: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("previousPageValue") get() = getPreviousPage()
    val appConfig: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("appConfigValue") get() = getAppConfig()
    val cartNumCount: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("cartNumCountValue") get() = getCartNumCount()
    /**
     * Keeps the nullable type of getOpenIdEntity, unlike openId above, which is non-null.
     */
    val openIdEntity: OpenIdEntity?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("openIdEntityValue") get() = getOpenIdEntity()
}
