/*
 * Holds one client-credentials access token for the store API in a lazily created instance. On
 * first use, that instance loads any token saved in EasyDataStore. getAccessTokenFromApi fetches a
 * new token, updates the in-memory fields and saves it again in the background. Callers read the
 * token through getAccessToken and use isAccessTokenExpired to decide when to fetch. Nothing here
 * refreshes the token on its own.
 */
package com.heytap.store.http.helper

import com.heytap.store.AppEnvironment
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.http.api.service.StoreService
import com.heytap.store.http.response.alita.TokenResponse
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.util.rx.accessTokenExpiredProcessor
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AccessTokenHelper private constructor() {

    companion object {

        private val instance: AccessTokenHelper by lazy { AccessTokenHelper() }

        @JvmStatic
        fun getAccessToken(): String {
            return get().accessToken
        }

        fun get(): AccessTokenHelper {
            return instance
        }

        /**
         * The INDIA app type never counts as expired. For any other type, the token expires once
         * the current time reaches the stored deadline. A null deadline counts as 0, so a token
         * that was never cached reads as expired.
         */
        fun isAccessTokenExpired(): Boolean {
            if (Dispatcher.get().appType == IDispatcher.INDIA) {
                return false
            }
            return System.currentTimeMillis() >= (get().lastExpireTimestamp ?: 0L)
        }

        private const val CACHE_ACCESS_TOKEN_KEY = "cache_access_token_key"

        private const val CLIENT_GRANT_TYPE = "client_credentials"
    }

    private var accessToken: String = ""
    private var lastExpireTimestamp: Long? = 0L//token到期时间
    private var expiresIn: Long = 0L//单位毫秒

    /**
     * If the cache is empty, the token stays empty and the deadline stays 0, so
     * isAccessTokenExpired returns true until a fetch succeeds.
     */
    init {
        getAccessTokenFromCache()?.let {
            accessToken = it.accessToken ?: ""
            expiresIn = it.expiresIn
            lastExpireTimestamp = it.lastExpireTimestamp
        }
    }

    /**
     * Builds the form parts the token endpoint receives: the client id and client secret from
     * AppEnvironment, plus the grant type client_credentials.
     */
    private fun accessTokenPart(): HashMap<String, RequestBody> {

        val map: HashMap<String, RequestBody> = HashMap()
        with(AppEnvironment) {
            map[ParameterKey.CLIENT_ID] =
                CLIENT_ID.toRequestBody()
            map["grant_type"] =
                CLIENT_GRANT_TYPE.toRequestBody()
            map["client_secret"] =
                CLIENT_SE.toRequestBody()
        }

        return map
    }

    /**
     * Saves through doAsync, so the response handler does not wait on storage.
     */
    private fun cacheAccessToken(accountToken: TokenResponse) {
        doAsync {
            EasyDataStore.putObject(CACHE_ACCESS_TOKEN_KEY, accountToken)
        }
    }

    private fun getAccessTokenFromCache(): TokenResponse? {
        return EasyDataStore.getObject(CACHE_ACCESS_TOKEN_KEY, TokenResponse::class.java)
    }

    /**
     * The request is built when this is called, but it runs only when subscribed. Each result
     * first passes accessTokenExpiredProcessor, then doOnNext updates the fields. Example:
     * expiresIn 7200000 received at time 1000 gives a deadline of 7201000.
     */
    fun getAccessTokenFromApi(): Observable<TokenResponse> {
        return RetrofitManager.getApiService(StoreService::class.java).getAccessToken(
            accessTokenPart()
        ).compose(accessTokenExpiredProcessor())
            .doOnNext {
                this.accessToken = it.accessToken ?: ""
                this.expiresIn = it.expiresIn
                // The deadline is written onto the response object itself, so the cached copy
                // carries it and init can restore it.
                it.lastExpireTimestamp = System.currentTimeMillis() + this.expiresIn
                this.lastExpireTimestamp = it.lastExpireTimestamp
                this.cacheAccessToken(it)
            }
    }
}
