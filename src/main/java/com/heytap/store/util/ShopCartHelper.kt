/*
 * Keeps the shopping cart item count in memory and in EasyDataStore, and refreshes it from the
 * server. The singleton loads the persisted count when it is first created. checkCartProductNum
 * asks the user service whether someone is logged in and sends either an empty visitor id or the
 * one parsed from the store home page cookie. On the main thread it stores the returned count,
 * persists it and broadcasts it on RxBus for the cart badge. getCartNumCount reads the in-memory
 * value, which updateCartNumCount also writes.
 */
package com.heytap.store.util

import android.annotation.SuppressLint
import android.webkit.CookieManager
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.http.api.service.StoreService
import com.heytap.store.http.helper.HttpParameterHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.util.rx.commonProcessorWithoutToast
import com.heytap.store.util.rx.dataProcessor
import com.heytap.user.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode

class ShopCartHelper private constructor() {

    companion object {
        private const val CART_NUM_COUNT = "cart_num_count"
        private const val VISITOR_ID_KEY = "frontend="
        private const val MALL_CHANNEL = "1"

        fun get(): ShopCartHelper {
            return instance
        }

        /**
         * The synchronized lazy gives one instance even if get() is called from several threads,
         * so the data store is read only once.
         */
        private val instance: ShopCartHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ShopCartHelper()
        }
    }

    private var cartNumCount = 0

    init {
        initData()
    }

    /**
     * Returns the text after "frontend=" in the first cookie segment that contains it; for example
     * "a=1; frontend=abc" gives "abc". Returns "" when there is no cookie, the key is absent or
     * any exception is thrown.
     */
    fun getVisitorIdFromCookie(): String {
        try {
            val manager = CookieManager.getInstance()
            //getCookie在cookie为null时返回null
            val cookiesString = manager.getCookie(UrlHelper.get().getStoreHomeUrl())
            if (cookiesString == null || !cookiesString.contains(VISITOR_ID_KEY)) {
                return ""
            }
            val cookiesArray = cookiesString.split(";")
            for (cookie in cookiesArray) {
                if (cookie.contains(VISITOR_ID_KEY)) {
                    // trim removes the space left after ';', so the substring cuts exactly the key
                    // length, assuming the key starts the segment.
                    return cookie.trim().substring(VISITOR_ID_KEY.length)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    //已登录时visitorId传空，未登录时从cookie读取
    private fun getVisitorId(callback: (String) -> Unit) {
        // If no UserService is found, the callback is never called, so checkCartProductNum sends
        // no request.
        HTAliasRouter.getInstance().getService(UserService::class.java)?.isLoginAsync { isLogin ->
            if (isLogin) {
                callback("")
            } else {
                callback(getVisitorIdFromCookie())
            }
        }
    }

    @SuppressLint("CheckResult")
    fun checkCartProductNum() {
        // visitorId is "" for a logged-in user. If the request fails, the error is only logged and
        // the stored count stays unchanged.
        getVisitorId { visitorId ->
            RetrofitManager.getApiService(StoreService::class.java)
                .getCartProductNum(
                    HttpParameterHelper.createParameters(
                        "visitorId" to visitorId,
                        "channel" to MALL_CHANNEL
                    )
                )
                .subscribeOn(Schedulers.io())
                .compose(commonProcessorWithoutToast())
                .compose(dataProcessor())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Passing the count through updateCartNumCount keeps the in-memory and
                    // persisted values equal before the badge event carries it as a string.
                    cartNumCount = it
                    updateCartNumCount(cartNumCount.toString())
                    RxBus.get().sendEvent("rx_event_update_cart_badge", it.toString())
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--checkCartProductNum--"))
        }
    }

    fun getCartNumCount(): Int = cartNumCount

    private fun initData() {
        // Starts at 0 when no count has been stored yet.
        cartNumCount = EasyDataStore.getIntData(CART_NUM_COUNT, 0)
    }

    /**
     * An empty or non-numeric string changes nothing. For example, "5" sets and saves 5, while
     * "abc" logs the parse error and keeps the previous count.
     */
    fun updateCartNumCount(count: String) {
        if (count.isNotEmpty()) {
            try {
                cartNumCount = count.toInt()
                EasyDataStore.putIntData(CART_NUM_COUNT, cartNumCount)
            } catch (e: NumberFormatException) {
                LogUtils.e("updateCartNumCount: ${e.message}")
            }
        }
    }
}
