/*
 * Builds the request body for a subscribe event. It asks the risk-control SDK once for a device
 * fingerprint code and token. On the IO scheduler it then nests those values into a "partakeData"
 * map, which holds risk fields plus signed front-end request headers. That map is passed, with the
 * event code and storeViewCode, to HttpParameterHelper. createSubscribeParams is the only public
 * entry: deviceFingerprintOnce feeds buildPartakeData. A failed fingerprint still yields a value,
 * a code with an empty token, so parameters are built either way.
 */
package com.heytap.usercenter.helper

import android.content.Context
import android.os.Build

import com.heytap.store.businessbase.common.DeviceUtils
import com.heytap.usercenter.helper.SecKitHelper
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.util.IRiskControlUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

/**
 * 订阅请求参数加工：风控指纹 + SecKit 签名头与 storeViewCode 组装订阅参数；风控事件使用写死值 `OppoSubscribe`。
 */
object SubscriptionRequestHelper {

    /**
     * Resolved through the router on first access and may be null, which is why every read below
     * goes through a safe call with a fallback.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private fun buildPartakeData(
        constCode: Int,
        constToken: String,
        context: Context,
    ): MutableMap<String, Any> {
        // Falls back to an empty string when no AppService is registered; the same fallback is
        // used again in createSubscribeParams.
        val storeViewCode = appService?.storeViewCode ?: ""
        val mAndes = hashMapOf<String, Any>(
            "client" to "OppoPlusShop",
            "storeViewCode" to storeViewCode,
            "event" to "OppoSubscribe",
            "osVersion" to (Build.VERSION.RELEASE ?: ""),
            "clientVersion" to (DeviceUtils.getAppVersionName()),
            "constToken" to constToken,
            "constCode" to constCode,
            "source" to "1",
            "queryExt" to hashMapOf(
                "clientType" to "1",
                "businessType" to "OppoSubscribe",
                "entrance" to "mall",
            )
        )

        // The same url string is put in the payload and handed to the signer, so the signed
        // headers describe exactly the POST target that is sent.
        val url = "${appService?.getBaseUrl()}api/rest/amp/partake/activity/engine"

        val mFrontEnd = hashMapOf<String, Any>(
            "url" to url,
            "httpMethod" to "POST",
            "headers" to SecKitHelper.getSecKitCommonSignHeaders(
                context = context,
                httpMethod = "POST",
                url = url,
                headers = mapOf("Content-Type" to "application/json;charset=UTF-8")
            )
        )

        return hashMapOf<String, Any>(
            "storeViewCode" to storeViewCode,
            "andesRisk" to mAndes,
            "frontEndRisk" to mFrontEnd
        )
    }

    /**
     * Turns the SDK callback into an Observable that emits one (code, token) pair and completes;
     * the 30 is passed to the SDK unchanged.
     */
    private fun deviceFingerprintOnce(context: Context): Observable<Pair<Int, String>> {
        return Observable.create { emitter ->
            IRiskControlUtil().deviceFingerPrint(context, 30, object : StoreRiskTokenCallBack {
                override fun onResultFail(code: Int) {
                    // Skips emitting once the subscriber has disposed, so a late SDK callback does
                    // not deliver to a cancelled chain.
                    if (!emitter.isDisposed) {
                        // Failure is reported as a value, not an error: the code with an empty
                        // token goes downstream and still produces request parameters.
                        emitter.onNext(code to "")
                        emitter.onComplete()
                    }
                }

                override fun onResultSuccess(
                    code: Int,
                    isOnlineData: Boolean,
                    token: String
                ) {
                    if (!emitter.isDisposed) {
                        emitter.onNext(code to token)
                        emitter.onComplete()
                    }
                }
            })
        }
    }

    fun createSubscribeParams(
        eventCode: String,
        context: Context
    ): Observable<RequestBody> {
        // observeOn moves the map step, including header signing, onto the IO scheduler whichever
        // thread the SDK calls back on.
        return deviceFingerprintOnce(context)
            .observeOn(Schedulers.io())
            .map { (constCode, constToken) ->
                val partakeData = buildPartakeData(constCode, constToken, context)
                // storeViewCode appears both at the top level here and inside partakeData, read
                // from AppService each time.
                HttpParameterHelper.createParameters(
                    "eventCode" to eventCode,
                    "partakeData" to partakeData,
                    "storeViewCode" to (appService?.storeViewCode ?: "")
                )
            }
    }
}
