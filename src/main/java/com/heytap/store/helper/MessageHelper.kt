/*
 * Keeps this device's FCM push token, sends it to the server, and subscribes or unsubscribes the
 * FCM topics the server lists. refreshFirebaseToken reads the token from FirebaseMessaging. When
 * the token changed, it saves it under "fcmToken" and calls uploadFcmToken. That method first
 * makes sure an access token exists and is not expired, fetching one through getAccessToken if
 * needed, which then calls sendFcmToken. The companion stores a per-user message switch flag, and
 * initMessageSwitch applies it to topic subscriptions. All callers share one lazily created
 * instance through get().
 */
package com.heytap.store.helper

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessaging
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.http.api.service.MessageService
import com.heytap.store.http.helper.AccessTokenHelper
import com.heytap.store.http.helper.HttpParameterHelper
import com.heytap.store.http.response.mall.HttpMallResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.util.rx.commonProcessor
import com.heytap.store.util.rx.commonProcessorWithoutToast
import com.heytap.store.util.rx.filterResponseNotNull
import com.heytap.user.UserService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/*
 * 消息服务相关的帮助类。
 *
 * @property fcmToken String fcm的token，默认从本地存储获取
 */
class MessageHelper private constructor() {
    /**
     * Starts from the stored token, or empty when none is stored; only refreshFirebaseToken
     * changes it afterwards.
     */
    var fcmToken = EasyDataStore.getStringData("fcmToken") ?: ""
        private set

    /*
     * 获取访问服务端相关的TOKEN
     */
    @SuppressLint("CheckResult")
    private fun getAccessToken() {
        // sendFcmToken runs only after the access token request emits, on the main thread; if the
        // request fails the error is just printed and no upload happens.
        AccessTokenHelper.get()
            .getAccessTokenFromApi()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { sendFcmToken() }
            .doOnError { }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getAccessToken"))
    }

    /*
     * 获取FCM上传用的参数
     */
    private fun getFcmUploadParam(fcmToken: String): RequestBody {
        // Builds a request body holding a single "fcmToken" field.
        return HttpParameterHelper.createParameters("fcmToken" to fcmToken)
    }

    private fun obsFcmTokenUpload(): Observable<HttpMallResponse<Any>> {
        // The INDIA app type posts to uploadFcmToken and every other type to uploadFcmTokenNew;
        // both send the same body and use the processor without error toasts.
        return if (Dispatcher.get().appType == IDispatcher.INDIA) {
            RetrofitManager.getApiService(MessageService::class.java)
                .uploadFcmToken(getFcmUploadParam(this.fcmToken))
                .subscribeOn(Schedulers.io())
                .compose(commonProcessorWithoutToast())
        } else {
            RetrofitManager.getApiService(MessageService::class.java)
                .uploadFcmTokenNew(getFcmUploadParam(this.fcmToken))
                .subscribeOn(Schedulers.io())
                .compose(commonProcessorWithoutToast())
        }
    }

    /*
     * 把FCM的TOKEN 发给服务端
     */
    @SuppressLint("CheckResult")
    private fun sendFcmToken() {
        obsFcmTokenUpload()
            .doOnNext {
                // success is nullable, so a null value is logged as a failure just like false.
                if (it.success == true) {
                    LogUtils.i("upload fcm token success!")
                } else {
                    LogUtils.w("upload fcm token failed, success: ${it.success}")
                }
            }
            .doOnError {
                LogUtils.e("upload fcm token error: ${it.message}")
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("uploadFcmToken"))
    }

    private fun subscribeFcmTopic(topic: String) {
        // Exceptions thrown synchronously by FirebaseMessaging are caught and printed, so one
        // topic cannot break the loop in handleFcmTopicsSubscribe.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener {
                    LogUtils.i("subscribe topic $topic success")
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unsubscribeFcmTopic(topic: String) {
        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener {
                    LogUtils.i("unsubscribe topic $topic success")
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the topic list from the server and applies the switch to every topic. For example,
     * data ["a","b"] with isOn false unsubscribes "a" then "b". Null responses are filtered out,
     * and data that is not a list is ignored.
     */
    @SuppressLint("CheckResult")
    fun handleFcmTopicsSubscribe(isOn: Boolean) {
        RetrofitManager.getApiService(MessageService::class.java)
            .getFcmTopics()
            .subscribeOn(Schedulers.io())
            .compose(commonProcessor())
            .compose(filterResponseNotNull())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                (it.data as? List<String>)?.let { list ->
                    for (topic in list) {
                        if (isOn) {
                            subscribeFcmTopic(topic)
                        } else {
                            unsubscribeFcmTopic(topic)
                        }
                    }
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getFcmTopic"))
    }

    /*
     * 获取FCM的TOKEN，并同步给服务端
     */
    fun refreshFirebaseToken() {
        // On failure the exception is logged and fcmToken keeps its previous value.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    LogUtils.d("refresh firebase token failed, ${task.exception}")
                    return@addOnCompleteListener
                }
                LogUtils.d("firebase token refreshed")
                // The field is assigned before the blank check, so a blank result empties the
                // in-memory token but leaves the stored one untouched.
                this.fcmToken = task.result ?: ""
                if (this.fcmToken.isNotBlank()) {
                    // 上传本地token
                    if (this.fcmToken != EasyDataStore.getStringData(
                            "fcmToken",
                            ""
                        )
                    ) {
                        EasyDataStore.putStringData("fcmToken", this.fcmToken)
                        runOnUiThread {
                            uploadFcmToken()
                        }
                    }
                }
            }
    }

    /**
     * Does nothing for a blank token. An empty or expired access token defers the upload to
     * getAccessToken, which sends it on success; otherwise the token is sent at once.
     */
    fun uploadFcmToken() {
        // 如果token不为空，上传
        if (this.fcmToken.isNotBlank()) {
            if (AccessTokenHelper.getAccessToken().isEmpty()) {
                // 获取访问相关的TOKEN
                getAccessToken()
                return
            }
            // 如果token过期，重新获取
            if (AccessTokenHelper.isAccessTokenExpired()) {
                getAccessToken()
                return
            }
            // 发token给服务端
            sendFcmToken()
        }
    }

    companion object {
        private const val MESSAGE_SWITCH_KEY = "message_switch_key"

        @JvmStatic
        fun getMsgSwitchKey(): String {
            // userService is null when the router has no UserService, which gives the shared key.
            val ssoid = userService?.getSsoid()
            // Example: ssoid "123" gives "message_switch_key_123"; a null or empty ssoid gives
            // "message_switch_key".
            return if (ssoid.isNullOrEmpty()) {
                MESSAGE_SWITCH_KEY
            } else {
                "${MESSAGE_SWITCH_KEY}_${ssoid}"
            }
        }

        @JvmStatic
        fun initMessageSwitch() {
            // A missing flag counts as open, so a user with no stored choice gets topics
            // subscribed.
            val open = EasyDataStore.getBooleanData(getMsgSwitchKey(), true)
            get().handleFcmTopicsSubscribe(open)
        }

        @JvmStatic
        fun isMsgSwitchOpen(): Boolean {
            return EasyDataStore.getBooleanData(getMsgSwitchKey(), true)
        }

        @JvmStatic
        fun toggleMsgSwitch(isOpen: Boolean) {
            // Only stores the flag; subscriptions change when initMessageSwitch runs next.
            EasyDataStore.putBooleanData(getMsgSwitchKey(), isOpen)
        }

        // 获取单例对象
        private val instance: MessageHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageHelper()
        }

        /**
         * Returns the single instance, created on first call under a lock so concurrent callers
         * share it.
         */
        fun get(): MessageHelper {
            return instance
        }

        private val userService: UserService? by lazy {
            HTAliasRouter.getInstance().getService(UserService::class.java)
        }

        private val appService: AppService? by lazy {
            HTAliasRouter.getInstance().getService(AppService::class.java)
        }
    }
}
