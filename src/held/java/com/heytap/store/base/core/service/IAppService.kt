/*
 * Declares the contract for one app-wide service, extending IProvider, that exposes version,
 * token, region and cart queries alongside actions that take a Context or Activity to show
 * dialogs, open pages or share content. Only getAccessTokenFromApi returns an RxJava Observable,
 * while applyCountryStoreSetting and showClearCacheDialog report back through callbacks and the
 * rest return directly. The interface itself imposes no call order, so any sequencing rules belong
 * to the implementing class.
 */
package com.heytap.store.base.core.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.base.core.bean.CountryResponse
import com.heytap.store.base.core.bean.IBindInfo
import com.heytap.store.base.core.bean.RegionResponse
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.bean.StoreResponse
import com.heytap.store.base.core.bean.TokenResponse
import com.heytap.store.platform.htrouter.facade.template.IProvider
import io.reactivex.Observable
import okhttp3.RequestBody

interface IAppService : IProvider {

    fun versionName(): String
    fun versionCode(): Int


    fun getVisitorId(): String

    fun refreshCookies()

    fun getSchemeLabel(): String

    fun getAddressInfo(): String

    fun getStoreViewCode(): String

    fun getDeviceBindInfo(context: Context, result: IBindInfo)

    fun getAccessToken(): String

    fun isInIndian(): Boolean

    fun isEurope(): Boolean

    fun isNa(): Boolean

    /**
     * Unlike getAccessToken, which returns a String at once, this delivers a TokenResponse through
     * an Observable that the caller subscribes to.
     */
    fun getAccessTokenFromApi(): Observable<TokenResponse>


    fun actionResponse(action: ActionResponse, context: Context)

    fun createDefaultParameters(): RequestBody

    /**
     * Each business pair is a key with a nullable value, all packed into one OkHttp RequestBody.
     */
    fun createParameters(vararg businessPair: Pair<String, Any?>): RequestBody


    fun getCertifiedUrl(url: String): String


    fun handleSchemeUrl(activity: Activity, uri: Uri)

    /**
     * 判断开发模式
     */
    fun isDebug(): Boolean

    /**
     * Nullable, so callers must handle the case where no Activity is current.
     */
    fun currentActivity(): Activity?

    fun isAccessTokenExpired(): Boolean

    fun getCurrentCountryCode(): String

    fun updateCartNumCount(number: String)

    fun getCartNumCount(): Int
    fun getCurrentStoreDomain(): String

    fun getAllRegion(): MutableList<RegionResponse>
    /**
     * The callback defaults to null, so callers that don't need its String result can leave it
     * out.
     */
    fun applyCountryStoreSetting(
        context: Context,
        isRelaunch: Boolean,
        region: String,
        store: StoreResponse,
        country: CountryResponse,
        callback: ((String) -> Unit)? = null
    )

    fun startDialPage(context: Context, callPhone: String)
    /**
     * Only builds the dial Intent, leaving the caller to start it, whereas startDialPage does the
     * launching with a Context.
     */
    fun getDialIntent(number: String): Intent

    fun launchWhatsAppWithOnePlus(context: Context, url: String)

    fun jumpToGoogleMarket(context: Context)

    fun currentPinCode(): String

    fun handleOnePlusVersionException()

    /**
     * 签名imei
     */
    fun getSignedIMEI(context: Context): String

    fun showClearCacheDialog(context: Context, callback: () -> Unit)

    fun startAddAddressActivity(context: Context)
    fun showArticleShareDialog(context: Context, share: ShareEntity)

    fun addCartToast()
    fun showConfirmAddressDialog(context: Context)

    fun showAddressDialog(context: Context)

    fun startSystemShare(context: Context, text: String)

    fun shareWhatsApp(context: Context, entity: ShareEntity)

    fun shareInstagram(context: Context, entity: ShareEntity)

    fun startSMSShare(context: Context, content: String)

    /**
     * 上报事件统计
     * */
    fun onEvent(event: String, params: Map<String, String>)

    fun showGoogleAppReview()

    fun showLoadingDialog(message: String)

    fun hideLoadingDialog()

    fun showNewVersionDialog(isSkip: Boolean)

}
