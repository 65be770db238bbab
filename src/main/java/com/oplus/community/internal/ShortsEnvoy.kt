/*
 * Bridges the library to a shorts module obtained from ShortsKspUtils and wraps that module's
 * login, analytics and data providers. One instance is created lazily on the first getInstance
 * call. When no generated module exists, the instance is null and every companion helper does
 * nothing or returns null. Companion functions forward to the instance, and loadSpuInfo also
 * parses the provider's JSON reply into the first ProductAd. The instance methods keep the account
 * token stored in OPRequestUtils in step with the login provider's state.
 */
package com.oplus.community.internal

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.RestrictTo
import com.oplus.community.api.CommunityShortsModule
import com.oplus.community.api.model.LoginResult
import com.oplus.community.api.provider.CommunityAnalyticsProvider
import com.oplus.community.api.provider.CommunityDataProvider
import com.oplus.community.api.provider.CommunityLoginProvider
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.internal.util.ShortsKspUtils
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R
import com.oplus.community.shorts.model.ProductAd
import com.oplus.community.shorts.model.ProductAdStore

/**
 * 短视频模块信使
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class ShortsEnvoy private constructor(shortsModule: CommunityShortsModule) {
    /**
     * Each provider is registered once, at construction. Every later call uses ?., so a null
     * provider turns its calls into no-ops.
     */
    private val loginProvider = shortsModule.registerLoginProvider(BaseApp.instance.realApplication)
    private val analyticsProvider = shortsModule.registerAnalyticsProvider()
    private val dataProvider = shortsModule.registerDataProvider()

    companion object {
        // Kotlin's default lazy is synchronized, so createInstance runs at most once. A null
        // result is cached too, and the module is not looked up again.
        private val instanceLazy = lazy { createInstance() }

        private fun createInstance(): ShortsEnvoy? {
            val moduleLazy = ShortsKspUtils.generatedShortsModule
            return moduleLazy?.let { ShortsEnvoy(it) }
        }

        /**
         * 获取信使
         * @return 短视频中间人
         */
        fun getInstance(): ShortsEnvoy? {
            // Returns null when no generated shorts module is available.
            return instanceLazy.value
        }

        /**
         * 获取本地化价格
         * @param price 价格
         * @param currencySymbol 币码
         */
        fun getLocalizedPrice(price: Long, currencySymbol: String): String? {
            // Returns null when there is no instance or no data provider.
            return getInstance()?.getLocalizedPrice(price, currencySymbol)
        }

        /**
         * 分享Link
         *
         * @param context 上下文
         * @param shareTitle 共享标题
         * @param shareUrl 共享Url
         */
        fun shareLink(context: Context, shareTitle: String?, shareUrl: String?) {
            val instance = getInstance()
            // Without an instance, the share request is dropped silently.
            if (instance == null) {
                return
            }
            instance.shareLink(context, shareTitle, shareUrl)
        }

        /**
         * 打开商品详情页
         *
         * @param context 上下文
         * @param deepLink 短链
         */
        fun openProductDetailPage(context: Context, deepLink: String) {
            getInstance()?.openProductDetailPage(context, deepLink)
        }

        /**
         * 装入SPU信息
         * @param productCodes 产品代码
         * @param callback 回调
         */
        fun loadSpuInfo(productCodes: Array<String>, callback: (ProductAd?) -> Unit) {
            // The callback runs only if an instance exists and the data provider answers.
            // Otherwise the caller is never called back.
            getInstance()?.loadSpuInfo(productCodes) {
                handleSpuInfo(callback, it)
            }
        }

        private fun handleSpuInfo(callback: (ProductAd?) -> Unit, result: String?) {
            // A null reply from the provider becomes a null ad.
            if (result == null) {
                callback.invoke(null)
            } else {
                try {
                    // Any parse exception results in null. An empty products list also gives null
                    // through firstOrNull.
                    val store = GsonUtils.fromJson(result, ProductAdStore::class.java)
                    callback.invoke(store?.products?.firstOrNull())
                } catch (e: Exception) {
                    callback.invoke(null)
                }
            }
        }

        /**
         * 日志事件
         * @param name 事件名
         * @param events 事件
         */
        fun logEvent(name: String, events: Bundle?) {
            getInstance()?.logEvent(name, events)
        }
    }

    /**
     * 要求登录
     *
     * @param callback 登录回调
     * @param context 上下文
     */
    fun gotoLogin(context: Context, callback: (LoginResult) -> Unit) {
        // The stored token is cleared and the app logged out before the prompt. If loginProvider
        // is null, the user ends up logged out and the callback never fires.
        OPRequestUtils.removeAccountToken()
        BaseApp.instance.logout()
        loginProvider?.requireLogin(context, callback)
    }

    /**
     * 保存账号Token
     * @param accessToken token
     */
    fun saveToken(accessToken: String? = null) {
        // Example: logged in, stored token "a", new token "b" → "b" is saved. If the new token is
        // also "a", nothing is written. A null or empty token keeps "a".
        if (isLoggedIn()) {
            val originalToken = OPRequestUtils.getAccountToken()
            // A token passed in explicitly takes precedence over the provider's current token.
            val token = accessToken ?: getAccessToken()
            if (!token.isNullOrEmpty() && originalToken != token) {
                OPRequestUtils.saveAccountToken(token)
            }
        } else {
            // When not logged in, the stored token is removed whatever argument was passed.
            OPRequestUtils.removeAccountToken()
        }
    }

    /**
     * 分享Link
     *
     * @param context 上下文
     * @param shareTitle 共享标题
     * @param shareUrl 共享Url
     */
    fun shareLink(context: Context, shareTitle: String?, shareUrl: String?) {
        var shortsTitle = shareTitle
        // Empty, null or the literal "null" in any case (e.g. "NULL") is replaced by the localized
        // default share title.
        if (TextUtils.isEmpty(shortsTitle) || "null".equals(shortsTitle, true)) {
            shortsTitle = context.getString(R.string.nova_community_menu_share)
        }
        LogUtils.e("OpCommunity", "shareTitle:$shortsTitle")
        // shortsTitle is non-null here, because a null title is caught by isEmpty and replaced.
        dataProvider?.shareLink(context, shortsTitle!!, shareUrl)
    }

    /**
     * 获取访问令牌
     * @return 字符串?
     */
    fun getAccessToken(): String? {
        return loginProvider?.getAccessToken()
    }

    /**
     * 获取本地化价格
     * @param price
     * @param currencySymbol
     */
    fun getLocalizedPrice(price: Long, currencySymbol: String): String? {
        return dataProvider?.getLocalizedPrice(price, currencySymbol)
    }

    /**
     * 打开商品详情页
     *
     * @param context 上下文
     * @param deepLink 短链
     */
    fun openProductDetailPage(context: Context, deepLink: String) {
        dataProvider?.openProductDetailPage(context, deepLink)
    }

    /**
     * 装入SPU信息
     * @param productCodes 产品代码
     * @param callback 回调
     */
    fun loadSpuInfo(productCodes: Array<String>, callback: (String?) -> Unit) {
        dataProvider?.loadSpuInfo(productCodes, callback)
    }

    /**
     * 是否登录
     */
    fun isLoggedIn(): Boolean {
        LogUtils.e("OpCommunity", "Login state:${loginProvider?.isLoggedIn()}")
        // The result is true only when a login provider exists and reports logged in. A missing
        // provider counts as logged out.
        return loginProvider?.isLoggedIn() == true
    }

    /**
     * 检查令牌是否为空
     */
    fun isEmptyToken(): Boolean {
        val token = getAccessToken()
        // A missing login provider also counts as an empty token.
        return token == null || token.isEmpty()
    }

    /**
     * 日志异常
     * @param throwable 可投掷
     */
    fun recordException(throwable: Throwable) {
        // Nothing is recorded when no analytics provider is registered.
        analyticsProvider?.recordException(throwable)
    }

    /**
     * 日志事件
     * @param name 事件名
     * @param events 事件
     */
    fun logEvent(name: String, events: Bundle?) {
        // Nothing is logged when no analytics provider is registered.
        analyticsProvider?.logEvent(name, events)
    }
}
